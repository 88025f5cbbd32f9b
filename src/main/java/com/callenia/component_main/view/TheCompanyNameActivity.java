/*
 * Collects the inputs for a company-naming request (registered location, trade, suffix, name
 * length, and the legal person's surname and given name) and passes them to the "ComponentMain"
 * component's companyNameList action as a TheCompanyNameBean. initView binds the views, applies
 * the title sent by the navigating component and fills the fixed name-length list. refreshData
 * then shows the loading view and asks the presenter for the trade list, which arrives through
 * setData. The two option pickers store the chosen row index in hangye and zishu, and the submit
 * handler later reads those indexes back against the same lists, so each list and its index must
 * stay in step. Loading, error and content states are switched through the base activity's show
 * methods.
 */
package com.callenia.component_main.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.model.usermodel.CityBean;
import com.callenia.common_base.model.usermodel.CompanyTradeBean;
import com.callenia.common_base.model.usermodel.TheCompanyNameBean;
import com.callenia.common_base.widget.view.LimitInputTextWatcher;
import com.callenia.component_main.R;
import com.callenia.component_main.contract.ITheCompanyNameContract;
import com.callenia.component_main.presenter.TheCompanyNamePresenter;
import com.jingewenku.abrahamcaijin.commonutil.AppKeyBoardMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司取名页面
 */
public class TheCompanyNameActivity extends BaseMvpActivity<ITheCompanyNameContract.View, ITheCompanyNameContract.Presenter> implements ITheCompanyNameContract.View {

    /**
     * Screen title from the navigation parameter "title", or null when the caller sends none.
     */
    private String title;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView theNameBg;
    private EditText etInputAddress;
    private EditText tvIndustry;
    private EditText etTheSuffix;
    private EditText tvNumberOfWords;
    private EditText etInputSurnames;
    private EditText etInputName;
    private RelativeLayout rlTheNameBtn;
    private List<CityBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean.CitiesBean>> options2Items = new ArrayList<>();
    /**
     * Name-length labels shown by the word-count picker. Row i means a name of i + 1 characters,
     * so the five rows map to lengths 1 to 5.
     */
    private List<String> data1;
    /**
     * Row index last picked in the word-count picker, starting at 0 (the "1字名" row). It preselects
     * that row when the picker reopens and is sent as zishu + 1.
     */
    private int zishu;
    /**
     * Trade list shown by the industry picker. It is empty until setData replaces it with the
     * presenter's result, and the submit handler indexes it with hangye.
     */
    private List<CompanyTradeBean> data = new ArrayList<>();
    /**
     * Row index last picked in the industry picker, 0 by default. It only has meaning as a
     * position in data.
     */
    private int hangye;

