/*
 * Hosts a web page in a JavaScript-bridge WebView and lets that page call back into the app.
 * initView reads the "url" navigation parameter, decides from its showtitle query parameter
 * whether the header bar is visible, finds the views and configures the WebView. refreshData then
 * loads that URL, so it depends on initView having found and set up the WebView first. The page's
 * JavaScript can ask the app to close, start login or open a native screen through registered
 * handlers. The WebView client switches between the loading, content, error and no-network views
 * as loading progresses.
 */
package com.callenia.component_jsbridge.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponentCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.gzsll.jsbridge.WVJBWebView;
import com.gzsll.jsbridge.WVJBWebViewClient;
import com.callenia.common_base.base.BaseMvpActivity;
import com.callenia.common_base.utils.StringUtils;
import com.callenia.component_jsbridge.R;
import com.callenia.component_jsbridge.contract.IWebViewContract;
import com.callenia.component_jsbridge.presenter.WebViewPresenter;
import com.jingewenku.abrahamcaijin.commonutil.klog.KLog;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseMvpActivity<IWebViewContract.View, IWebViewContract.Presenter> implements IWebViewContract.View {
    private WVJBWebView webView;
    private String url;
    private ImageView ivBack;
    private TextView tvTitle;
    private RelativeLayout mRlTitle;
    private String isShowTitle;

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
        showLoadingView();
        // Falls back to an empty string when the call carried no "url" parameter.
        url = CCUtil.getNavigateParam(this, "url", "");
        // For example, a url ending in "?showtitle=true" yields "true", which shows the header in
        // initWebView.
        isShowTitle = StringUtils.getUrlParameter(url, "showtitle");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        mRlTitle = findViewById(R.id.rl_title);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        initWebView();
    }

    @Override
    protected void refreshData() {
        loadUrl(url);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    public IWebViewContract.Presenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public IWebViewContract.View createView() {
        return this;
    }

    @Override
    public void initWebView() {
        KLog.e("init", "执行");
        // Only the exact string "true" shows the header, so any other value such as "TRUE" or "1"
        // hides it.
        if (isShowTitle.equals("true")) {
            mRlTitle.setVisibility(View.VISIBLE);
        } else {
            mRlTitle.setVisibility(View.GONE);
        }
        webView.getSettings().setJavaScriptEnabled(true);//网页可以执行JavaScript
        webView.getSettings().setAllowFileAccess(true); // 允许访问文件
        webView.getSettings().setDomStorageEnabled(true); //开启本地DOM存储
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On an https page, http sub-resources are blocked instead of loaded.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);//https 页面不加载 http 内容
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // The "back" handler closes the activity whatever data the page sends.
        webView.registerHandler("back", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback callback) {
                finish();
            }
        });
        webView.registerHandler("login", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback callback) {

                // Starts the login component asynchronously. Whatever result comes back,
                // successful or not, a broadcast with the extra clossAll set to 1 is sent to the
                // action below.
                CC.obtainBuilder("ComponentLogin")
                        .setActionName("whowen://login")
                        .build()
                        .callAsync(new IComponentCallback() {
                            @Override
                            public void onResult(CC cc, CCResult result) {
                                Intent intent = new Intent("com.callenia.common_base.base.BaseActivity");
                                intent.putExtra("clossAll", 1);
                                cc.getContext().sendBroadcast(intent);
                            }
                        });
            }

        });
        webView.registerHandler("openNativeUrl", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // Expects a JSON object with a "uri" field, and returns without calling any
                // component if that field is missing. Otherwise the uri is used unchanged as the
                // action name of a synchronous call to ComponentApp.
                JSONObject object = (JSONObject) data;
                String uri = "";
                try {
                    uri = object.getString("uri");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                CC.obtainBuilder("ComponentApp")
                        .setActionName(uri)
                        .build()
                        .call();
            }

        });
        webView.setWebViewClient(new WVJBWebViewClient(webView) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Above KitKat the finished page's title is read directly. On KitKat and older, a
                // chrome client is installed at this point instead, so only titles reported after
                // this update the header.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    tvTitle.setText(view.getTitle());
                } else {
                    getTitle(view);
                }

                // Runs on every finished page load and replaces the loading view that initView
                // showed.
                showContentView();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload runs only on API 23 and later, and it runs for a failure of any
                // resource, not just the main page. So one broken image also replaces the page
                // with the error view.
                super.onReceivedError(view, request, error);
                showErrorView();

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the load, so the page stays unshown and the
                // no-network view takes its place.
                super.onReceivedSslError(view, handler, error);
                showNoNetworkView();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }


        });


    }

    private void getTitle(WebView view) {
        view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.e("title", title);
                tvTitle.setText(title);
            }
        });

    }


    @Override
    public void loadUrl(String url) {
        KLog.e("load", "执行");
        webView.loadUrl(url);


    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history and closes the activity only when there
        // is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onBackActivity() {
        finish();

    }

}
