/*
 * Web-view fragment created for a tab. Factory packs the tab's url, web-navigation flag and link
 * target into arguments, onCreateView reads them to configure and load the page, and handleBack
 * uses the flag to choose between web history and the caller's back action. onCreateView wires
 * LoadingStateListener into the web view client so page loading toggles a loading indicator.
 * onViewCreated stores the web view that handleBack needs, so handleBack must not run before the
 * view exists.
 */
package app.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.WebViewBinding3;
import app.di.AppResources;
import app.extensions.AndroidExtensionsKt;
import app.misc.ActivityAwareFragment;
import app.startup.DeepLinkType;

import com.bradatra.android.mamo.api.model.TabItem;
import com.bradatra.android.mamo.api.model.TabItemLinkTarget;
import com.bradatra.android.mamo.ui.root.TabFragmentFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui2.CustomWebViewClient;

public final class SettingsFragment extends ActivityAwareFragment {

  /**
   * Shared factory instance; the marker constructor just delegates to the no-argument one.
   */
  public static final Factory Companion = new Factory(null);
  /**
   * Assigned in onViewCreated; handleBack throws if it is still unset.
   */
  public WebView webView;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Looked up by id on the inflated root; a missing view fails the not-null check that follows.
    View findViewById = view.findViewById(AppResources.ViewIds.webview);
    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
    this.webView = (WebView) findViewById;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment returns the root and the system attaches it.
    WebViewBinding3 binding = (WebViewBinding3) DataBindingUtil.inflate(inflater, AppResources.LayoutIds.fragment_webview, container, false);
    WebView webView2 = binding.webView;
    Context context = webView2.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    LoadingStateListener loadingStateListener = new LoadingStateListener(binding);
    webView2.setWebViewClient(new CustomWebViewClient(null, context, loadingStateListener, null, 8, null));
    // JavaScript is on for every page this fragment loads.
    webView2.getSettings().setJavaScriptEnabled(true);
    TabItemLinkTarget.Companion companion = TabItemLinkTarget.Companion;
    Bundle arguments = getArguments();
    // Missing arguments or a missing key pass null to getLinkTarget.
    TabItemLinkTarget valueOf = companion.getLinkTarget(arguments != null ? arguments.getString("link_target") : null);
    // Only a null target or WEBVIEW loads the url; any other target leaves the web view empty.
    if (valueOf == null || valueOf == TabItemLinkTarget.WEBVIEW) {
      Bundle arguments2 = getArguments();
      String string = arguments2 != null ? arguments2.getString("url") : null;
      // Without a url nothing is loaded.
      if (string != null) {
        Intrinsics.checkNotNull(webView2);
        Intrinsics.checkNotNull(string);
        AndroidExtensionsKt.loadUrlWithSession(webView2, string, null);
      }
    }
    View root = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    return root;
  }

  // Goes back inside the web view when web navigation is enabled, otherwise runs backAction.
  public final void handleBack(Function0 backAction) {
    Intrinsics.checkNotNullParameter(backAction, "backAction");
    Bundle arguments = getArguments();
    // Null when there are no arguments, and a missing key reads as false; both lead to backAction.
    Boolean valueOf = arguments != null ? Boolean.valueOf(arguments.getBoolean("enable_web_back")) : null;
    if (Intrinsics.areEqual(Boolean.TRUE, valueOf)) {
      WebView canGoBack = this.webView;
      // Throws when called before the view is created, since the field is only set in
      // onViewCreated.
      if (canGoBack == null) {
        Intrinsics.throwUninitializedPropertyAccessException("webView");
        canGoBack = null;
      }
      // With no web history left, control falls through to backAction.
      if (canGoBack.canGoBack()) {
        canGoBack.goBack();
        return;
      }
    }
    backAction.invoke();
  }

  public static final class Factory implements TabFragmentFactory {
    public Factory() {
    }

    public Factory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    @Override
    public boolean isToolbarScrollable() {
      return TabFragmentFactory.Defaults.isToolbarScrollable(this);
    }

    /**
     * The three argument keys must match those read by onCreateView and handleBack. A null
     * web-navigation flag is stored as false by the areEqual check.
     */
    @Override
    public Fragment newInstance(TabItem tabItem, DeepLinkType context) {
      Intrinsics.checkNotNullParameter(tabItem, "tabItem");
      Fragment fragment = new SettingsFragment();
      Bundle bundle = new Bundle();
      bundle.putString("url", tabItem.getUrl());
      bundle.putBoolean("enable_web_back", Intrinsics.areEqual(Boolean.TRUE, tabItem.getWebViewNavigation()));
      bundle.putString("link_target", tabItem.getLinkTarget());
      fragment.setArguments(bundle);
      return fragment;
    }
  }

  /**
   * Kotlin one-argument function handed to the web view client; invoke unboxes its argument, so
   * anything but a non-null Boolean throws.
   */
  public static final class LoadingStateListener extends Lambda implements Function1 {
    public final WebViewBinding3 binding;

    public LoadingStateListener(WebViewBinding3 binding) {
      super(1);
      this.binding = binding;
    }

    /**
     * Mirrors the flag onto the request view's loading indicator: true shows it, false hides it.
     */
    public final void onLoadingChanged(boolean loading) {
      if (loading) {
        this.binding.requestView.setLoadingVisible(true);
      } else {
        this.binding.requestView.setLoadingVisible(false);
      }
    }

    @Override
    public Object invoke(Object obj) {
      onLoadingChanged(((Boolean) obj).booleanValue());
      return Unit.INSTANCE;
    }
  }
}
