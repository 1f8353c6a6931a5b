/*
 * Extends WebView so that a page's HTML5 video can report its end to native code through one
 * JavaScript bridge object named _VideoEnabledWebView. Every loadUrl first registers the bridge
 * once. Setting a chrome client turns on JavaScript and media playback without a user gesture.
 * injectVideoEndListener hooks the page's first video element so that its ended event calls
 * notifyVideoEnd, which runs the onVideoPlaybackEnded callback.
 */
package com.bradatra.android.mamo.common.trailer;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import video.VideoChromeClient;

public final class VideoEnabledWebView extends WebView {

    public boolean javascriptInterfaceAdded;
    public Function0 onVideoPlaybackEnded;
    public VideoChromeClient videoWebChromeClient;

    public VideoEnabledWebView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VideoEnabledWebView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }

    public final void ensureJavascriptInterface() {
        // The flag keeps the bridge from being registered twice; because registration comes before
        // super.loadUrl, the object is there for the page being loaded.
        if (!this.javascriptInterfaceAdded) {
            this.addJavascriptInterface(new JsInterface(), "_VideoEnabledWebView");
            this.javascriptInterfaceAdded = true;
        }
    }

    public final void injectVideoEndListener() {
        WebSettings settings = this.getSettings();
        // Does nothing until JavaScript is enabled, which setWebChromeClient does. Injecting again
        // on the same page adds no second listener, because redeclaring a var without a value
        // keeps its old element.
        if (settings.getJavaScriptEnabled()) {
            // hooks the page's first <video> element so that its end is reported through the JavaScript interface
            String js = "javascript:" +
                    "var _ytrp_html5_video_last;" +
                    "var _ytrp_html5_video = document.getElementsByTagName('video')[0];" +
                    "if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {" +
                        "_ytrp_html5_video_last = _ytrp_html5_video;" +
                        "function _ytrp_html5_video_ended() {" +
                            "_VideoEnabledWebView.notifyVideoEnd();" +
                        "}" +
                        "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);" +
                        "_ytrp_html5_video.setAttribute('controlsList', 'nodownload noremoteplayback');" +
                    "}";
            this.loadUrl(js);
        }
    }

    public final Function0 getOnVideoPlaybackEnded() {
        return this.onVideoPlaybackEnded;
    }

    @Override
    public void loadUrl(String urlString) {
        // This also runs for the javascript: URL that injectVideoEndListener loads, where the flag
        // makes the call do nothing.
        this.ensureJavascriptInterface();
        super.loadUrl(urlString);
    }

    public final void setOnVideoPlaybackEnded(Function0 callback) {
        this.onVideoPlaybackEnded = callback;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Only a VideoChromeClient is remembered, but any client still gets JavaScript and
        // gesture-free playback enabled.
        if (client instanceof VideoChromeClient) this.videoWebChromeClient = (VideoChromeClient)client;
        super.setWebChromeClient(client);
    }

    public final class JsInterface {

        @JavascriptInterface
        public final Unit notifyVideoEnd() {
            Function0 onPlaybackEndedCallback = VideoEnabledWebView.this.getOnVideoPlaybackEnded();
            if (onPlaybackEndedCallback != null) {
                onPlaybackEndedCallback.invoke();
                return Unit.INSTANCE;
            } else {
                return null;
            }
        }
    }
}
