/*
 * Lists the user's favourites in a RecyclerView with pull-to-refresh and load-more, and opens a
 * details page for each item through CC. The fragment keeps the page number: a refresh or
 * refreshData requests page 1, load-more requests the current page, and operaLoadMore advances the
 * page after each full page. Tapping an item opens one of two detail pages, chosen by the item's
 * type, and waits for a favorites_status reply so that an item unfavorited there can be dropped.
 * The presenter fills the list through setNewData, loadMoreData, operaLoadMore, loadFinish and
 * finishRefresh.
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
import com.callenia.common_base.model.usermodel.BaoBaoCollectionBean;
import com.callenia.common_base.model.usermodel.ClassicalPoetryNameListBean;
import com.callenia.common_base.model.usermodel.NameListBean;
import com.callenia.common_base.model.usermodel.TheNameBean;
import com.callenia.component_user.R;
import com.callenia.component_user.adapter.BaoBaoCollectionAdapter;
import com.callenia.component_user.contract.IBaoBaoCollectionContract;
import com.callenia.component_user.presenter.BaoBaoCollectionPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏Fragment
 */
public class BaoBaoCollectionFragment extends BaseMvpFragment<IBaoBaoCollectionContract.View, IBaoBaoCollectionContract.Presenter>
        implements IBaoBaoCollectionContract.View {

    private SmartRefreshLayout refreshView;
    private RecyclerView rvNameList;
    private BaoBaoCollectionAdapter adapter;
    private ImageView emptyImage;
    private TextView emptyText;

    /**
     * The next page to request. It is reset to 1 on refresh and in setNewData, and advanced by
     * operaLoadMore.
     */
    private int page = 1; // 页码
    /**
     * Page size, used only to detect the last page in operaLoadMore.
     */
    private int limit = 10; // 条数
    /**
     * Holds the list last passed to setNewData; removals after a details page act on this list.
     */
    private List<BaoBaoCollectionBean> baoBaoCollectionBeans;
    private int favorites_status;
    /**
     * Set on each click for types 2 to 5 and sent as the title of the details page.
     */
    private String title;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        refreshView = view.findViewById(R.id.refresh_view);
        rvNameList = view.findViewById(R.id.rv_name_list);
        // initRecyclerView sets the layout manager, then creates the adapter, then attaches
        // load-more. loadMore uses adapter, so initAdapter must run before it.
        initRecyclerView();
    }
    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        //设置RecyclerView 布局 方式
        mPresenter.initRecycler(rvNameList);
        //初始化数据
        initAdapter();
        //实现Adapter上拉自动监听方法
        loadMore();
    }
    /**
     * 初始化Adapter数据
     */
    private void initAdapter() {
        // Starts with an empty list, so the empty view shows until the first page arrives.
        adapter = new BaoBaoCollectionAdapter(R.layout.item_my_collection, new ArrayList<>());
        rvNameList.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        // 设置item点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaoBaoCollectionBean baoBaoCollectionBean = (BaoBaoCollectionBean) adapter.getItem(position);
                if (baoBaoCollectionBean.getType() == 1) {//备用名
                    NameListBean.ListBean listBean = new NameListBean.ListBean();
                    TheNameBean theNameBean = new TheNameBean();
                    // The name length is getJianti().length() minus getXinglength(); for 3 and 1
                    // it is 2.
                    int nameLength = baoBaoCollectionBean.getJianti().length() - baoBaoCollectionBean.getXinglength();
                    // setXing receives the length value as a string, not text taken from the item.
                    theNameBean.setXing(String.valueOf(baoBaoCollectionBean.getXinglength()));
                    theNameBean.setNameLength(String.valueOf(nameLength));
                    listBean.setIds(baoBaoCollectionBean.getWord_ids());
                    listBean.setXinglength(baoBaoCollectionBean.getXinglength());

                    // Type 1 opens nameDetails with a ListBean and a TheNameBean built from the
                    // item; the reply arrives later in onResult.
                    CC.obtainBuilder("ComponentMain")
                            .setActionName("whowen://main/nameDetails")
                            .addParam("listBean",listBean)
                            .addParam("theNameBean1",theNameBean)
                            .build()
                            .callAsync(new IComponentCallback() {
                                @Override
                                public void onResult(CC cc, CCResult result) {
                                    // A status of 0 means the item was unfavorited on the details
                                    // page, so the item at the position captured at click time is
                                    // removed. Details that never loaded send no status.
                                    if (result.getDataItem("favorites_status") == null) {
                                        return;
                                    }
                                    favorites_status = result.getDataItem("favorites_status");
                                    if (favorites_status == 0){
                                        // Nothing here calls notifyDataSetChanged; the adapter is
                                        // redrawn in onResume when the fragment returns.
                                        baoBaoCollectionBeans.remove(position);
                                    }
                                }
                            });

                } else if (baoBaoCollectionBean.getType() == 2
                        || baoBaoCollectionBean.getType() == 3
                        || baoBaoCollectionBean.getType() == 4
                        || baoBaoCollectionBean.getType() == 5 ) {
                    // Only types 2 to 5 reach this point, so title is always set before it is
                    // sent; a click on any other type does nothing.
                    if (baoBaoCollectionBean.getType() == 2) {
                        title = "唐诗起名";
                    }else if (baoBaoCollectionBean.getType() == 3) {
                        title = "宋词起名";
                    }else if (baoBaoCollectionBean.getType() == 4) {
                        title = "儒典起名";
                    }else if (baoBaoCollectionBean.getType() == 5) {
                        title = "道经佛经";
                    }

                    ClassicalPoetryNameListBean.ListBean listBean = new ClassicalPoetryNameListBean.ListBean();
                    listBean.setIds(baoBaoCollectionBean.getWord_ids());
                    listBean.setXinglength(baoBaoCollectionBean.getXinglength());
                    // Unlike the type 1 bean, this bean also carries the item's name_id.
                    listBean.setName_id(baoBaoCollectionBean.getName_id());
                    CC.obtainBuilder("ComponentMain")
                            .setActionName("whowen://main/classicalPoetryNameDetails")
                            .addParam("listBean",listBean)
                            .addParam("title",title)
                            .build()
                            .callAsync(new IComponentCallback() {
                                @Override
                                public void onResult(CC cc, CCResult result) {
                                    // Follows the same rule as the type 1 reply: no status changes
                                    // nothing, and 0 removes the item at the clicked position.
                                    if (result.getDataItem("favorites_status") == null) {
                                        return;
                                    }
                                    favorites_status = result.getDataItem("favorites_status");
                                    if (favorites_status == 0){
                                        baoBaoCollectionBeans.remove(position);
                                    }
                                }
                            });
                }
            }
        });

    }
    /**
     * 实现上拉自动加载方法
     */
    private void loadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //请求后台数据
                mPresenter.getFavoritesList(page,false);
            }
        });
    }
    /**
     * 设置空view
     */
    private View getEmptyView() {
        // Inflated without a parent; the adapter shows it while its data is empty.
        View inflate = View.inflate(mActivity, R.layout.view_empty, null);
        emptyImage = inflate.findViewById(R.id.empty_image);
        emptyText = inflate.findViewById(R.id.empty_text);
        emptyText.setText("暂无收藏备用名");
        emptyImage.setImageDrawable(getResources().getDrawable(R.mipmap.empty_img));

        return inflate;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.frag_bao_bao_collection;
    }

    @Override
    protected void initListener() {
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh resets page and requests page 1 as a refresh, without the
                // loading view that refreshData shows.
                page = 1;
                mPresenter.getFavoritesList(page,true);
            }
        });
    }

    @Override
    protected void refreshData() {
        // refreshData first shows the full loading view, then makes the same page 1 request.
        showLoading();
        page = 1;
        mPresenter.getFavoritesList(page,true);
    }

    @Override
    public IBaoBaoCollectionContract.Presenter createPresenter() {
        return new BaoBaoCollectionPresenter(mActivity);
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
    public void setNewData(List<BaoBaoCollectionBean> list) {
        baoBaoCollectionBeans = list;
        adapter.setNewData(list);
        // Also reset here, so an operaLoadMore call after a refresh moves page from 1 to 2 when
        // the page is full.
        page = 1;
    }

    @Override
    public void loadMoreData(List<BaoBaoCollectionBean> list) {
        // Appends the page after the items already shown.
        adapter.addData(list);
    }

    @Override
    public void operaLoadMore(List<BaoBaoCollectionBean> list) {
        //每页data数 < limit 页，说明本页读取完数据后没有下一页
        if (list.size() < limit) {
            // With limit 10, a page of 10 calls loadMoreComplete and moves page from 2 to 3, while
            // a page of 4 calls loadMoreEnd and leaves page unchanged. A last page of exactly 10
            // items costs one more request, which comes back short.
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            page++;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null until initView has run, so this guard avoids a NullPointerException if
        // the fragment resumes early.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public IBaoBaoCollectionContract.View createView() {
        return this;
    }
    
    @Override
    public void onBackActivity() {
    }
}
