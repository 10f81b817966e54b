/*
 * Loads a URL passed in the intent into a WebView under a given title. startVideoWebView puts
 * title and url into extras, getIntentData reads them, initView sets up the page with JavaScript
 * and DOM storage, and initData loads the URL if one was given. The on-screen back button and
 * system back both go through onBackPressed, and onDestroy destroys the WebView.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.aldano.library.base.BaseActivity;
import com.solritec.fqyd.databinding.ActivityVideoTestBinding;

import app.support.ClickUtils;

/**
 * A titled web page (agreements, privacy policy, the list of shared SDKs). Back goes back in the
 * page's history first; close leaves at once.
 */
public class MyVideoPlayActivity extends BaseActivity {

    private ActivityVideoTestBinding binding;
    private String title;
    private String url;

    public static void startVideoWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, MyVideoPlayActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK on the platform; from an activity the page joins the caller's
        // task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public View getContentView() {
        binding = ActivityVideoTestBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData(Intent intent) {
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
    }

    @Override
    public void initView() {
        initStatusBar();
        binding.title.setText(title);
        // The layout's share button is hidden; this screen offers no sharing.
        binding.ibShare.setVisibility(View.GONE);
        WebSettings settings = binding.myWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // an outside browser.
        binding.myWeb.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        // With no url extra the page stays blank rather than loading null.
        if (url != null) {
            binding.myWeb.loadUrl(url);
        }
    }

    @Override
    public void onClickViews() {
        ClickUtils.setThrottledClick(binding.ibBack, v -> onBackPressed());
        ClickUtils.setThrottledClick(binding.ibBackClose, v -> finish());
    }

    @Override
    public void onBackPressed() {
        if (binding.myWeb.canGoBack()) {
            binding.myWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the WebView before the base teardown releases its resources; it must not be
        // touched afterwards.
        binding.myWeb.destroy();
        super.onDestroy();
    }
}
