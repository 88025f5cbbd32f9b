/*
 * Declares no fields or methods and is not Serializable; it carries nothing.
 */
package com.callenia.common_base.model.usermodel;

public class CompanyNameBean {
}
