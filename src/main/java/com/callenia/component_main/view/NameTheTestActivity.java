/*
 * Collects a surname, given name, gender and an optional solar birth date and hour, then packs
 * them into a TheNameBean sent through the CC component bus to the "nameDetails" action. initView
 * binds the views and reads an optional title from the navigation params. initListener then wires
 * the back, gender, date-picker, clear-date and submit handlers, so it depends on the fields
 * initView assigns. The gender code and the picked date stay in this activity (genderStr and the
 * date field's text) until the submit handler reads them.
 */
package com.callenia.component_main.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.callenia.component_main.contract.INameTheTestContract;
import com.callenia.component_main.presenter.NameTheTestPresenter;
import com.jingewenku.abrahamcaijin.commonutil.AppKeyBoardMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 为自己测名字
 */
public class NameTheTestActivity extends BaseMvpActivity<INameTheTestContract.View, INameTheTestContract.Presenter> implements INameTheTestContract.View {


    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView theNameBg;
    private EditText etInputSurnames;
    private EditText etInputName;
    private RadioGroup rgGender;
    private RadioButton rbMale;
    private RadioButton rbFemale;
    private EditText tvChooseDate;
    private ImageView ivDelete;
    private RelativeLayout rlTheNameBtn;
    private String title;
    /**
     * Gender code sent with the request: "1" for male, "2" for female. It starts as "1", so
     * submitting without touching the radio group sends male.
     */
    private String genderStr = "1" ;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_name_the_test;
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

        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Hides the soft keyboard when the user moves from the text fields to the radio
                // buttons.
                AppKeyBoardMgr.hideInputMethod(NameTheTestActivity.this);
                // A checked id other than the two buttons leaves the previous code unchanged.
                if (i == R.id.rb_male){
                    genderStr = "1" ;
                }else if (i == R.id.rb_female){
                    genderStr ="2" ;
                }

            }
        });

        tvChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏键盘
                AppKeyBoardMgr.hideInputMethod(NameTheTestActivity.this);

                // A new picker is built on every tap. Its callback writes the formatted date into
                // the field and reveals the clear icon, which is hidden until a date exists. The
                // type flags enable only the year, month, day and hour columns, which matches the
                // hour-level format in getTime.
                TimePickerView pvTime = new TimePickerBuilder(NameTheTestActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvChooseDate.setText(getTime(date));
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                }).setType(new boolean[]{true, true, true, true, false, false})
                        .setTitleText("阳历生日")//标题文字
                        .setTitleColor(Color.parseColor("#684F42"))//标题文字颜色
                        .setSubmitColor(Color.parseColor("#684F42"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#684F42"))//取消按钮文字颜色
                        .setLabel("年", "月", "日", "时", null, null)
                        .build();
                pvTime.show();

            }
        });

        // Clearing empties the date text and hides the icon again, so submit then sends an empty
        // date string.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvChooseDate.setText("");
                ivDelete.setVisibility(View.GONE);
            }
        });

        rlTheNameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Surname and given name are required and are checked in that order after
                // trimming. Whitespace-only input counts as empty, and only the first missing
                // field is reported.
                if (TextUtils.isEmpty(etInputSurnames.getText().toString().trim())){
                    AppToastMgr.ToastShortCenter(NameTheTestActivity.this,"请输入您的姓氏");
                    return;
                }
                if (TextUtils.isEmpty(etInputName.getText().toString().trim())){
                    AppToastMgr.ToastShortCenter(NameTheTestActivity.this,"请输入您的名字");
                    return;
                }

                TheNameBean theNameBean = new TheNameBean() ;
                theNameBean.setXing(etInputSurnames.getText().toString().trim());
                // The birth date is optional: the field's trimmed text, possibly empty, is passed
                // to StringUtils.getData without any check here.
                theNameBean.setDateTime(StringUtils.getData(tvChooseDate.getText().toString().trim()));
                // The trimmed given name is stored in the bean's nameLength field.
                theNameBean.setNameLength(etInputName.getText().toString().trim());
                theNameBean.setSex(genderStr);

                // The same bean instance is attached under both "theNameBean" and "theNameBean1".
                // The call is asynchronous, and this activity is not finished here.
                CC.obtainBuilder("ComponentMain")
                        .setActionName("whowen://main/nameDetails")
                        .addParam("theNameBean",theNameBean)
                        .addParam("theNameBean1",theNameBean)
                        .build()
                        .callAsync();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The title is optional. With the null default, the layout's own title text is kept unless
        // a non-empty value arrives; the check is below.
        title = CCUtil.getNavigateParam(NameTheTestActivity.this, "title", null);

        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).statusBarDarkFont(false).init();
        // setNavigationBarColor exists only from API 21 (Lollipop), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.black));
        }

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        theNameBg = findViewById(R.id.the_name_bg);
        etInputSurnames = findViewById(R.id.et_input_surnames);
        etInputName = findViewById(R.id.et_input_name);
        rgGender = findViewById(R.id.rg_gender);
        rbMale = findViewById(R.id.rb_male);
        rbFemale = findViewById(R.id.rb_female);
        tvChooseDate = findViewById(R.id.tv_choose_date);
        ivDelete = findViewById(R.id.iv_delete);
        rlTheNameBtn = findViewById(R.id.rl_the_name_btn);

        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        /*限制输入框的长度*/
        etInputSurnames.addTextChangedListener(new LimitInputTextWatcher(etInputSurnames));
        // Each name field gets its own LimitInputTextWatcher bound to that EditText.
        etInputName.addTextChangedListener(new LimitInputTextWatcher(etInputName));

    }

    @Override
    public INameTheTestContract.Presenter createPresenter() {
        return new NameTheTestPresenter();
    }

    @Override
    public INameTheTestContract.View createView() {
        return this;
    }

    /**
     * Formats to hour precision in the default locale and time zone. For example, 5 March 2000 at
     * 14:30 becomes "2000年03月05日14时"; minutes are dropped.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时");
        return format.format(date);
    }

    @Override
    public void onBackActivity() {
        finish();
    }
}
