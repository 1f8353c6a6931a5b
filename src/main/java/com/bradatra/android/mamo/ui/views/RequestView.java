/*
 * Provides a container that shows one of several states at a time: caller-supplied content, a
 * loading spinner or an error panel with title, message, icon and toolbar. Every show method first
 * calls hideAllViews and then makes only its own views visible, so the states never overlap. The
 * content view must be registered with setContentLayout, otherwise showContent leaves everything
 * hidden. An optional override text colour is applied whenever an error is shown.
 */
package com.bradatra.android.mamo.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.bradatra.android.mamo.common.extensions.ThrowableExtensionsKt;

import app.databinding.NestedScrollBinding;

import app.api.ErrorMapper;

import app.extensions.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.localization.LocalizationExtensionsKt;

import app.di.DrawableRes;
import app.di.LayoutIds;

import app.misc.StringIds;

public final class RequestView extends FrameLayout {

  /**
   * Starts as the action button from the inflated layout and can be replaced through the setter.
   */
  public Button errorActionButton;
  public View contentLayout;
  public NestedScrollBinding binding;
  /**
   * Null keeps the colours from the layout.
   */
  public Integer overrideTextColor;

  public RequestView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RequestView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.view_request_status, this, true);
    this.errorActionButton = binding.actionButton;
    binding.getRoot();
  }

  public void setContentLayout(@NonNull View view) {
    contentLayout = view;
  }

  public Button getErrorActionButton() {
    return errorActionButton;
  }

  public void setErrorActionButton(Button errorActionButton) {
    this.errorActionButton = errorActionButton;
  }

  /**
   * The toolbar is not touched here; only showError sets its visibility.
   */
  public void hideAllViews() {
    binding.iconView.setVisibility(GONE);
    if (contentLayout != null) {
      contentLayout.setVisibility(GONE);
    }
    binding.scrollView.setVisibility(GONE);
    binding.progressBar.setVisibility(GONE);
  }

  /**
   * The title goes into subtitleView and the message into titleView.
   */
  public void showError(@NonNull String title, @Nullable String message, @Nullable Drawable drawable, boolean shouldShowToolbar) {
    hideAllViews();

    binding.subtitleView.setText(title);
    ViewExtensionsKt.setTextOrHide(binding.titleView, message);
    ViewExtensionsKt.setImageOrHide(binding.iconView, drawable);

    // The override is applied only when it is set, so clearing it later does not restore colours
    // that were already changed.
    if (overrideTextColor != null) {
      binding.subtitleView.setTextColor(overrideTextColor);
      binding.titleView.setTextColor(overrideTextColor);
    }

    binding.toolbarBinding.getRoot().setVisibility(shouldShowToolbar ? VISIBLE : GONE);
    binding.scrollView.setVisibility(VISIBLE);
  }

  public void showError(@NonNull Throwable throwable) {
    Drawable drawable = null;
    String title = LocalizationExtensionsKt.getLocalizedString(getContext(), StringIds.error_message_general);
    String errorMessage = ErrorMapper.INSTANCE.getErrorMessage(getContext(), throwable);

    // An error code of -2 selects the no-internet icon, and any other code leaves the drawable
    // null, so no icon is set.
    if (ThrowableExtensionsKt.getErrorCode(throwable) == -2) {
      drawable = ResourcesCompat.getDrawable(getContext().getResources(), DrawableRes.ic_error_no_internet_connection, getContext().getTheme());
    }

    // Errors shown from a throwable always show the toolbar.
    showError(title, errorMessage, drawable, true);
  }

  public void showLoading() {
    hideAllViews();
    binding.progressBar.setVisibility(VISIBLE);
  }

  public void showContent() {
    hideAllViews();
    if (contentLayout != null) {
      contentLayout.setVisibility(VISIBLE);
    }
  }

  /**
   * Changes only the message text and leaves the current state unchanged.
   */
  public void setMessage(@Nullable String message) {
    ViewExtensionsKt.setTextOrHide(binding.titleView, message);
  }

  public void setOverrideTextColor(@Nullable Integer overrideTextColor) {
    this.overrideTextColor = overrideTextColor;
  }

  public Integer getOverrideTextColor() {
    return overrideTextColor;
  }

  /**
   * True goes through showLoading and hides everything else, while false hides only the spinner
   * and leaves the other views as they are.
   */
  public void setLoadingVisible(boolean visible) {
    if (visible) {
      showLoading();
    }
    else {
      ViewExtensionsKt.setVisibleOrGone(binding.progressBar, false);
    }
  }

  /**
   * The retry action is attached to the toolbar root, which showError shows, and each call
   * replaces the previous listener.
   */
  public void setOnRetryClickListener(@NonNull Function0<Unit> onRetry) {
    binding.toolbarBinding.getRoot().setOnClickListener(view -> onRetry.invoke());
  }
}
