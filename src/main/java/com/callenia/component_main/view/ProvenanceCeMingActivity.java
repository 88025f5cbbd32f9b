/*
 * Takes a surname and given name and shows a list of ProvenanceCeMingBean entries supplied by the
 * presenter. The presenter receives this activity when it is created, sets up the RecyclerView
 * from initView, and reports back through showLoading, showNetError, loadFinish and setData.
 * Submitting valid names opens the "provenanceCeMingList" action with a TheNameBean. Tapping a
 * child view in a list row opens "theSourceDetails" with a ChuChuBean built from that row.
 */
package com.callenia.component_main.view;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.model.usermodel.ChuChuBean;
import com.callenia.common_base.model.usermodel.ProvenanceCeMingBean;
import com.callenia.common_base.model.usermodel.TheNameBean;
import com.callenia.common_base.widget.view.LimitInputTextWatcher;
import com.callenia.component_main.R;
import com.callenia.component_main.adapter.ProvenanceCeMingAdapter;
import com.callenia.component_main.contract.IProvenanceCeMingContract;
import com.callenia.component_main.presenter.ProvenanceCeMingPresenter;
import com.jingewenku.abrahamcaijin.commonutil.AppKeyBoardMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;

import java.util.List;

/**
 * 姓名测字出处
 */
public class ProvenanceCeMingActivity extends BaseMvpActivity<IProvenanceCeMingContract.View, IProvenanceCeMingContract.Presenter>
        implements IProvenanceCeMingContract.View {


    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView theNameBg;
    private EditText etInputSurnames;
    private EditText etInputName;
    private TextView tvPromptContent;
    private RelativeLayout rlTheNameBtn;
    private RecyclerView rvList;
    /**
     * Rebuilt on every setData call instead of being updated in place.
     */
    private ProvenanceCeMingAdapter adapter ;
    private List<ProvenanceCeMingBean> provenanceCeMingBean ;
    /**
     * The last row whose child view was tapped; each tap overwrites it.
     */
    private ProvenanceCeMingBean item;
    private TextView emptyText;
    private ImageView emptyImage;




    @Override
    protected int getContentViewId() {
        return R.layout.activity_provenance_ce_ming;
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rlTheNameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏键盘
                AppKeyBoardMgr.hideInputMethod(ProvenanceCeMingActivity.this);

                // Uses the same rules as the test form: input is trimmed, whitespace-only input
                // counts as empty, and the surname is checked first.
                if (TextUtils.isEmpty(etInputSurnames.getText().toString().trim())){
                    AppToastMgr.ToastShortCenter(ProvenanceCeMingActivity.this,"请输入您的姓氏");
                    return;
                }
                if (TextUtils.isEmpty(etInputName.getText().toString().trim())){
                    AppToastMgr.ToastShortCenter(ProvenanceCeMingActivity.this,"请输入您的名字");
                    return;
                }

                // No gender or date is set. Only the surname and the given name (stored in
                // nameLength) go to the list screen under the key "theName".
                TheNameBean theName = new TheNameBean() ;
                theName.setXing(etInputSurnames.getText().toString().trim());
                theName.setNameLength(etInputName.getText().toString().trim());


                CC.obtainBuilder("ComponentMain")
                        .setActionName("whowen://main/provenanceCeMingList")
                        .addParam("theName",theName)
                        .build()
                        .callAsync();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).statusBarDarkFont(false).init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.black));
        }

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        theNameBg = findViewById(R.id.the_name_bg);
        etInputSurnames = findViewById(R.id.et_input_surnames);
        etInputName = findViewById(R.id.et_input_name);
        tvPromptContent = findViewById(R.id.tv_prompt_content);
        rlTheNameBtn = findViewById(R.id.rl_the_name_btn);
        rvList = findViewById(R.id.rv_list);

        /*限制输入框的长度*/
        etInputSurnames.addTextChangedListener(new LimitInputTextWatcher(etInputSurnames));
        etInputName.addTextChangedListener(new LimitInputTextWatcher(etInputName));

        initRecyclerView();

    }

    private void initRecyclerView() {
        // rvList must already be bound when this runs, which is why initView calls it after the
        // findViewById calls.
        mPresenter.initRecycler(rvList);
    }

    @Override
    public IProvenanceCeMingContract.Presenter createPresenter() {
        // The presenter gets this activity as its constructor argument, in addition to the view
        // returned by createView.
        return new ProvenanceCeMingPresenter(this);
    }

    @Override
    public IProvenanceCeMingContract.View createView() {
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
    public void setData(List<ProvenanceCeMingBean> provenanceCeMingBean) {
        // Stores the list and rebuilds the adapter. The adapter's empty view appears when the list
        // has no rows.
        this.provenanceCeMingBean = provenanceCeMingBean ;
        initAdapter();
    }

    private void initAdapter() {
        adapter = new ProvenanceCeMingAdapter(R.layout.item_provenance_ce_ming,provenanceCeMingBean);
        rvList.setAdapter(adapter);
        // A click on any child view in a row opens the source details; the clicked view's id is
        // not checked.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                item = (ProvenanceCeMingBean) adapter.getItem(position);

                ChuChuBean chuChuBean = new ChuChuBean() ;
                chuChuBean.setName(item.getName());
                // nameId is sent empty, and the row's numeric id is turned into text; for example,
                // 42 becomes "42".
                chuChuBean.setNameId("");
                chuChuBean.setId(item.getId()+"");

                CC.obtainBuilder("ComponentMain")
                        .setActionName("whowen://main/theSourceDetails")
                        .addParam("chuChuBean",chuChuBean)
                        .build()
                        .callAsync();

            }
        });
        adapter.setEmptyView(getEmptyView());
    }

    /**
     * 获取空View
     */
    private View getEmptyView() {
        // Inflated without a parent, filled with the "暂无数据" text and image, then handed to the
        // adapter as its empty view.
        View  emptyView = View.inflate(mActivity, R.layout.view_empty, null);
        emptyImage = emptyView.findViewById(R.id.empty_image);
        emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText("暂无数据");
        emptyImage.setImageDrawable(getResources().getDrawable(R.mipmap.empty_img));
        return emptyView;
    }

}
