/*
 * Shows the user's saved company-name entries in a paged list with pull-to-refresh and load-more.
 * refreshData and the pull-to-refresh listener ask the presenter for page 1, and the adapter's
 * load-more listener asks for the current page. The presenter answers through setNewData,
 * loadMoreData and operaLoadMore, which keep page and the adapter in step. Tapping a row opens the
 * ComponentMain companyDetails action, whose callback may drop the entry from
 * companyCollectionBeans; onResume then redraws the rows. refreshView and adapter1 are assigned in
 * initView, so initListener and the presenter callbacks depend on it having run.
 */
package com.callenia.component_user.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.common_base.base.BaseMvpFragment;
import com.callenia.common_base.model.usermodel.CompanyCollectionBean;
import com.callenia.common_base.model.usermodel.CompanyNameListBean;
import com.callenia.component_user.R;
import com.callenia.component_user.adapter.CompanyCollectionAdapter;
import com.callenia.component_user.contract.ICompanyCollectionContract;
import com.callenia.component_user.presenter.CompanyCollectionPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 备用名收藏fragment
 */
public class CompanyCollectionFragment extends BaseMvpFragment<ICompanyCollectionContract.View, ICompanyCollectionContract.Presenter>
        implements ICompanyCollectionContract.View {

    private SmartRefreshLayout refreshView;
    private RecyclerView rvNameList;
    /**
     * page is the next page to request and starts at 1; the refresh paths and the first page's data
     * reset it and only operaLoadMore advances it.
     */
    private int page = 1;
    /**
     * Size of a full page as operaLoadMore measures it: fewer than 10 items counts as the last
     * page.
     */
    private int limit = 10;
    private CompanyCollectionAdapter adapter1;
    /**
     * Last status reported back by the detail screen; it is only compared with 0 in the click
     * callback.
     */
    private int favorites_status;
    /**
     * Holds the list most recently given to setNewData, which the click callback removes from by
     * adapter position.
     */
    private List<CompanyCollectionBean> companyCollectionBeans = new ArrayList<>();
    private ImageView emptyImage;
    private TextView emptyText;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshView = view.findViewById(R.id.refresh_view);
        rvNameList = view.findViewById(R.id.rv_name_list);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // The presenter prepares rvNameList before initAdapter attaches the adapter, and loadMore
        // needs adapter1 to exist, so these three calls must stay in this order.
        mPresenter.initRecycler(rvNameList);
        initAdapter();
        loadMore();
    }

    private void initAdapter() {
        adapter1 = new CompanyCollectionAdapter(R.layout.item_company_collection, new ArrayList<CompanyCollectionBean>());
        rvNameList.setAdapter(adapter1);
        adapter1.setEmptyView(getEmptyView());
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's addr, word_ids and suffix are copied into the detail bean's diqu,
                // com_name and houzhui fields, which are all the details action receives.
                CompanyCollectionBean companyCollectionBean = (CompanyCollectionBean) adapter.getItem(position);
                CompanyNameListBean.ListBean companyNameListBean = new CompanyNameListBean.ListBean();
                companyNameListBean.setDiqu(companyCollectionBean.getAddr());
                companyNameListBean.setCom_name(companyCollectionBean.getWord_ids());
                companyNameListBean.setHouzhui(companyCollectionBean.getSuffix());
                CC.obtainBuilder("ComponentMain")
                        .setActionName("whowen://main/companyDetails")
                        .addParam("companyNameListBean", companyNameListBean)
                        .build()
                        .callAsync(new IComponentCallback() {
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                // The detail screen reports favorites_status back. A value of 0
                                // removes the tapped entry from companyCollectionBeans at the same
                                // adapter position. The rows are redrawn later, in onResume.
                                // Details that never loaded send no status.
                                if (result.getDataItem("favorites_status") == null) {
                                    return;
                                }
                                favorites_status = result.getDataItem("favorites_status");
                                if (favorites_status == 0){
                                    companyCollectionBeans.remove(position);
                                }
                            }
                        });
            }
        });
    }

    private void loadMore() {
        adapter1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes false here, where the refresh paths pass true, so the presenter can tell
                // a follow-up page from a fresh start; page already points past the last full page
                // received.
                mPresenter.getCompanyFavoritesList(page,false);
            }
        });
    }
    private View getEmptyView(){
        // Inflated on each call; the adapter shows this view when it has no rows, with the text
        // and image set below.
        View emptyView = View.inflate(mActivity, R.layout.view_empty,null);
        emptyImage = emptyView.findViewById(R.id.empty_image);
        emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText("暂无收藏备用名");
        emptyImage.setImageDrawable(getResources().getDrawable(R.mipmap.empty_img));
        return emptyView;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.frag_company_collection;
    }

    @Override
    protected void initListener() {
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting page before the request keeps a later load-more from continuing from
                // an old page count.
                page = 1;
                mPresenter.getCompanyFavoritesList(page, true);
            }
        });
    }

    @Override
    protected void refreshData() {
        // Shows the loading view first; the presenter's reply replaces it through loadFinish, or
        // through showNetError, which shows the error view.
        showLoading();
        page = 1;
        mPresenter.getCompanyFavoritesList(page, true);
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
    public void finishRefresh() {
        refreshView.finishRefresh(true);
    }

    @Override
    public void onBackActivity() {

    }

    //设置数据源
    @Override
    public void setNewData(List<CompanyCollectionBean> data) {
        // Both companyCollectionBeans and the adapter receive data, so removals in the click
        // callback act on the list passed here.
        companyCollectionBeans = data;
        adapter1.setNewData(data);
        page = 1;
    }

    @Override
    public void loadMoreData(List<CompanyCollectionBean> data) {
        adapter1.addData(data);
    }

    @Override
    public void operaLoadMore(List<CompanyCollectionBean> data) {
        // A short page ends paging: with limit 10, a page of 7 calls loadMoreEnd and page stays
        // put, while a page of exactly 10 completes this round and moves page from, say, 2 to 3.
        // If the last page happens to be full, the next request returns fewer items and ends
        // paging then.
        if(data.size()<limit){
            adapter1.loadMoreEnd();
        }else{
            adapter1.loadMoreComplete();
            page++;
        }
    }

    @Override
    public ICompanyCollectionContract.Presenter createPresenter() {
        return new CompanyCollectionPresenter(mActivity);
    }

    @Override
    public ICompanyCollectionContract.View createView() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the list on return from the detail screen so entries removed in its callback
        // disappear. adapter1 is null until initView has run.
        if (adapter1 != null){
            adapter1.notifyDataSetChanged();
        }
    }
}
