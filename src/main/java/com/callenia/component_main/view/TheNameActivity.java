/*
 * Collects the inputs for a personal-naming request and sends them to the "ComponentMain"
 * component's nameList action as a TheNameBean. The inputs are a surname, an optional solar birth
 * date with hour, a gender, a single or double given name, and, for double names, an optional
 * required character with its position. Radio groups store their choices as the codes "1" or "2"
 * in genderStr, singleAndDoubleStr and location, while the date picker writes formatted text
 * straight into tvChooseDate. The contains and location rows are shown or hidden according to the
 * name-length choice and whether the contains field has text. initView binds the views and applies
 * the title, and refreshData shows the loading view and calls the presenter's getCheck.
 */
package com.callenia.component_main.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.model.usermodel.TheNameBean;
import com.callenia.common_base.utils.StringUtils;
import com.callenia.common_base.widget.view.LimitInputTextWatcher;
import com.callenia.component_main.R;
import com.callenia.component_main.contract.ITheNameContract;
import com.callenia.component_main.presenter.TheNamePresenter;
import com.jingewenku.abrahamcaijin.commonutil.AppKeyBoardMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 取名页面
 */
public class TheNameActivity extends BaseMvpActivity<ITheNameContract.View, ITheNameContract.Presenter> implements ITheNameContract.View {

    /**
     * Screen title from the navigation parameter "title". The value "宝宝起名" also swaps in a
     * different background image.
     */
    private String title;
    private TextView tvTitle;
    private ImageView ivBack;
    private ImageView theNameBg;
    private EditText etInputSurnames;
    private EditText tvChooseDate;
    private RadioGroup rgGender;
    private RadioGroup rgSingleAndDouble;
    private LinearLayout llContainsLayout;
    private EditText etInputContains;
    private RadioGroup rgLocation;
    private RelativeLayout rlTheNameBtn;
    private ImageView ivDelete;
    /**
     * Name-length code sent as nameLength: "1" for a single-character given name and "2" for a
     * double one.
     */
    private String singleAndDoubleStr = "2";
    /**
     * Gender code: "1" for male and "2" for female. It stays "1" until the gender group reports a
     * change.
     */
    private String genderStr = "1";
    /**
     * Position code for the required character: "1" for the middle and "2" for the end. It is sent
     * only with double names.
     */
    private String location = "1";
    private LinearLayout llLocationLayout;

