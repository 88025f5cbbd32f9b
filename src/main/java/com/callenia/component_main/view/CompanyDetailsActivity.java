/*
 * Shows one company's details, passed in by the list screen, lets the user favorite or unfavorite
 * it, and hands the resulting favorite state back to the caller. initView reads the navigation
 * parameter and gives it to the presenter before binding views. refreshData then requests the
 * details, whose reply arrives in setNewData, which builds the adapter and header and fills them.
 * The heart toggle flips favorites_status locally at once and sends add or cancel requests; the id
 * delivered to getCollection serves later cancels. Both back paths send favorites_id and
 * favorites_status as the CC result so the list can update its row.
 */
package com.callenia.component_main.view;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.CompanyDetailsBean;
import com.callenia.common_base.model.usermodel.CompanyNameListBean;
import com.callenia.component_main.R;
import com.callenia.component_main.adapter.CompanyDetailsAdapter;
import com.callenia.component_main.contract.ICompanyDetailsContract;
import com.callenia.component_main.presenter.CompanyDetailsPresenter;

public class CompanyDetailsActivity extends BaseMvpActivity<ICompanyDetailsContract.View, ICompanyDetailsContract.Presenter>
    implements ICompanyDetailsContract.View{

    private ImageView ivBack;
    private CompanyNameListBean.ListBean companyNameListBean;
    /**
     * Null until setNewData runs; the click handlers and onBackPressed test it before touching
     * favorite state.
     */
    private CompanyDetailsBean companyDetailsBean;
    /**
     * Set by getCollection; when present, its id is preferred for cancels and for the back result.
     */
    private CollectionBean collectionBean;
    private RecyclerView rvNameList;
    private LinearLayout llLayout;
    private ImageView ivCollection;
    private TextView tvCollection;
    private CompanyDetailsAdapter adapter;
    /**
     * One result object shared by both back paths; data is added to it just before it is sent.
     */
    private CCResult ccResult = new CCResult();
    /**
     * Set only when the company was favorited on load, as text; cleared after its one cancel so
     * later cancels fall through to collectionBean.
     */
    private String favorites_id;
    //数据
    private TextView tvCompanyName;
    private TextView tvMainTransport;
    private TextView tvMyLucky;
    private TextView tvMakeTheShipment;

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same result as onBackPressed. favorites_id prefers the id from the latest add,
                // otherwise the id loaded with the details. It is always sent as a string, so the
                // list screen parses it. Details that never loaded send neither item.
                ccResult.setSuccess(true);
                if(collectionBean != null) {
                    ccResult.addData("favorites_id", collectionBean.getId());
                }else if (companyDetailsBean != null){
                    ccResult.addData("favorites_id", companyDetailsBean.getFavorites_id()+"");
                }
                if (companyDetailsBean != null) {
                    ccResult.addData("favorites_status", companyDetailsBean.getFavorites_status());
                }
                // The navigate call id ties this result to the caller's callAsync callback; finish
                // runs after the result is sent.
                CC.sendCCResult(CCUtil.getNavigateCallId(CompanyDetailsActivity.this), ccResult);
                finish();
            }
        });

        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Details that never loaded have nothing to favorite.
                if (companyDetailsBean == null) {
                    return;
                }
                // Status 0 means not favorited; label and icon change first, so the screen updates
                // before any reply.
                if (companyDetailsBean.getFavorites_status() == 0){
                    tvCollection.setText("已收藏");
                    ivCollection.setImageResource(R.mipmap.love_bright_img);
                    companyDetailsBean.setFavorites_status(1);
                    // Uses the same three fields as refreshData; the reply is expected through
                    // getCollection.
                    mPresenter.getCompanyAddFavorites(companyNameListBean.getDiqu(), companyNameListBean.getCom_name(), companyNameListBean.getHouzhui());
                }else{
                    tvCollection.setText("收藏");
                    ivCollection.setImageResource(R.mipmap.love_destroy_img);
                    companyDetailsBean.setFavorites_status(0);

                    // favorites_id covers only the first cancel of a company that was favorited on
                    // load. After an add, the id comes from getCollection instead; before the
                    // add's reply, getCollection sends the cancel.
                    if (!TextUtils.isEmpty(favorites_id)){
                        mPresenter.getCompanyCancelFavorites(favorites_id);
                        favorites_id = null;
                    }else if (collectionBean != null){
                        mPresenter.getCompanyCancelFavorites(collectionBean.getId());
                    }
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to null when the parameter is absent; refreshData and the add request
        // dereference it.
        companyNameListBean = CCUtil.getNavigateParam(this, "companyNameListBean", null);
        // The presenter receives the bean before any view is bound.
        mPresenter.getCompanyNameListBean(companyNameListBean);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();
        // setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        ivBack = findViewById(R.id.iv_back);
        rvNameList = findViewById(R.id.rv_name_list);
        llLayout = findViewById(R.id.ll_layout);
        ivCollection = findViewById(R.id.iv_collection);
        tvCollection = findViewById(R.id.tv_collection);
        // Runs after rvNameList is bound because the presenter configures that view.
        initRecyclerView();
    }

    private void initRecyclerView() {
        mPresenter.initRecycler(rvNameList);
    }

    private void initAdapter() {
        // Rows come from getWenzi_jiexi of the loaded details, so this is only called from
        // setNewData, after companyDetailsBean is assigned.
        adapter = new CompanyDetailsAdapter(R.layout.item_company_details, companyDetailsBean.getWenzi_jiexi());
        rvNameList.setAdapter(adapter);
        // Inflating the header assigns the four header TextViews that setNewData fills once this
        // method returns.
        adapter.setHeaderView(getHeaderView());
        adapter.setEmptyView(getEmptyView());
    }

    private View getHeaderView() {
        View headerView = View.inflate(this, R.layout.item_header_company_details, null);
        tvCompanyName = headerView.findViewById(R.id.tv_company_name);
        tvMainTransport = headerView.findViewById(R.id.tv_main_transport);
        tvMyLucky = headerView.findViewById(R.id.tv_my_lucky);
        tvMakeTheShipment = headerView.findViewById(R.id.tv_make_the_shipment);

        return headerView;
    }

    private View getEmptyView() {
        return View.inflate(this, R.layout.view_empty, null);
    }

    @Override
    protected void refreshData() {
        // The loading view stays until loadFinish or showNetError switches it.
        showLoading();
        mPresenter.getCompanyShow(companyNameListBean.getDiqu(), companyNameListBean.getCom_name(), companyNameListBean.getHouzhui());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_company_details;
    }

    @Override
    public ICompanyDetailsContract.Presenter createPresenter() {
        return new CompanyDetailsPresenter(this);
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
    public void setNewData(CompanyDetailsBean companyDetailsBean) {
        this.companyDetailsBean = companyDetailsBean;
        initAdapter();
        // Status 0 shows the unfavorited label and icon; any other value counts as favorited.
        if (companyDetailsBean.getFavorites_status() == 0){
            tvCollection.setText("收藏");
            ivCollection.setImageResource(R.mipmap.love_destroy_img);
        } else{
            // Stored as text for the first cancel; a loaded id of 42 becomes "42".
            favorites_id = companyDetailsBean.getFavorites_id()+"";
            tvCollection.setText("已收藏");
            ivCollection.setImageResource(R.mipmap.love_bright_img);
        }

        // These header views exist because initAdapter just inflated the header.
        tvCompanyName.setText(companyDetailsBean.getQuanming());
        tvMainTransport.setText(companyDetailsBean.getZhuyun_cn());
        tvMyLucky.setText(companyDetailsBean.getXingyun_cn());
        tvMakeTheShipment.setText(companyDetailsBean.getShiyun_cn());
    }

    @Override
    public void getCollection(CollectionBean collectionBean) {
        this.collectionBean = collectionBean;
        // Reads the current status, not the one at request time, so a toggle made while the add
        // was pending is honored.
        if (companyDetailsBean.getFavorites_status() == 0) {
            mPresenter.getCompanyCancelFavorites(collectionBean.getId());
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back icon's handler and skips super, so finish is the only close path here.
        ccResult.setSuccess(true);
        if(collectionBean != null) {
            ccResult.addData("favorites_id", collectionBean.getId());
        }else if (companyDetailsBean != null){
            ccResult.addData("favorites_id", companyDetailsBean.getFavorites_id()+"");
        }
        if (companyDetailsBean != null) {
            ccResult.addData("favorites_status", companyDetailsBean.getFavorites_status());
        }
        CC.sendCCResult(CCUtil.getNavigateCallId(this), ccResult);
        finish();
    }

    @Override
    public void onBackActivity() {
        // Closes without sending a CC result, unlike the two back paths.
        finish();
    }

    @Override
    public ICompanyDetailsContract.View createView() {
        return this;
    }
}
