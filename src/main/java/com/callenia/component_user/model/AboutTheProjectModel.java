/*
 * Empty model that declares nothing beyond its base class and the empty contract.
 */
package com.callenia.component_user.model;

import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.component_user.contract.IAboutTheProjectContract;

public class AboutTheProjectModel extends DefaultDisposablePoolImpl implements IAboutTheProjectContract.Model {
}
