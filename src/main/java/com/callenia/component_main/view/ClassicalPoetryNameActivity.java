/*
 * Collects the inputs for naming from classical texts: a surname, an optional solar birth date and
 * hour, a gender and a word-taking mode. The title passed by navigation picks the background image
 * and the example prompt. Pressing the name button checks for a surname, then calls the
 * presenter's getVip(true); refreshData calls getVip(false). When the presenter calls
 * setStartIntent, the form is packed into a TheNameBean and sent, with the title, through CC to
 * the classical poetry name list action.
 */
package com.callenia.component_main.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.model.usermodel.TheNameBean;
import com.callenia.common_base.utils.StringUtils;
import com.callenia.common_base.widget.view.LimitInputTextWatcher;
import com.callenia.component_main.R;
import com.callenia.component_main.contract.IClassicalPoetryNameContract;
import com.callenia.component_main.presenter.ClassicalPoetryNamePresenter;
import com.jingewenku.abrahamcaijin.commonutil.AppKeyBoardMgr;
import com.jingewenku.abrahamcaijin.commonutil.AppToastMgr;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ClassicalPoetryNameActivity extends BaseMvpActivity<IClassicalPoetryNameContract.View, IClassicalPoetryNameContract.Presenter > implements IClassicalPoetryNameContract.View {
    /**
     * Gender code sent in the bean: "1" for male (the default), "2" for female.
     */
    private String genderStr = "1";
    /**
     * Word-taking code built in setStartIntent; it keeps its last value when the label matches
     * none of the three options.
     */
    private String position = "";
    private String title;
    /**
     * Index of the last chosen word-taking option, so the picker reopens on that row; it starts at
     * 0.
     */
    private int quzi;
    /**
     * Options for the word-taking picker, filled by initData with three labels whose text
     * setStartIntent maps back to codes.
     */
    private List<String> data;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView theNameBg;
    private EditText etInputSurnames;
    private TextView tvChooseDate;
    private ImageView ivDelete;
    private RadioGroup rgGender;
    private RadioButton rbMale;
    private RadioButton rbFemale;
    private LinearLayout llBooks;
    private TextView tvBooks;
    private TextView tvTakeTheWord;
    private TextView tvPromptContent;
    private RelativeLayout rlTheNameBtn;

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it does not cover the bottom picker.
                AppKeyBoardMgr.hideInputMethod(ClassicalPoetryNameActivity.this);
                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(ClassicalPoetryNameActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        tvChooseDate.setText(getTime(date));
                        ivDelete.setVisibility(View.VISIBLE);

                    }
                })
                        //年月日时分秒 的显示与否，不设置则默认全部显示
                        .setType(new boolean[]{true, true, true, true, false, false})
                        .setTitleText("阳历生日")
                        .setTitleColor(Color.parseColor("#684F42"))
                        .setSubmitColor(Color.parseColor("#684F42"))
                        .setCancelColor(Color.parseColor("#684F42"))
                        .setLabel("年", "月", "日", "时", null, null)
                        .build();
                pvTime.show();

            }
        });

        // Clearing the date also hides the delete icon, so it is visible only while a date is
        // shown.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChooseDate.setText("");
                ivDelete.setVisibility(View.GONE);

            }
        });
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                AppKeyBoardMgr.hideInputMethod(ClassicalPoetryNameActivity.this);
                // Any other checked id leaves genderStr unchanged.
                if (checkedId == R.id.rb_male) {
                    genderStr = "1";
                } else if (checkedId == R.id.rb_female) {
                    genderStr = "2";
                }

            }
        });
        tvTakeTheWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppKeyBoardMgr.hideInputMethod(ClassicalPoetryNameActivity.this);
                //条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(ClassicalPoetryNameActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = data.size() > 0
                                ? data.get(options1)
                                : "";
                        // The chosen index is kept so setSelectOptions(quzi) selects it on the
                        // next open.
                        quzi = options1;
                        tvTakeTheWord.setText(tx);

                    }
                })
                        .setTextColorCenter(getResources().getColor(R.color.black))
                        .setContentTextSize(18)
                        .setSubCalSize(18)
                        .setTitleText("取字")
                        .setTitleColor(Color.parseColor("#684F42"))
                        .setSubmitColor(Color.parseColor("#684F42"))
                        .setCancelColor(Color.parseColor("#684F42"))
                        .setSelectOptions(quzi)
                        .build();
                // The list is set after build and before show, so the picker has its single column
                // of data when it appears.
                pvOptions.setPicker(data);
                pvOptions.show();
            }
        });
        rlTheNameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A surname that is blank after trimming stops the flow with a toast; the date and
                // word-taking mode are not checked.
                if (TextUtils.isEmpty(etInputSurnames.getText().toString().trim())) {
                    AppToastMgr.ToastShortCenter(ClassicalPoetryNameActivity.this, "请输入您的姓氏");
                } else {
                    mPresenter.getVip(true);
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title comes from the CC navigation parameters and is null when none was passed.
        title = CCUtil.getNavigateParam(this, "title", null);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true)
               .statusBarColor(R.color.black)
                .statusBarDarkFont(false);
        immersionBar.init();
        // A navigation bar colour can only be set from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置底部导航栏颜色
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }
        ivBack = this.findViewById(R.id.iv_back);
        tvTitle = this.findViewById(R.id.tv_title);
        theNameBg = this.findViewById(R.id.the_name_bg);
        etInputSurnames = this.findViewById(R.id.et_input_surnames);
        tvChooseDate = this.findViewById(R.id.tv_choose_date);
        ivDelete = this.findViewById(R.id.iv_delete);
        rgGender = this.findViewById(R.id.rg_gender);
        rbMale = this.findViewById(R.id.rb_male);
        rbFemale = this.findViewById(R.id.rb_female);
        llBooks = this.findViewById(R.id.ll_books);
        tvBooks = this.findViewById(R.id.tv_books);
        tvTakeTheWord = this.findViewById(R.id.tv_take_the_word);
        tvPromptContent = this.findViewById(R.id.tv_prompt_content);
        rlTheNameBtn = this.findViewById(R.id.rl_the_name_btn);
        // Each known title sets its own background and prompt example; a missing or unmatched
        // title keeps the layout defaults.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            if (title.equals("唐诗起名")) {
                theNameBg.setImageDrawable(getResources().getDrawable(R.mipmap.bg_ts_img));
                tvPromptContent.setText("取字方式相邻如赵春晖：出自“报得三春晖”");
            } else if (title.equals("宋词起名")) {
                theNameBg.setImageDrawable(getResources().getDrawable(R.mipmap.bg_sc_img));
                tvPromptContent.setText("取字方式相邻如赵溪南：出自“归路指、玉溪南馆”");
            } else if (title.equals("儒典起名")) {
                theNameBg.setImageDrawable(getResources().getDrawable(R.mipmap.bg_rd_img));
                tvPromptContent.setText("取字方式相邻如赵德辉：出自“故德辉动于内”");
            } else if (title.equals("道经佛经")) {
                theNameBg.setImageDrawable(getResources().getDrawable(R.mipmap.bg_ddj_img));
                tvPromptContent.setText("取字方式相邻如赵于渊：出自“鱼不可脱于渊”");
            }
        }
        etInputSurnames.addTextChangedListener(new LimitInputTextWatcher(etInputSurnames));
        // The option list is built only here, before any picker can be opened.
        initData();
    }

    private void initData() {
        data = new ArrayList<>();
        data.add("不限");
        data.add("头尾");
        data.add("相邻");
    }

    @Override
    protected void refreshData() {
        // The base view is put into loading before the presenter call, and the loadFinish or
        // showNetError callbacks change it afterwards.
        showLoading();
        mPresenter.getVip(false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_classical_poetry_name;
    }

    @Override
    public IClassicalPoetryNameContract.Presenter createPresenter() {
        return new ClassicalPoetryNamePresenter();
    }

    @Override
    public IClassicalPoetryNameContract.View createView() {
        return this;
    }

    /**
     * Formats year, month, day and hour as zero-padded numbers, each followed by its Chinese unit
     * character; the same text is read back in setStartIntent.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时");
        return format.format(date);
    }

    @Override
    public void onBackActivity() {
        finish();
    }

    /**
     * 显示加载等待dialog
     */
    @Override
    public void showLoading() {
        showLoadingView();
    }

    /**
     * 显示网络错误
     */
    @Override
    public void showNetError() {
        showErrorView();
    }

    /**
     * 加载结束
     */
    @Override
    public void loadFinish() {
        showContentView();
    }

    @Override
    public void setStartIntent() {
        // All fields are read from the views when this runs, so edits made after the button press
        // are included.
        TheNameBean theNameBean = new TheNameBean();
        theNameBean.setXing(etInputSurnames.getText().toString().trim());
        theNameBean.setDateTime(StringUtils.getData(tvChooseDate.getText().toString().trim()));
        theNameBean.setSex(genderStr);
        // Maps the picker label to a code: "头尾" to "1", "相邻" to "2", "不限" to an empty string.
        if (tvTakeTheWord.getText().toString().equals("头尾")) {
            position = "1";
        } else if (tvTakeTheWord.getText().toString().equals("相邻")) {
            position = "2";
        } else if (tvTakeTheWord.getText().toString().equals("不限")) {
            position = "";
        }
        theNameBean.setPosition(position);
        // The call is asynchronous and its result is ignored; the bean and title go to the
        // classical poetry name list action of ComponentMain.
        CC.obtainBuilder("ComponentMain")
                .setActionName("whowen://main/classicalPoetryNameList")
                .addParam("theNameBean", theNameBean)
                .addParam("title", title)
                .build()
                .callAsync();
    }
}
