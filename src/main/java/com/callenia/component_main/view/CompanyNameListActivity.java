/*
 * Lists companies matching the search bean from the caller, with paging for VIP users and an
 * unlock bar otherwise, and lets each row be favorited in place. refreshData requests the first
 * page; setNewData builds a fresh adapter, sets the rows and, depending on getIsvip, shows the
 * unlock bar or enables load-more, whose pages arrive through loadMoreData and operaLoadMore.
 * Tapping a row opens the details screen asynchronously and copies its returned favorite state
 * into that row. Tapping a row's heart flips its status locally and sends an add or cancel
 * request; getCollection later stores the new id in the pending row.
 */
package com.callenia.component_main.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponentCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.CompanyNameListBean;
import com.callenia.common_base.model.usermodel.TheCompanyNameBean;
import com.callenia.component_main.R;
import com.callenia.component_main.adapter.CompanyNameListAdapter;
import com.callenia.component_main.contract.ICompanyNameListContract;
import com.callenia.component_main.presenter.CompanyNameListPresenter;

import java.util.ArrayList;
import java.util.List;

public class CompanyNameListActivity extends BaseMvpActivity<ICompanyNameListContract.View, ICompanyNameListContract.Presenter>
    implements ICompanyNameListContract.View{

    private ImageView ivBack;
    private TheCompanyNameBean theCompanyNameBean;
    /**
     * Latest first-page result; row updates reach it through getList by adapter position.
     */
    private CompanyNameListBean dataList;
    private RecyclerView rvNameList;
    private LinearLayout llLayout;
    private TextView tvUnlockBtn;
    private CompanyNameListAdapter adapter;
    /**
     * Page size compared against each loaded page in operaLoadMore.
     */
    private int limit = 10;
    private ImageView emptyImage;
    private TextView emptyText;
    /**
     * Last status returned by the details screen.
     */
    private int favorites_status;
    /**
     * Latest favorite id known here. It is set by an add's result or by the details screen's
     * result.
     */
    private String favorites_id;
    /**
     * Row whose add request is pending; getCollection writes the new id into it. Only the most
     * recently added row is kept.
     */
    private CompanyNameListBean.ListBean favoriteRow;

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvUnlockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the VIP screen in another component by action name; the call's result is
                // not read.
                CC.obtainBuilder("ComponentUser")
                        .setActionName("whowen://user/openVip")
                        .build()
                        .call();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to null when absent; refreshData and load-more read its filters.
        theCompanyNameBean = CCUtil.getNavigateParam(this, "theCompanyNameBean", null);
        mPresenter.getData(theCompanyNameBean);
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
        tvUnlockBtn = findViewById(R.id.tv_unlock_btn);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mPresenter.initRecycler(rvNameList);
    }

    private void initAdapter() {
        // Starts empty and is filled by setNewData right after; every call makes a new adapter
        // with new listeners.
        adapter = new CompanyNameListAdapter(R.layout.item_company_name_list, new ArrayList<>());
        rvNameList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is captured here and reused when the details screen answers.
                CompanyNameListBean.ListBean listBean = (CompanyNameListBean.ListBean) adapter.getItem(position);
                //跳转公司详情界面
                CC.obtainBuilder("ComponentMain")
                        .setActionName("whowen://main/companyDetails")
                        .addParam("companyNameListBean", listBean)
                        .build()
                        .callAsync(new IComponentCallback() {
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                // Details that never loaded send no favorite data; the row stays.
                                if (result.getDataItem("favorites_status") == null) {
                                    return;
                                }
                                // getDataItem is generic, so each value takes its field's type;
                                // favorites_id arrives as text and is parsed, so "42" becomes 42.
                                favorites_status = result.getDataItem("favorites_status");
                                favorites_id = result.getDataItem("favorites_id");
                                // The row is not redrawn here; onResume's notifyDataSetChanged
                                // redraws rows when this screen resumes.
                                dataList.getList().get(position).setFavorites_status(favorites_status);
                                dataList.getList().get(position).setFavorites_id(Integer.parseInt(favorites_id));
                            }
                        });
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyNameListBean.ListBean listBean = (CompanyNameListBean.ListBean) adapter.getItem(position);
                // Only the heart layout inside a row reacts; other child ids do nothing.
                if (view.getId() == R.id.ll_layout) {
                    // Status 0 means not favorited, so this branch adds and the other cancels.
                    if (listBean.getFavorites_status() == 0){
                        // Status flips locally before the request. The add's result later reaches
                        // getCollection and sets the row's favorites_id.
                        dataList.getList().get(position).setFavorites_status(1);
                        favoriteRow = listBean;
                        mPresenter.getCompanyAddFavorites(listBean.getDiqu(), listBean.getCom_name(), listBean.getHouzhui());
                    }else{
                        // Cancel sends the row's stored id as text, then clears the status
                        // locally.
                        mPresenter.getCompanyCancelFavorites(listBean.getFavorites_id() + "");
                        dataList.getList().get(position).setFavorites_status(0);
                    }
                    // Redraws after either branch so the heart reflects the new status at once.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setEmptyView(getEmptyView());
    }

    private View getEmptyView() {
        View view = View.inflate(mActivity, R.layout.view_empty, null);
        emptyImage = view.findViewById(R.id.empty_image);
        emptyText = view.findViewById(R.id.empty_text);
        // The message and image are set once per inflated empty view.
        emptyText.setText("暂无数据");
        emptyImage.setImageDrawable(getResources().getDrawable(R.mipmap.empty_img));
        return view;
    }

    private void loadMore() {
        // Registered only for VIP users from setNewData; it passes false where refreshData passes
        // true, with the same six filters.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getCompanyList(theCompanyNameBean.getDiqu(),
                        theCompanyNameBean.getHangye(),
                        theCompanyNameBean.getHouzhui(),
                        theCompanyNameBean.getZishu(),
                        theCompanyNameBean.getFaren_xingshi(),
                        theCompanyNameBean.getFaren_name(),
                        false
                );
            }
        });
    }

    @Override
    protected void refreshData() {
        // The loading view stays until loadFinish or showNetError switches it.
        showLoading();
        mPresenter.getCompanyList(theCompanyNameBean.getDiqu(),
                theCompanyNameBean.getHangye(),
                theCompanyNameBean.getHouzhui(),
                theCompanyNameBean.getZishu(),
                theCompanyNameBean.getFaren_xingshi(),
                theCompanyNameBean.getFaren_name(),
                true
        );
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_company_name_list;
    }

    @Override
    public ICompanyNameListContract.Presenter createPresenter() {
        return new CompanyNameListPresenter(this);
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
    public void setNewData(CompanyNameListBean data) {
        dataList = data;
        initAdapter();
        // The adapter is rebuilt before the rows are set, so any earlier adapter and its listeners
        // are dropped.
        adapter.setNewData(data.getList());
        // getIsvip 0 shows the unlock bar and leaves load-more unregistered; any other value
        // enables paging and hides the bar.
        if(data.getIsvip() == 0){
            llLayout.setVisibility(View.VISIBLE);
        }else{
            loadMore();
            llLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMoreData(List<CompanyNameListBean.ListBean> data) {
        // Appends a page after the rows already shown.
        adapter.addData(data);
    }

    @Override
    public void operaLoadMore(List<CompanyNameListBean.ListBean> data) {
        // A short page ends paging: 7 rows gives 7 < 10 and loadMoreEnd, while 10 rows gives
        // loadMoreComplete so another page may be requested.
        if(data.size() < limit){
            adapter.loadMoreEnd();
        }else{
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getCollection(CollectionBean collectionBean) {
        // The id arrives as text and is parsed for the row, so "42" is stored as 42.
        favorites_id = collectionBean.getId();
        favoriteRow.setFavorites_id(Integer.parseInt(favorites_id));
        // The row was un-hearted again while the add was on its way: cancel it now that its id is
        // known.
        if (favoriteRow.getFavorites_status() == 0) {
            mPresenter.getCompanyCancelFavorites(favorites_id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is null until the first setNewData; otherwise the redraw shows favorite changes
        // made while the details screen was open.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackActivity() {
        // Closes without sending any result to the caller.
        finish();
    }

    @Override
    public ICompanyNameListContract.View createView() {
        return this;
    }
}
