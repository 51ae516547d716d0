/*
 * Loads pages into a WebView that is configured and handed to the ad module's status processor
 * before anything loads. An explicit URL passed to start() takes precedence over the type extra.
 * The WebView is destroyed when the screen closes.
 */
package com.zz.timeapp.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sztle.admodule.outstatus.AppStatusProcessor;
import com.zz.timeapp.base.BaseActivity;
import com.zz.timeapp.databinding.ActivityWebBinding;

/**
 * Shows the user agreement or privacy policy, picked by the "type" extra, or the title and URL
 * given to start().
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";

    /**
     * Puts the title and URL extras. initView checks only for the URL key, so an intent built here
     * skips the type lookup even if a type extra is also set.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected ActivityWebBinding getViewBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        binding.ivBack.setOnClickListener(v -> finish());

        initWebView(binding.webView);

        AppStatusProcessor.statusEnterPrivacyWebPage(binding.webView);

        // A missing type defaults to 0, the user agreement; any value other than 0 selects the
        // privacy policy.
        int type = getIntent().getIntExtra("type", 0);

        if (getIntent().hasExtra(EXTRA_URL)) {
            binding.tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
            binding.webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        } else if (type == 0) {
            binding.tvTitle.setText("用户协议");
            binding.webView.loadUrl("http://policy.example/xy/user_policy.html?p=YOUR_APP_ID");
        } else {
            binding.tvTitle.setText("隐私政策");
            binding.webView.loadUrl("http://policy.example/xy/privacy_policy.html?p=YOUR_APP_ID");
        }

    }

    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays the page out at its viewport width and zooms out
        // to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // Enable cache

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the base class teardown runs.
        if (binding.webView != null) {
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
