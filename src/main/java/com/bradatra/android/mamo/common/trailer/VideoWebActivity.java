/*
 * Shows a web page, given by the intent.extra.url extra, in a VideoEnabledWebView, with a title
 * from intent.extra.title when the layout has a title view. onCreate builds a VideoChromeClient
 * over the non-video layout, the video layout and the web view, and installs it before loading so
 * that JavaScript is already on. It also registers two callbacks: FullscreenListener updates
 * window flags when fullscreen changes, and FinishListener closes the screen when the video ends.
 * Tapping the non-video layout also closes the screen, and back presses go to the chrome client
 * first.
 */
package com.bradatra.android.mamo.common.trailer;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.VideoTrailerBinding;

import app.misc.LayoutRes;

import app.ui.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import video.VideoChromeClient;

public final class VideoWebActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public VideoChromeClient videoEnabledWebChromeClient;

    private static void closeActivity(VideoWebActivity activity, View view) {
        activity.finish();
    }

    @Override
    public boolean shouldInitialize() {
        return false;
    }

    public final VideoChromeClient getVideoEnabledWebChromeClient() {
        return this.videoEnabledWebChromeClient != null ? this.videoEnabledWebChromeClient : null;
    }

    public final void setVideoEnabledWebChromeClient(VideoChromeClient videoChromeClient) {
        this.videoEnabledWebChromeClient = videoChromeClient;
    }

    @Override
    public void onBackPressed() {
        // Relies on onCreate having stored the client; the activity's own back handling runs only
        // when the chrome client did not consume the press.
        if (!this.getVideoEnabledWebChromeClient().handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoTrailerBinding binding = DataBindingUtil.setContentView(this, LayoutRes.video_web_activity);
        binding.nonVideoLayout.setOnClickListener(view -> closeActivity(this, view));
        // The title view is checked for null because a data-binding field is null when the
        // inflated layout lacks that view.
        if (binding.title != null) {
            binding.title.setText(this.getIntent().getStringExtra("intent.extra.title"));
        }

        RelativeLayout nonVideoLayout = binding.nonVideoLayout;
        RelativeLayout videoLayout = binding.videoLayout;
        VideoEnabledWebView videoView = binding.videoEnabledWebView;
        VideoChromeClient videoChromeClient = new VideoChromeClient(nonVideoLayout, videoLayout, videoView);
        videoChromeClient.setFullscreenListener(new FullscreenListener());
        this.setVideoEnabledWebChromeClient(videoChromeClient);
        // Must come before loadUrl, because the overridden setWebChromeClient enables JavaScript
        // and gesture-free playback for the first page load.
        videoView.setWebChromeClient(this.getVideoEnabledWebChromeClient());
        videoView.setOnVideoPlaybackEnded(new FinishListener());
        String url = this.getIntent().getStringExtra("intent.extra.url");
        // With no URL extra the web view stays empty, but the activity remains open.
        if (url != null) {
            videoView.loadUrl(url);
        }
    }

    public static final class Companion {

        public Companion() {}
    }

    public final class FullscreenListener extends Lambda implements Function1 {

        public FullscreenListener() {
            super(1);
        }

        public final void onFullscreenChanged(boolean fullscreen) {
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, so leaving fullscreen in
            // landscape closes the screen; the window-flag updates below still run afterwards.
            if (!fullscreen && VideoWebActivity.this.getResources().getConfiguration().orientation == 2) {
                VideoWebActivity.this.finish();
            }

            int newUiOptions;
            View windowDecor;
            if (fullscreen) {
                // keep the screen on and hide the status bar while in fullscreen
                Window window = VideoWebActivity.this.getWindow();
                WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.flags |= 128;
                attrs.flags |= 1024;
                window.setAttributes(attrs);
                newUiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE;
                VideoWebActivity.this.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
            } else {
                Window window = VideoWebActivity.this.getWindow();
                WindowManager.LayoutParams attrs = window.getAttributes();
                // -129 is ~128 and -1025 is ~1024, so these two lines clear exactly the bits set
                // in the fullscreen branch.
                attrs.flags &= -129;
                attrs.flags &= -1025;
                window.setAttributes(attrs);
                newUiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
                VideoWebActivity.this.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
            }

        }

        @Override
        public Object invoke(Object value) {
            // Unboxes the Boolean passed by the chrome client and returns Unit, as Kotlin's
            // Function1 interface requires.
            this.onFullscreenChanged((Boolean)value);
            return Unit.INSTANCE;
        }
    }

    public final class FinishListener extends Lambda implements Function0 {
        public FinishListener() {
            super(0);
        }

        public final void finishActivity() {
            VideoWebActivity.this.finish();
        }

        @Override
        public Object invoke() {
            this.finishActivity();
            return Unit.INSTANCE;
        }
    }
}
