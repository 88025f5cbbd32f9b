/*
 * Declares no fields and carries nothing; it only names a Serializable type.
 */
package com.callenia.common_base.model.usermodel;

import java.io.Serializable;

public class ClassicalPoetryNameBean implements Serializable {
}
