/*
 * Model with no requests of its own; it adds nothing beyond the base class and the contract.
 */
package com.callenia.component_main.model;

import com.callenia.common_base.base.DefaultDisposablePoolImpl;
import com.callenia.component_main.contract.INameTheTestContract;

public class NameTheTestModel extends DefaultDisposablePoolImpl
        implements INameTheTestContract.Model {
}
