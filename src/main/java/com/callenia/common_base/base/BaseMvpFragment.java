/*
 * Does the same MVP set-up for fragments. onCreateView wraps the subclass layout in StateViews and
 * returns its root, and onViewCreated then builds the presenter and attaches it. The presenter
 * follows the view's lifecycle, not the fragment's: onDestroyView detaches it, and a recreated
 * view gets a new presenter.
 */
package com.callenia.common_base.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the MVP fragments. onViewCreated runs: createPresenter and createView, initView,
 * attachView, initListener, then refreshData.
 */
public abstract class BaseMvpFragment<V extends IView, P extends IPresenter<V>> extends Fragment {

    protected P mPresenter;
    /**
     * Set in onAttach, so createPresenter can use it.
     */
    protected Activity mActivity;
    private StateViews stateViews;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        stateViews = new StateViews(inflater, getLayoutId(), new Runnable() {
            @Override
            public void run() {
                // Unlike the activity base, the retry calls refreshData directly, with no network
                // check.
                refreshData();
            }
        });
        return stateViews.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        initView(view, savedInstanceState);
        // The view from createView goes straight to the presenter and is not kept in a field here.
        mPresenter.attachView(createView());
        initListener();
        refreshData();
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // The detach is tied to the view, so requests end when the view goes even if the
            // fragment stays on the back stack.
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    public void showLoadingView() {
        stateViews.showLoading();
    }

    public void showContentView() {
        stateViews.showContent();
    }

    /**
     * There is no no-network variant here; each failure shows the same text.
     */
    public void showErrorView() {
        stateViews.showError("加载失败");
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract V createView();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void refreshData();
}