    @Override
    protected void initListener() {
        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //行业选择
        tvIndustry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppKeyBoardMgr.hideInputMethod(TheCompanyNameActivity.this);
                // A new picker is built on each tap, so setSelectOptions always starts the wheel
                // at the current hangye.
                OptionsPickerView pvOptions1 = new OptionsPickerBuilder(TheCompanyNameActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String hy = "";
                        // With an empty list the field is set to an empty string instead of
                        // indexing into data, while hangye still takes the picked row index.
                        if (data.size() > 0) {
                            hy = data.get(options1).getName();
                        }
                        hangye = options1;
                        tvIndustry.setText(hy);
                    }
                })
                        .setTextColorCenter(getResources().getColor(R.color.black))
                        .setContentTextSize(18)
                        .setSubCalSize(18)
                        .setTitleText("行业")
                        .setTitleColor(Color.parseColor("#684F42"))
                        .setSubmitColor(Color.parseColor("#684F42"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#684F42"))//取消按钮文字颜色
                        .setSelectOptions(hangye)//设置默认选中项
                        .build();
                pvOptions1.setPicker(data);
                pvOptions1.show();
            }
        });

        //字数选择
        tvNumberOfWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppKeyBoardMgr.hideInputMethod(TheCompanyNameActivity.this);
                OptionsPickerView pvOptions1 = new OptionsPickerBuilder(TheCompanyNameActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String pv = "";
                        // Same empty-list guard as the industry picker. The label written here,
                        // such as "3字名" for row 2, is the text the submit check later compares
                        // against.
                        if (data1.size() > 0) {
                            pv = data1.get(options1);
                        }
                        // Stored as a 0-based row, so picking "3字名" stores 2 and the request later
                        // sends "3".
                        zishu = options1;
                        tvNumberOfWords.setText(pv);
                    }
                })
                        .setTextColorCenter(getResources().getColor(R.color.black))
                        .setContentTextSize(18)
                        .setSubCalSize(18)
                        .setTitleText("字数")
                        .setTitleColor(Color.parseColor("#684F42"))
                        .setSubmitColor(Color.parseColor("#684F42"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#684F42"))//取消按钮文字颜色
                        .setSelectOptions(zishu)//设置默认选中项
                        .build();
                // data1 is built in initView, and again in setData.
                pvOptions1.setPicker(data1);
                pvOptions1.show();
            }
        });

        //取名按钮
        rlTheNameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in screen order and stop at the first failure, so each tap shows
                // at most one toast. Fields are trimmed first, so input made only of spaces counts
                // as empty.
                if (TextUtils.isEmpty(etInputAddress.getText().toString().trim())) {
                    AppToastMgr.ToastShortCenter(TheCompanyNameActivity.this, "请输入公司注册地");
                    return;
                }
                // This text counts as "not chosen", and so does any field while no trade list has
                // arrived (the picker then leaves the field empty).
                if (data.isEmpty() || "请选择公司所属行业".equals(tvIndustry.getText().toString().trim())) {
                    AppToastMgr.ToastShortCenter(TheCompanyNameActivity.this, "请选择公司所属行业");
                    return;
                }
                if (TextUtils.isEmpty(etTheSuffix.getText().toString().trim())) {
                    AppToastMgr.ToastShortCenter(TheCompanyNameActivity.this, "请输入公司后缀");
                    return;
                }
                // Passes unless the field still holds exactly this prompt text. A picked label
                // such as "2字名" always passes.
                if ("请选择名字的字数".equals(tvNumberOfWords.getText().toString().trim())) {
                    AppToastMgr.ToastShortCenter(TheCompanyNameActivity.this, "请选择名字的字数");
                    return;
                }
                if (TextUtils.isEmpty(etInputSurnames.getText().toString().trim())) {
                    AppToastMgr.ToastShortCenter(TheCompanyNameActivity.this, "请输入法人姓氏");
                    return;
                }
                if (TextUtils.isEmpty(etInputName.getText().toString().trim())) {
                    AppToastMgr.ToastShortCenter(TheCompanyNameActivity.this, "请输入法人名字");
                    return;
                }

                // The bean takes the untrimmed text of each field, even though the checks above
                // trimmed it.
                TheCompanyNameBean theCompanyNameBean = new TheCompanyNameBean();
                theCompanyNameBean.setDiqu(etInputAddress.getText().toString());
                // The selected row becomes the trade's id rather than its name. For example,
                // hangye 0 sends data.get(0).getId() as a string.
                theCompanyNameBean.setHangye(data.get(hangye).getId() + "");
                theCompanyNameBean.setHouzhui(etTheSuffix.getText().toString());
                // Converts the 0-based row to a character count: zishu 0 sends "1" and zishu 4
                // sends "5".
                theCompanyNameBean.setZishu((zishu + 1) + "");
                theCompanyNameBean.setFaren_xingshi(etInputSurnames.getText().toString());
                theCompanyNameBean.setFaren_name(etInputName.getText().toString());
                // Navigation goes through the CC component bus. The action name selects the
                // name-list screen, and the bean travels as the "theCompanyNameBean" parameter.
                CC.obtainBuilder("ComponentMain")
                        .setActionName("whowen://main/companyNameList")
                        .addParam("theCompanyNameBean", theCompanyNameBean)
                        .build()
                        .call();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //接收上个页面传递过来的值
        title = CCUtil.getNavigateParam(this, "title", null);

        //修改底部导航栏颜色
        ImmersionBar.with(this)
                .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();
        // A navigation-bar colour can only be set from API 21, so older devices keep their default
        // while ImmersionBar still styles the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }

        //软键盘弹出时平移布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        theNameBg = findViewById(R.id.the_name_bg);
        etInputAddress = findViewById(R.id.et_input_address);
        tvIndustry = findViewById(R.id.tv_industry);
        etTheSuffix = findViewById(R.id.et_the_suffix);
        tvNumberOfWords = findViewById(R.id.tv_number_of_words);
        etInputSurnames = findViewById(R.id.et_input_surnames);
        etInputName = findViewById(R.id.et_input_name);
        rlTheNameBtn = findViewById(R.id.rl_the_name_btn);

        // An empty or missing title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        etInputAddress.addTextChangedListener(new LimitInputTextWatcher(etInputAddress));//控制输入框的字数

        etTheSuffix.addTextChangedListener(new LimitInputTextWatcher(etTheSuffix));//控制输入框的字数

        etInputSurnames.addTextChangedListener(new LimitInputTextWatcher(etInputSurnames));//控制输入框的字数

        etInputName.addTextChangedListener(new LimitInputTextWatcher(etInputName));//控制输入框的字数

        // Only the name-length list is filled here. The trade list comes later through setData.
        initData();
    }

    /**
     * Builds a fresh five-label list on each call and replaces the previous list object.
     */
    private void initData() {
        data1 = new ArrayList<>();
        data1.add("1字名");
        data1.add("2字名");
        data1.add("3字名");
        data1.add("4字名");
        data1.add("5字名");
    }

    /**
     * Shows the loading view before the request. loadFinish later switches back to the content,
     * and showNetError switches to the error view.
     */
    @Override
    protected void refreshData() {
        showLoading();
        mPresenter.getCompanyTrade();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_the_company_name;
    }

    @Override
    public ITheCompanyNameContract.Presenter createPresenter() {
        return new TheCompanyNamePresenter(this);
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
    public void setData(List<CompanyTradeBean> data) {
        // Stores the presenter's list by reference. hangye is not reset, so it keeps the same row
        // position in the new list.
        this.data = data;
        initData();
    }

    /**
     * Builds the same request bean as the submit button but skips the input checks, so data must
     * hold at least hangye + 1 entries when this runs.
     */
    @Override
    public void setStartIntent() {
        TheCompanyNameBean theCompanyNameBean = new TheCompanyNameBean();
        theCompanyNameBean.setDiqu(etInputAddress.getText().toString());
        theCompanyNameBean.setHangye(data.get(hangye).getId() + "");
        theCompanyNameBean.setHouzhui(etTheSuffix.getText().toString());
        theCompanyNameBean.setZishu((zishu + 1) + "");
        theCompanyNameBean.setFaren_xingshi(etInputSurnames.getText().toString());
        theCompanyNameBean.setFaren_name(etInputName.getText().toString());
        CC.obtainBuilder("ComponentMain")
                .setActionName("whowen://main/companyNameList")
                .addParam("theCompanyNameBean", theCompanyNameBean)
                .build()
                .call();
    }

    /**
     * Closes the screen, the same as the back arrow.
     */
    @Override
    public void onBackActivity() {
        finish();
    }

    @Override
    public ITheCompanyNameContract.View createView() {
        return this;
    }
}
