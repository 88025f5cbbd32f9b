/*
 * Binds the name test screen's contract to NameTheTestModel. Apart from createModel, all of its
 * behaviour comes from BasePresenterJv.
 */
package com.callenia.component_main.presenter;

import com.callenia.common_base.base.BasePresenterJv;
import com.callenia.component_main.contract.INameTheTestContract;
import com.callenia.component_main.model.NameTheTestModel;

public class NameTheTestPresenter extends BasePresenterJv<INameTheTestContract.View, INameTheTestContract.Model>
        implements INameTheTestContract.Presenter {



    @Override
    protected INameTheTestContract.Model createModel() {
        return new NameTheTestModel();
    }


}
