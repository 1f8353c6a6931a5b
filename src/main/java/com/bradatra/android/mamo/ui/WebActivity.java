/*
 * Activity that shows one web page, whose address must arrive in the "intent.extra.url" extra, in
 * a WebView under a toolbar. onCreate inflates the layout into binding, sets up the toolbar,
 * enables JavaScript and DOM storage, installs the inner WebClient and loads the URL. WebClient
 * keeps every navigation inside this view: it finishes the activity on the return address and
 * reroutes PDF URLs. It also toggles requestView's loading indicator as pages start and finish.
 * Back first walks the page history, and the toolbar's home button closes the activity.
 */
package com.bradatra.android.mamo.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.ThemedActivity;
import app.databinding.WebToolbarBinding;
import app.extensions.LoggingExtensions;
import app.localization.LocalizationExtensionsKt;
import app.res.StringRes;
import app.di.AppStrings;
import app.di.LayoutIds;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebActivity extends ThemedActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreate. Each later use checks it and throws if it is read before that
     * assignment.
     */
    public WebToolbarBinding binding;

    /**
     * Static accessor through which WebClient reads the outer activity's binding field.
     */
    public static final WebToolbarBinding access$getBinding$p(WebActivity activity) {
        return activity.binding;
    }

    public boolean usesHomeUpNavigation() {
        return false;
    }

    /** Opened before sign-in too (Welcome's footer link, the register screen's Terms). */
    @Override
    public boolean shouldInitialize() {
        return false;
    }

    @Override
    public void onBackPressed() {
        WebToolbarBinding currentBinding = this.binding;
        WebToolbarBinding backBinding = null;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        // While the WebView has history, back steps one page back instead of leaving. Only on the
        // first page does the default back handling run.
        if (currentBinding.webView.canGoBack()) {
            WebToolbarBinding latestBinding = this.binding;
            if (latestBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                backBinding = latestBinding;
            }
            backBinding.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object result;
        super.onCreate(savedInstanceState);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, LayoutIds.activity_webview_layout);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(...)");
        // The layout must produce a WebToolbarBinding, otherwise this cast throws
        // ClassCastException.
        this.binding = (WebToolbarBinding) contentView;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            contentView = null;
        }
        setSupportActionBar(((WebToolbarBinding) contentView).toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // The title and up arrow are set only when an action bar exists after setSupportActionBar.
        if (supportActionBar != null) {
            setTitle(LocalizationExtensionsKt.getLocalizedString(this, AppStrings.app_name));
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        WebToolbarBinding settingsBinding = this.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding = null;
        }
        WebSettings settings = settingsBinding.webView.getSettings();
        // JavaScript and DOM storage are both off by default in a WebView, so pages needing either
        // would not work without these two calls.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Pages receive the default user agent with the fixed suffix joined directly onto its end.
        settings.setUserAgentString(settings.getUserAgentString() + "tellux_webview");
        WebToolbarBinding clientBinding = this.binding;
        if (clientBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            clientBinding = null;
        }
        // The client is installed before loadUrl, so onPageStarted already shows the loading
        // indicator for the first page.
        clientBinding.webView.setWebViewClient(new WebClient());
        // Missing extras and a missing URL both fall through to the IllegalStateException, so
        // every caller must pass the URL extra.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String url = extras.getString("intent.extra.url");
            if (url != null) {
                WebToolbarBinding urlBinding = this.binding;
                if (urlBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    urlBinding = null;
                }
                urlBinding.webView.loadUrl(url);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            if (result != null) {
                return;
            }
        }
        throw new IllegalStateException("URL is missing".toString());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelected;
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the activity instead of navigating to a parent screen.
            case android.R.id.home:
                finish();
                onOptionsItemSelected = true;
                break;
            default:
                onOptionsItemSelected = super.onOptionsItemSelected(item);
                break;
        }
        return onOptionsItemSelected;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Keeps all navigation of the WebView inside this activity, and drives the loading indicator
     * and the error page.
     */
    public final class WebClient extends WebViewClient {
        public WebClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String target;
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(request, "request");
            // Logs every intercepted URL, including the return address.
            LoggingExtensions.logInfo(this, "web_view_url: " + request.getUrl());
            String requestUrl = request.getUrl().toString();
            Intrinsics.checkNotNullExpressionValue(requestUrl, "toString(...)");
            // The return address closes the web view and goes back to the app
            if (StringsKt.startsWith(requestUrl, "https://www.return.to.app", false)) {
                WebActivity.this.finish();
            } else {
                String requestUrlText = request.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(requestUrlText, "toString(...)");
                // PDF files are opened through an online document viewer
                if (StringsKt.endsWith(requestUrlText, ".pdf", false)) {
                    target = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + request.getUrl();
                } else {
                    target = request.getUrl().toString();
                }
                view.loadUrl(target);
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String target;
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            LoggingExtensions.logInfo(this, "web_view_url: " + url);
            if (StringsKt.startsWith(url, "https://www.return.to.app", false)) {
                WebActivity.this.finish();
            } else {
                if (StringsKt.endsWith(url, ".pdf", false)) {
                    target = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + url;
                } else {
                    target = url;
                }
                view.loadUrl(target);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            super.onPageFinished(view, url);
            WebToolbarBinding pageBinding = WebActivity.access$getBinding$p(WebActivity.this);
            if (pageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pageBinding = null;
            }
            pageBinding.requestView.setLoadingVisible(false);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            super.onPageStarted(view, url, favicon);
            WebToolbarBinding pageBinding = WebActivity.access$getBinding$p(WebActivity.this);
            if (pageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pageBinding = null;
            }
            pageBinding.requestView.showLoading();
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError error) {
            String localizedString = LocalizationExtensionsKt.getLocalizedString(WebActivity.this, StringRes.error_unknown_error);
            if (webView != null && webResourceRequest.isForMainFrame()) {
                webView.loadUrl("");
                webView.loadData("<p style=\"text-align:center\">" + localizedString + "</p>", "text/html", "UTF-8");
            }
        }
    }
}