    @Override
    protected void initListener() {
        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //阳历生日选择
        tvChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppKeyBoardMgr.hideInputMethod(TheNameActivity.this);
                // No start date is passed to the builder, so the wheels do not follow the text
                // already in tvChooseDate.
                TimePickerView pvTime = new TimePickerBuilder(TheNameActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The delete icon appears once a date has been set, and the clear handler
                        // hides it again.
                        tvChooseDate.setText(getTime(date));
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                })
                        .setType(new boolean[]{true, true, true, true,
                                false, false})//显示年月日时
                        .setTitleText("阳历生日")
                        .setTitleColor(Color.parseColor("#684F42"))
                        .setSubmitColor(Color.parseColor("#684F42"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#684F42"))//取消按钮文字颜色
                        .setLabel("年", "月", "日", "时", null, null)
                        .build();
                pvTime.show();
            }
        });

        //清除日期
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing leaves the field empty, and that empty string is what the submit
                // handler then passes to StringUtils.getData.
                tvChooseDate.setText("");
                ivDelete.setVisibility(View.GONE);
            }
        });

        //选择单名和双名
        rgSingleAndDouble.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                AppKeyBoardMgr.hideInputMethod(TheNameActivity.this);
                // Choosing a single name hides both the contains and location rows. Their values
                // stay in the fields, but the bean reads them only for code "2".
                if (i == R.id.rb_single_name) {
                    singleAndDoubleStr = "1";
                    llContainsLayout.setVisibility(View.GONE);
                    llLocationLayout.setVisibility(View.GONE);
                } else if (i == R.id.rb_double_name) {
                    singleAndDoubleStr = "2";
                    llContainsLayout.setVisibility(View.VISIBLE);
                    // On a double name, the location row reappears only if the contains field
                    // already has text, the same rule the text watcher below applies.
                    llLocationLayout.setVisibility(TextUtils.isEmpty(etInputContains.getText()) ? View.GONE : View.VISIBLE);
                }
            }
        });

        //性别
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                AppKeyBoardMgr.hideInputMethod(TheNameActivity.this);
                if (i == R.id.rb_male) {
                    genderStr = "1";
                } else if (i == R.id.rb_female) {
                    genderStr = "2";
                }
            }
        });

        //是否名字中包含特定字
        etInputContains.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the location row whenever the contains field has text and hides it when
                // the field is cleared, so the position choice appears only when there is a
                // character to place.
                if (TextUtils.isEmpty(s.toString())) {
                    llLocationLayout.setVisibility(View.GONE);
                } else {
                    llLocationLayout.setVisibility(View.VISIBLE);
                }
            }

        });

        //位置
        rgLocation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                AppKeyBoardMgr.hideInputMethod(TheNameActivity.this);
                if (i == R.id.rb_the_middle_contains) {
                    location = "1";
                } else if (i == R.id.rb_at_the_end_of_the_containing) {
                    location = "2";
                }
            }
        });

        //取名按钮
        rlTheNameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The surname is the only required field. The text is trimmed first, so input made
                // only of spaces is rejected.
                if (TextUtils.isEmpty(etInputSurnames.getText().toString().trim())) {
                    AppToastMgr.ToastShortCenter(TheNameActivity.this, "请输入您的姓氏");
                    return;
                }

                TheNameBean theNameBean = new TheNameBean();
                theNameBean.setXing(etInputSurnames.getText().toString().trim());
                // The displayed text is passed through StringUtils.getData before it goes into the
                // bean. It is either in the getTime format or empty after clearing.
                theNameBean.setDateTime(StringUtils.getData(tvChooseDate.getText().toString().trim()));
                theNameBean.setNameLength(singleAndDoubleStr);
                theNameBean.setSex(genderStr);
                // The required character and its position are added only for double names. With a
                // single name, the bean's setters for them are never called.
                if (singleAndDoubleStr.equals("2")) {
                    theNameBean.setSpecify_word(etInputContains.getText().toString().trim());
                    theNameBean.setPosition(location);
                }

                // The request goes out with callAsync, and the bean travels as the "theName"
                // parameter of the nameList action.
                CC.obtainBuilder("ComponentMain")
                        .setActionName("whowen://main/nameList")
                        .addParam("theName", theNameBean)
                        .build()
                        .callAsync();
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }

        //软键盘弹出时平移布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        theNameBg = findViewById(R.id.the_name_bg);
        etInputSurnames = findViewById(R.id.et_input_surnames);
        tvChooseDate = findViewById(R.id.tv_choose_date);
        ivDelete = findViewById(R.id.iv_delete);
        rgGender = findViewById(R.id.rg_gender);
        rgSingleAndDouble = findViewById(R.id.rg_single_and_double);
        llContainsLayout = findViewById(R.id.ll_contains_layout);
        etInputContains = findViewById(R.id.et_input_contains);
        llLocationLayout = findViewById(R.id.ll_location_layout);
        rgLocation = findViewById(R.id.rg_location);
        rlTheNameBtn = findViewById(R.id.rl_the_name_btn);

        // Applies the initial name-length code to the contains row. With the default "2", the row
        // is shown.
        if (singleAndDoubleStr.equals("1")) {
            llContainsLayout.setVisibility(View.GONE);
        } else {
            llContainsLayout.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            // Only this exact title changes the background. Any other title keeps the layout's
            // image.
            if (title.equals("宝宝起名")) {
                theNameBg.setImageDrawable(getResources().getDrawable(R.mipmap.bb_the_name_bg_img));
            }
        }

        etInputSurnames.addTextChangedListener(new LimitInputTextWatcher(etInputSurnames));//控制输入框的字数

        etInputContains.addTextChangedListener(new LimitInputTextWatcher(etInputContains));//控制输入框的字数
    }

    @Override
    protected void refreshData() {
        showLoading();

        // Shows the loading view first. loadFinish later switches back to the content, and
        // showNetError switches to the error view.
        mPresenter.getCheck(false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_the_name;
    }

    @Override
    public ITheNameContract.Presenter createPresenter() {
        return new TheNamePresenter();
    }

    @Override
    public ITheNameContract.View createView() {
        return this;
    }

    /**
     * Formats a picked date as a four-digit year, then a two-digit month, day and 24-hour hour,
     * each followed by its Chinese unit mark. For example, hour 9 ends the text with "09时". The
     * result is shown in the field and later converted from it on submit.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时");
        return format.format(date);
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

    /**
     * Builds and sends the same bean as the submit button, but without the surname check.
     */
    @Override
    public void setStartIntent() {
        TheNameBean theNameBean = new TheNameBean();
        theNameBean.setXing(etInputSurnames.getText().toString().trim());
        theNameBean.setDateTime(StringUtils.getData(tvChooseDate.getText().toString().trim()));
        theNameBean.setNameLength(singleAndDoubleStr);
        theNameBean.setSex(genderStr);
        if (singleAndDoubleStr.equals("2")) {
            theNameBean.setSpecify_word(etInputContains.getText().toString().trim());
            theNameBean.setPosition(location);
        }

        CC.obtainBuilder("ComponentMain")
                .setActionName("whowen://main/nameList")
                .addParam("theName", theNameBean)
                .build()
                .callAsync();
    }

    /**
     * Closes the screen, the same as the back arrow.
     */
    @Override
    public void onBackActivity() {
        finish();
    }
}
