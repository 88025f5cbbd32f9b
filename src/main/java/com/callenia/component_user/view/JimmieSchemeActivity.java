/*
 * Lists names from JimmieSchemeBean pages under a fixed header, with load-more paging and an
 * unlock button that opens the ComponentUser openVip action. refreshData requests page 1, and the
 * presenter answers through setNewData, loadMoreData and operaLoadMore, which track page and hide
 * the unlock button when the response's isvip is 1. Tapping a name builds NameListBean and
 * TheNameBean params and opens the ComponentMain nameDetails action. The optional msg navigate
 * param decides how leaving works, and the back icon and the back key share the same logic.
 */
package com.callenia.component_user.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.callenia.common_base.model.usermodel.JimmieSchemeBean;
import com.callenia.common_base.model.usermodel.NameListBean;
import com.callenia.common_base.model.usermodel.TheNameBean;
import com.callenia.component_user.R;
import com.callenia.component_user.adapter.JimmieSchemeAdapter;
import com.callenia.component_user.contract.IJimmieSchemeContract;
import com.callenia.component_user.presenter.JimmieSchemePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :吉名方案
 */
public class JimmieSchemeActivity extends BaseMvpActivity<IJimmieSchemeContract.View, IJimmieSchemeContract.Presenter>
        implements IJimmieSchemeContract.View {

    private ImageView ivBack;
    private TextView tvTitle;
    private RecyclerView rvNameList;
    private int page = 1;
    private int limit = 10;
    private JimmieSchemeAdapter adapter;
    private JimmieSchemeBean data;
    private TextView tvUnlockBtn;
    private TextView emptyText;
    private ImageView emptyImage;
    /**
     * Navigate param read in initView; when it is empty or absent, leaving the screen just
     * finishes it.
     */
    private String msg;


    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases: an empty or null msg finishes at once. A msg equal to "关闭" first
                // opens the ComponentMain main action, and in its callback broadcasts an intent
                // with action "com.callenia.common_base.base.BaseActivity" and extra clossAll set
                // to 1, then finishes. Any other non-empty msg leaves the click with no effect.
                if (!TextUtils.isEmpty(msg)){
                    if (msg.equals("关闭")) {
                        CC.obtainBuilder("ComponentMain")
                                .setActionName("whowen://main")
                                .build()
                                .callAsync(new IComponentCallback() {
                                    @Override
                                    public void onResult(CC cc, CCResult result) {
                                        Intent intent = new Intent("com.callenia.common_base.base.BaseActivity");
                                        intent.putExtra("clossAll",1);
                                        sendBroadcast(intent);
                                        finish();
                                    }
                                });
                    }
                }else {
                    finish();
                }
            }
        });
        tvUnlockBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the openVip action with no params; setNewData hides this button when the
                // response says isvip is 1.
                CC.obtainBuilder("ComponentUser")
                        .setActionName("whowen://user/openVip")
                        .build()
                        .call();
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Defaults to null when the caller passed no msg, and TextUtils.isEmpty treats null as
        // empty, so both back paths then just finish.
        msg = CCUtil.getNavigateParam(this,"msg",null);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)  //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        // Window.setNavigationBarColor exists only from API 21 (LOLLIPOP), hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //更改系统默认导航栏颜色
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        rvNameList = findViewById(R.id.rv_name_list);
        tvUnlockBtn = findViewById(R.id.tv_unlock_btn);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mPresenter.initRecycler(rvNameList);
        initAdapter();
        loadMore();
    }

    private void initAdapter() {
        adapter = new JimmieSchemeAdapter(R.layout.item_jimmie_scheme_name_list,
                new ArrayList<JimmieSchemeBean.ListBean>());
        rvNameList.setAdapter(adapter);
        adapter.setHeaderView(getHeaderView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The tapped row's ids and xinglength go into listBean1, and defen is set to the
                // fixed text "吉名方案" instead of a score from the row.
                JimmieSchemeBean.ListBean listBean = (JimmieSchemeBean.ListBean) adapter1.getData().get(position);
                NameListBean.ListBean listBean1 = new NameListBean.ListBean();
                TheNameBean theNameBean = new TheNameBean();
                listBean1.setIds(listBean.getIds());
                listBean1.setXinglength(listBean.getXinglength());
                listBean1.setDefen("吉名方案");
                // nameLength is the length of jianti after its first xinglength characters, passed
                // as a string: a jianti of 3 characters with xinglength 1 gives "2". xing carries
                // xinglength itself, also as a string.
                theNameBean.setNameLength(listBean.getJianti().substring(listBean.getXinglength()).length()+"");
                theNameBean.setXing(listBean.getXinglength()+"");
                CC.obtainBuilder("ComponentMain")
                        .setActionName("whowen://main/nameDetails")
                        .addParam("listBean",listBean1)
                        .addParam("theNameBean1",theNameBean)
                        .build()
                        .callAsync();
            }
        });
        adapter.setEmptyView(getEmptyView());
    }

    private View getHeaderView(){
        return View.inflate(this,R.layout.item_header_jimmie_scheme,null);
    }

    private void loadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same request as refreshData but with false; operaLoadMore moves page on after
                // each full page.
                mPresenter.getSemNames(page, false);
            }
        });
    }
    private View getEmptyView(){
        View emptyView = View.inflate(mActivity, R.layout.view_empty,null);
        emptyImage = emptyView.findViewById(R.id.empty_image);
        emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText("暂无数据");
        emptyImage.setImageDrawable(getResources().getDrawable(R.mipmap.empty_img));
        return emptyView;
    }
    @Override
    protected void refreshData() {
        showLoading();
        // Restarts from page 1 with true after showing the loading view; setNewData resets page
        // again when the reply arrives.
        page = 1;
        mPresenter.getSemNames(page, true);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jimmie_scheme;
    }

    @Override
    public void onBackActivity() {
        finish();
    }

    @Override
    public IJimmieSchemeContract.Presenter createPresenter() {
        return new JimmieSchemePresenter(this);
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
    public void setNewData(JimmieSchemeBean data) {
        this.data = data;
        // Only the list feeds the adapter. isvip controls the unlock button: 1 hides it, and any
        // other value shows it.
        adapter.setNewData(data.getList());
        page = 1;
        if(data.getIsvip()==1){
            tvUnlockBtn.setVisibility(View.GONE);
        }else{
            tvUnlockBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMoreData(List<JimmieSchemeBean.ListBean> data) {
        adapter.addData(data);
    }

    @Override
    public void operaLoadMore(List<JimmieSchemeBean.ListBean> data) {
        // Same page-size rule as the collection fragment: under 10 items ends load-more and keeps
        // page, while a full 10 completes this round and moves page on, for example from 1 to 2.
        if (data.size() < limit) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            page++;
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back icon's listener, including doing nothing for a non-empty msg other than
        // "关闭". super.onBackPressed is not called, so the key never takes the default back path.
        if (!TextUtils.isEmpty(msg)){
            if (msg.equals("关闭")) {
                CC.obtainBuilder("ComponentMain")
                        .setActionName("whowen://main")
                        .build()
                        .callAsync(new IComponentCallback() {
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                Intent intent = new Intent("com.callenia.common_base.base.BaseActivity");
                                intent.putExtra("clossAll",1);
                                sendBroadcast(intent);
                                finish();
                            }
                        });
            }
        }else {
            finish();
        }
    }

    @Override
    public IJimmieSchemeContract.View createView() {
       return this;
    }
}
