/*
 * Drives a WebView's page lifecycle for the host screen. It reports loading start and end through
 * onLoadingChanged, errors as a flag plus message through errorCallback, and URL and resource
 * events to the SectionAdapter; each of these may be null. After a page finishes, it rewrites
 * new-window links to a "browser:" scheme and stretches the WebView to the screen height. Every
 * navigation is intercepted: "browser:" URLs go to an external http or https app, and all others
 * load back into the same WebView.
 */
package ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import app.events.SectionAdapter;
import com.bradatra.android.mamo.common.extensions.ContextExtensions;
import app.extensions.LoggingExtensions;
import app.res.StringRes;
import app.localization.LocalizationExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CustomWebViewClient extends WebViewClient {
    public final SectionAdapter webListener;
    public final Function2 errorCallback;
    public final Function1 onLoadingChanged;
    public final Context context;
    /**
     * Set only in onPageFinished and never cleared here, so it means at least one page has
     * finished.
     */
    public boolean pageLoaded;
    public static final CustomWebViewClient.Companion companion = new CustomWebViewClient.Companion((DefaultConstructorMarker)null);

    public final boolean getPageLoaded() {
        return this.pageLoaded;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageStarted(view, url, favicon);
        Function1 loadingCallback = this.onLoadingChanged;
        if (loadingCallback != null) {
            loadingCallback.invoke(true);
        }

        // Each new page first reports no error with a null message, so a previous failure is
        // signalled as cleared before the load proceeds.
        Function2 errorHandler = errorCallback;
        if (errorHandler != null) {
            errorHandler.invoke(false, null);
        }

        if (webListener != null) {
            webListener.onPageUrlChanged(url);
        }
    }

    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(view, url);
        Function1 loadingCallback = onLoadingChanged;
        if (loadingCallback != null) {
            loadingCallback.invoke(false);
        }

        // Links that open a new window are redirected through the "browser:" scheme so they leave the WebView.
        view.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];console.log(link.href);var target = link.getAttribute('target'); if (target && (target == '_blank' || target == 'blank')) {link.setAttribute('target','_self');link.href = 'browser:'+link.href;console.log(link.href);}}} var iframe = document.getElementsByTagName('iframe')[0]; if(iframe) { var iframeDoc = iframe.contentWindow.document; if(iframeDoc){var allIFrameLinks = iframeDoc.getElementsByTagName('a'); if (allIFrameLinks){var i;for (i=0; i<allIFrameLinks.length; i++) {var link = allIFrameLinks[i];console.log(link.href); var target = link.getAttribute('target'); if (target && (target == '_blank' || target == 'blank')){link.setAttribute('target','_self');link.href = 'browser:'+link.href;console.log(link.href);}}}}} null");
        // The height comes from the activity behind the constructor's context and replaces the
        // layout's height. On a 1080x1920 display the WebView becomes 1920 pixels tall.
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = ContextExtensions.getActivity(this.context);
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
        this.pageLoaded = true;
    }

    /**
     * This overload also fires for failed subresources, which are ignored; only a failed main
     * frame flags the page as errored. Details are dropped in favor of one localized message, which
     * is null when no context is available.
     */
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (!request.isForMainFrame()) {
            return;
        }
        String errorMsg = null;
        if (view != null) {
            Context cxt = view.getContext();
            if (cxt != null) {
                errorMsg = LocalizationExtensionsKt.getLocalizedString(cxt, StringRes.error_unknown_error);
            }
        }

        Function2 errorHandler = this.errorCallback;
        if (errorHandler != null) {
            errorHandler.invoke(true, errorMsg);
        }

    }

    /**
     * Unlike the overload above, this one has no main-frame check. The code, description and
     * failing URL are ignored, and the same localized message is sent.
     */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        String errorMsg = null;
        if (view != null) {
            Context cxt = view.getContext();
            if (cxt != null) {
                errorMsg = LocalizationExtensionsKt.getLocalizedString(cxt, StringRes.error_unknown_error);
            }
        }

        Function2 errorHandler = this.errorCallback;
        if (errorHandler != null) {
            errorHandler.invoke(true, errorMsg);
        }

    }

    /**
     * Forwards only the view, not the URL, to the listener, and skips the call when either view or
     * listener is null.
     */
    public void onLoadResource(WebView view, String url) {
        if (view != null && this.webListener != null) {
            this.webListener.onResourceLoaded(view);
        }

        super.onLoadResource(view, url);
    }

    /**
     * Returning true in both branches keeps the WebView from navigating on its own. "browser:"
     * links leave the app, and every other URL is reloaded explicitly through loadUrl.
     */
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        String url = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        LoggingExtensions.logInfo((Object)this, "web_view_url: " + request.getUrl());
        if (StringsKt.startsWith(url, "browser:", true)) {
            String externalUrl = url.substring(8);
            Intrinsics.checkNotNullExpressionValue(externalUrl, "substring(...)");
            openInBrowser(externalUrl);
        } else {
            view.loadUrl(url);
        }

        return true;
    }

    /**
     * Deprecated String overload with the same routing as the request-based one.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        LoggingExtensions.logInfo((Object)this, "web_view_url: " + url);
        if (StringsKt.startsWith(url, "browser:", true)) {
            String externalUrl = url.substring(8);
            Intrinsics.checkNotNullExpressionValue(externalUrl, "substring(...)");
            openInBrowser(externalUrl);
        } else {
            view.loadUrl(url);
        }

        return true;
    }

    /**
     * Only http and https links are opened. Any other scheme, or a URL with no scheme, is dropped
     * without notice. The intent is limited to browsable targets and started from the
     * constructor's context.
     */
    private void openInBrowser(String externalUrl) {
        Uri webAddress = Uri.parse(externalUrl);
        String scheme = webAddress.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW", webAddress);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        ContextCompat.startActivity(context, intent, null);
    }

    /**
     * Only context is required; the listener and both callbacks may be null, and each use checks
     * for that.
     */
    public CustomWebViewClient(SectionAdapter webListener, Context context, Function1 onLoadingChanged, Function2 errorCallback) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.webListener = webListener;
        this.context = context;
        this.onLoadingChanged = onLoadingChanged;
        this.errorCallback = errorCallback;
    }

    // Bits set in the mask replace the matching optional arguments with null.
    public CustomWebViewClient(SectionAdapter webListener, Context context, Function1 onLoadingChanged, Function2 errorCallback, int mask, DefaultConstructorMarker marker) {
        // The value 2, for context, is never tested because context is required. For example, mask
        // 9 (1+8) drops the listener and errorCallback but keeps onLoadingChanged.
        this((mask & 1) != 0 ? null : webListener, context, (mask & 4) != 0 ? null : onLoadingChanged, (mask & 8) != 0 ? null : errorCallback);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
