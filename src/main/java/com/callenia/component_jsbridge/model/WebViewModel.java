/*
 * Model of the web page screen; it adds no members to the class it extends.
 */
package com.callenia.component_jsbridge.model;

import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.component_jsbridge.contract.IWebViewContract;

public class WebViewModel extends DefaultDisposablePoolImpl implements IWebViewContract.Model {
}
