/*
 * Shows the result list for a surname and given name received as the navigation param "theName".
 * initView reads that bean and hands it to the presenter. refreshData asks the presenter for
 * results using the surname and given name, and the presenter answers through setNewData.
 * setNewData keeps the response and builds an adapter with a header (the name as text or as
 * images), a footer, and an empty view that repeats the name and the total. Tapping the parse
 * button in a row opens "theSourceDetails".
 */
package com.callenia.component_main.view;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.imageloader.GlideApp;
import com.callenia.common_base.model.usermodel.ChuChuBean;
import com.callenia.common_base.model.usermodel.ProvenanceCeMingListBean;
import com.callenia.common_base.model.usermodel.TheNameBean;
import com.callenia.component_main.R;
import com.callenia.component_main.adapter.ProvenanceCeMingListAdapter;
import com.callenia.component_main.contract.IProvenanceCeMingListContract;
import com.callenia.component_main.presenter.ProvenanceCeMingListPresenter;

/**
 * 姓名测字出处
 */
public class ProvenanceCeMingListActivity extends BaseMvpActivity<IProvenanceCeMingListContract.View, IProvenanceCeMingListContract.Presenter>
        implements IProvenanceCeMingListContract.View {


    private ImageView ivBack;
    private TextView tvTheRefresh;
    private RecyclerView rvNameList;
    private ProvenanceCeMingListAdapter adapter ;
    /**
     * Set once in initView and read by refreshData, setNewData, the row click and the empty view,
     * so callers must supply the "theName" param.
     */
    private TheNameBean theNameBean ;
    private LinearLayout llHeaderLayout;
    private LinearLayout llHeaderLayout1;
    private TextView tvName;
    private TextView tvMingzi;
    private TextView tvNumber;
    private TextView tvName1;
    private TextView tvMingzi1;
    private TextView tvNumber1;
    /**
     * The latest response. The header and the empty view read its name, images and total, so it
     * must be assigned before initAdapter runs.
     */
    private ProvenanceCeMingListBean data;
    private LinearLayout emptyView;
    private ImageView emptyImage;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_provenance_ce_ming_list;
    }

    @Override
    protected void refreshData() {
        // Reads theNameBean, so it relies on initView having already run.
        mView.showLoading();
        mPresenter.getTest(theNameBean.getXing(),theNameBean.getNameLength());
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        theNameBean = CCUtil.getNavigateParam(this, "theName", null);

        // Runs before the views are bound and before the status bar setup, so mPresenter must
        // already exist at this point.
        mPresenter.getData(theNameBean);

        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).statusBarDarkFont(false).init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.black));
        }

        ivBack = findViewById(R.id.iv_back);
        tvTheRefresh = findViewById(R.id.tv_the_refresh);
        rvNameList = findViewById(R.id.rv_name_list);

        initRecyclerView();

    }

    private void initRecyclerView() {
        mPresenter.initRecycler(rvNameList);
    }

    @Override
    public IProvenanceCeMingListContract.Presenter createPresenter() {
        return new ProvenanceCeMingListPresenter(this);
    }

    @Override
    public IProvenanceCeMingListContract.View createView() {
        return this;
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
    public void setNewData(ProvenanceCeMingListBean data) {
        this.data = data ;

        // initAdapter must run first: it calls getHeaderView, which assigns the tvMingzi and
        // tvNumber used on the next lines.
        initAdapter();
        tvMingzi.setText("["+theNameBean.getNameLength()+"]");
        // The total is turned into text; for example, 12 becomes "12".
        tvNumber.setText(data.getTotal()+"");

    }

    private void initAdapter() {
        // Each call replaces the adapter and inflates the header, footer and empty views again.
        adapter = new ProvenanceCeMingListAdapter(R.layout.item_provenance_ce_ming_list,data.getList());
        rvNameList.setAdapter(adapter);
        adapter.setHeaderView(getHeaderView());
        adapter.setFooterView(getFooterView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                ProvenanceCeMingListBean.ListBean item = (ProvenanceCeMingListBean.ListBean) adapter.getItem(position);

                ChuChuBean chuChuBean = new ChuChuBean() ;
                chuChuBean.setId(item.getId()+"");
                chuChuBean.setNameId("");
                chuChuBean.setName(theNameBean.getNameLength());

                // Only the row's parse button opens the details; other child clicks are ignored.
                // The name sent is the given name alone, without the surname.
                if (view.getId() == R.id.tv_check_the_parsing) {
                    CC.obtainBuilder("ComponentMain")
                            .setActionName("whowen://main/theSourceDetails")
                            .addParam("chuChuBean",chuChuBean)
                            .build()
                            .callAsync();
                }
            }
        });
        adapter.setEmptyView(getEmptyView());


    }

    /**
     * 获取空View
     */
    private View getEmptyView() {
        View  emptyView = View.inflate(mActivity, R.layout.view_empty1, null);
        this.emptyView = emptyView.findViewById(R.id.empty_view);
        llHeaderLayout1 = emptyView.findViewById(R.id.ll_header_layout1);
        tvName1 = emptyView.findViewById(R.id.tv_name1);
        tvMingzi1 = emptyView.findViewById(R.id.tv_mingzi1);
        tvNumber1 = emptyView.findViewById(R.id.tv_number1);
        emptyImage = emptyView.findViewById(R.id.empty_image);

        // The empty view repeats the header summary. It shows the surname followed by the given
        // name, the given name in brackets, and the response total.
        tvName1.setText(theNameBean.getXing()+theNameBean.getNameLength());
        tvMingzi1.setText("["+theNameBean.getNameLength()+"]");
        tvNumber1.setText(data.getTotal()+"");
        return emptyView;
    }

    private View getHeaderView() {

        View headerView = View.inflate(this, R.layout.item_header_provenance_ce_ming_list, null);
        llHeaderLayout = headerView.findViewById(R.id.ll_header_layout);
        tvName = headerView.findViewById(R.id.tv_name);
        tvMingzi = headerView.findViewById(R.id.tv_mingzi);
        tvNumber = headerView.findViewById(R.id.tv_number);

        // With no images, the plain name text is shown. Otherwise the text is hidden and the
        // layout's existing children are replaced by one ImageView per image URL. For example, 3
        // URLs give 3 views, each 220 px wide and full height.
        if (data.getImg().size() == 0){
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(data.getName());
        }else {
            tvName.setVisibility(View.GONE);
            llHeaderLayout.removeAllViews();

            for (int i = 0; i < data.getImg().size(); i++) {

                ImageView imageView = new ImageView(this);

                LayoutParams layoutParams = new LayoutParams(220, LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                // Glide shows the placeholder until the image loads and caches both the original
                // and the transformed image on disk (DiskCacheStrategy.ALL).
                GlideApp.with(this)
                        .load(data.getImg().get(i))
                        .placeholder(R.mipmap.zhao_img)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);

                llHeaderLayout.addView(imageView);
            }
        }

        return headerView;
    }

    private View getFooterView() {
        // The footer has no bindings; it is inflated without a parent.
        return View.inflate(this, R.layout.item_footer_layout, null);
    }

}
