/*
 * Shows the details of one item passed in under the navigation parameter "chuChuBean": initView
 * reads it, hands it to the presenter and finds the views; refreshData asks the presenter for the
 * record; setData fills a title, an author line and two WebViews with HTML. initListener and
 * refreshData use fields that initView assigns, so initView has to run before both. The remaining
 * View methods map loading, error and finished states onto the base activity's loading, error and
 * content views.
 */
package com.callenia.component_main.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.billy.cc.core.component.CCUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.model.usermodel.ChuChuBean;
import com.callenia.common_base.model.usermodel.TheSourceDetailsBean;
import com.callenia.component_main.R;
import com.callenia.component_main.contract.ITheSourceDetailsContract;
import com.callenia.component_main.presenter.TheSourceDetailsPresenter;

public class TheSourceDetailsActivity extends BaseMvpActivity<ITheSourceDetailsContract.View, ITheSourceDetailsContract.Presenter> implements ITheSourceDetailsContract.View {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvTitleInfo;
    private TextView tvAuthor;
    private WebView tvInfo;
    private LinearLayout llParsingLayout;
    private WebView tvParsingInfo;

    /**
     * Read with a null default, so the parameter must be supplied by the caller; refreshData
     * dereferences it without a check.
     */
    private ChuChuBean item;
    /**
     * Kept from the last setData call; the title and HTML shown on screen come from this record.
     */
    private TheSourceDetailsBean theSourceDetailsBean;

    @Override
    protected void initListener() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Returning true consumes the long press, so the WebView's own long-press handling, such
        // as text selection, does not start on the main content.
        tvInfo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        item =  CCUtil.getNavigateParam(this, "chuChuBean", null);
        // Black status bar with light icons; fitsSystemWindows keeps the content below the bar
        // instead of drawing under it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).statusBarDarkFont(false).init();
        // Window.setNavigationBarColor exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(TheSourceDetailsActivity.this, R.color.black));
        }
        // mPresenter is already set by this point, because the statement would otherwise throw.
        mPresenter.setChuChuBean(item);

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTitleInfo = findViewById(R.id.tv_title_info);
        tvAuthor = findViewById(R.id.tv_author);
        tvInfo = findViewById(R.id.tv_info);
        llParsingLayout = findViewById(R.id.ll_parsing_layout);
        tvParsingInfo = findViewById(R.id.tv_parsing_info);

    }

    @Override
    protected void refreshData() {
        // mView is the object returned by createView, which is this activity, so this shows the
        // loading view before the request starts.
        mView.showLoading();
        mPresenter.getClassicalShow(item.getId(), item.getNameId(), item.getName());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_the_source_details;
    }

    @Override
    public ITheSourceDetailsContract.Presenter createPresenter() {
        return new TheSourceDetailsPresenter();
    }

    @Override
    public void onBackActivity() {
        finish();
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void showNetError() {
        showErrorView();
    }


    @Override
    public void loadFinish() {
        showContentView();
    }

    @Override
    public void setData(TheSourceDetailsBean theSourceDetailsBean) {

        this.theSourceDetailsBean = theSourceDetailsBean;

        tvTitleInfo.setText(theSourceDetailsBean.getTitle());
        // The fixed label "作者：" ("Author:") comes before the author name, e.g. "作者：" plus "Li
        // Bai".
        tvAuthor.setText("作者：" + theSourceDetailsBean.getAuthor());

        tvInfo.setBackgroundColor(Color.TRANSPARENT); // 设置背景透明
        // A null base URL means the HTML has no origin for relative links or images. The string is
        // rendered as UTF-8 HTML rather than as plain text.
        tvInfo.loadDataWithBaseURL(null, theSourceDetailsBean.getContent(), "text/html", "utf-8", null); //加载数据
        // The explanation block is only made visible and filled when the text is non-empty.
        // Otherwise it keeps whatever visibility the layout declares.
        if(!TextUtils.isEmpty(theSourceDetailsBean.getExplain())){
            llParsingLayout.setVisibility(View.VISIBLE);
            tvParsingInfo.setBackgroundColor(Color.TRANSPARENT); // 设置背景透明
            tvParsingInfo.loadDataWithBaseURL(null, theSourceDetailsBean.getExplain(), "text/html", "utf-8", null); //加载数据
        }

    }

    @Override
    public ITheSourceDetailsContract.View createView() {
        return this;
    }
}
