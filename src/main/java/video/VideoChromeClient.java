/*
 * WebView calls onShowCustomView when a page enters fullscreen and onHideCustomView when it
 * leaves. videoView and videoViewCallback hold the fullscreen state between the two calls, and
 * handleBackPressed leaves fullscreen through the same path.
 */
package video;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import kotlin.jvm.functions.Function1;

/**
 * Chrome client that shows a page's fullscreen video: the video view goes into videoLayout, which
 * replaces nonVideoLayout on screen until fullscreen is left. The fullscreen listener is told of
 * each change.
 */
public final class VideoChromeClient extends WebChromeClient {
    public final View nonVideoLayout;
    public final ViewGroup videoLayout;
    public final View webView;

    public Function1<Boolean, ?> fullscreenListener;
    public View videoView;
    public CustomViewCallback videoViewCallback;

    public VideoChromeClient(View nonVideoLayout, ViewGroup videoLayout, View webView) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.webView = webView;
    }

    public final void setFullscreenListener(Function1<Boolean, ?> listener) {
        fullscreenListener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        videoView = view;
        videoViewCallback = callback;
        // INVISIBLE rather than GONE keeps the page's layout in place while the video covers it.
        nonVideoLayout.setVisibility(View.INVISIBLE);
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        if (fullscreenListener != null) {
            fullscreenListener.invoke(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // A hide with no video shown does nothing, so a second hide returns at once.
        if (videoView == null) {
            return;
        }
        videoLayout.setVisibility(View.INVISIBLE);
        videoLayout.removeView(videoView);
        nonVideoLayout.setVisibility(View.VISIBLE);
        if (videoViewCallback != null) {
            // Tells the WebView the fullscreen view is gone, after the view has been removed and
            // the page shown again.
            videoViewCallback.onCustomViewHidden();
        }
        // Cleared before the listener runs, so handleBackPressed returns false until the next
        // show.
        videoView = null;
        videoViewCallback = null;
        if (fullscreenListener != null) {
            fullscreenListener.invoke(false);
        }
    }

    /** Back leaves fullscreen first: true when it did so, false when there was nothing to leave. */
    public final boolean handleBackPressed() {
        if (videoView == null) {
            return false;
        }
        onHideCustomView();
        return true;
    }
}
