/*
 * Lists the user's payment records, with pull-to-refresh and paging through load-more. initView
 * has the presenter set up the RecyclerView, then attaches an adapter that starts from an empty
 * list with an empty-state view, and registers the load-more listener. A refresh, from refreshData
 * or a pull, requests page 1 with the refresh flag true, and load-more requests the current page
 * with false. The presenter answers through setNewData, loadMoreData, operaLoadMore and
 * finishRefresh. The page field is the state these calls share: it is reset to 1 on refresh and
 * advances only when a full page of limit records arrives.
 */
package com.callenia.component_user.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.model.usermodel.PaymentRecordsBean;
import com.callenia.component_user.R;
import com.callenia.component_user.adapter.PaymentRecordsAdapter;
import com.callenia.component_user.contract.IPaymentRecordsContract;
import com.callenia.component_user.presenter.PaymentRecordsPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PaymentRecordsActivity extends BaseMvpActivity<IPaymentRecordsContract.View, IPaymentRecordsContract.Presenter> implements IPaymentRecordsContract.View {
    private ImageView ivBack;
    private SmartRefreshLayout refreshView;
    private RecyclerView rvNameList;

    private PaymentRecordsAdapter adapter;
    private ImageView emptyImage;
    private TextView emptyText;

    /**
     * The page number sent with the next load-more request.
     */
    private int page = 1;
    /**
     * Page size used to decide whether more pages exist; it is not passed to the presenter here.
     */
    private int limit = 10;


    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets paging before asking for page 1 with the refresh flag on.
                page = 1;
                mPresenter.getOrderList(page, true);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,  R.color.white));
        }

        ivBack = findViewById(R.id.iv_back);
        refreshView = findViewById(R.id.refresh_view);
        rvNameList = findViewById(R.id.rv_name_list);

        initRecyclerView();
    }

    private void initRecyclerView() {
        mPresenter.initRecycler(rvNameList);
        // The adapter has to exist before loadMore attaches its listener to it.
        initAdapter();
        loadMore();
    }

    private void initAdapter() {
        adapter = new PaymentRecordsAdapter(R.layout.item_payment_records, new ArrayList<PaymentRecordsBean>());
        rvNameList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The adapter shows this view while it holds no records.
        adapter.setEmptyView(getEmptyView());
    }


    private View getEmptyView() {
        View view = View.inflate(mActivity, R.layout.view_empty, null);
        emptyImage = view.findViewById(R.id.empty_image);
        emptyText = view.findViewById(R.id.empty_text);
        emptyText.setText("暂无支付记录");
        emptyImage.setImageDrawable(getResources().getDrawable(R.mipmap.empty_img));
        return view;
    }

    //上拉加载更多
    private void loadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the current page with the refresh flag off. The page number is advanced
                // by operaLoadMore, not here.
                mPresenter.getOrderList(page, false);
            }
        });
    }

    @Override
    protected void refreshData() {
        showLoading();
        page = 1;
        mPresenter.getOrderList(page, true);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment_records;
    }

    @Override
    public IPaymentRecordsContract.Presenter createPresenter() {
        return new PaymentRecordsPresenter(this);
    }

    @Override
    public IPaymentRecordsContract.View createView() {
        return this;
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
        // Ends the pull-to-refresh animation and marks it as a success.
        refreshView.finishRefresh(true);
    }

    @Override
    public void setNewData(List<PaymentRecordsBean> records) {
        adapter.setNewData(records);
        // New data from a refresh resets paging to page 1.
        page = 1;
    }

    @Override
    public void loadMoreData(List<PaymentRecordsBean> records) {
        adapter.addData(records);
    }

    @Override
    public void operaLoadMore(List<PaymentRecordsBean> records) {
        // Example with limit 10: a response of 7 records ends load-more for good, while a response
        // of 10 completes this round and moves page from 1 to 2 for the next request.
        if (records.size() < limit) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            page++;
        }
    }

    @Override
    public void onBackActivity() {
        finish();
    }
}
