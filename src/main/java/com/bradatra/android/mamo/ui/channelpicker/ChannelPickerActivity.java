/*
 * Runs a screen where the user picks channels for their list, using a lazily resolved
 * MyListViewModel as the single source of state. onCreate sets up the grid, then loads channels
 * and registers one observer per view-model stream. The observers forward to instance methods
 * through the static bridge helpers. A channel list builds a new adapter and seeds the pending
 * count. A loading or error value goes to the RequestView, which wraps the grid. Add or remove
 * results and limit events animate a header that swaps between a counter and a message container
 * by changing their alpha. The done button's enabled state also decides whether back is allowed.
 */
package com.bradatra.android.mamo.ui.channelpicker;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.TextUtilsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PageContentBinding;
import app.di.AnimRes;
import app.di.AppDimens;
import app.di.LayoutIds;
import app.extensions.AndroidExtensionsKt;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;
import app.misc.StringRes;
import app.ui.BaseActivity;

import analytics.tracking.FavoriteChannelsTracker;
import analytics.tracking.ScreenNavigator;

import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.ui.views.RequestView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kf.ChannelListAdapter;

import mylist.MyListViewModel;
import mylist.UpdateChannelData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import decoration.SpacingItemDecoration;

import interpolator.EaseInterpolator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Shows a grid of channels that the user can add to or remove from their list.
 */
public final class ChannelPickerActivity extends BaseActivity {

  /**
   * The initializer runs on the first getValue call and its result is cached; with
   * LazyThreadSafetyMode.NONE that first call is not synchronized.
   */
  public final Lazy viewModelLazy = LazyKt.lazy(
      LazyThreadSafetyMode.NONE,
      new ViewModelInitializer(this, null, null, null)
  );

  /**
   * Assigned in onCreate; every method and observer below reads it, so none may run before
   * setContentView.
   */
  public PageContentBinding binding;

  /**
   * Null until setChannels runs; each new channel list replaces it with a fresh adapter, and
   * ChannelUpdateObserver patches single rows in whichever adapter is current.
   */
  public ChannelListAdapter adapter;

  /**
   * Starting x offset, in pixels, of the right-to-left message slide; animating from -400 to 0
   * brings the message in from the left.
   */
  public final float offscreenX;
  {
    offscreenX = -400; // pixels
  }

  public final MyListViewModel getViewModel() {
    return (MyListViewModel) viewModelLazy.getValue();
  }

  @Override
  public void onBackPressed() {
    // The button's enabled flag mirrors the view model's nextEnabled stream via updateNextButton.
    // While it is disabled, back is refused and a dialog explains why; the neutral button has no
    // listener, so it only dismisses.
    if (binding.header.doneButton.isEnabled()) {
      super.onBackPressed();
    } else {
      new AlertDialog.Builder(this).setTitle(
          LocalizationExtensionsKt.getLocalizedString(this, StringIds.to_few_channels_picked)
      ).setNeutralButton(
          LocalizationExtensionsKt.getLocalizedString(this, StringIds.neutral_button),
          null
      ).create().show();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ViewDataBinding binding0 = DataBindingUtil.setContentView(this, LayoutIds.activity_channel_picker);
    // The cast assumes the layout's generated binding is a PageContentBinding; header and the
    // recycler view are read from it throughout.
    binding = (PageContentBinding) binding0;

    final ChannelPickerActivity activity = this;

    // Routes the done button through onBackPressed, so it obeys the same enabled check as the
    // system back key.
    binding.header.doneButton.setOnClickListener(
        view -> onBackClicked(activity, view)
    );

    MyListViewModel viewModel = getViewModel();
    // Each observer is tied to this activity as lifecycle owner and forwards to an instance method
    // through a static helper.
    AndroidExtensionsKt.observe(this, viewModel.getLimitReached(), new LimitObserver());
    AndroidExtensionsKt.observe(this, viewModel.getNextEnabled(), new NextButtonObserver());
    AndroidExtensionsKt.observe(this, viewModel.getUpdateResult(), new AddResultObserver());

    RecyclerView channelPickerRecyclerView = binding.channelPickerRecyclerView;
    // Column count is computed once here from the current screen width.
    channelPickerRecyclerView.setLayoutManager(
        new GridLayoutManager(
            channelPickerRecyclerView.getContext(),
            calculateColumnCount()
        )
    );
    channelPickerRecyclerView.addItemDecoration(
        new SpacingItemDecoration(
            channelPickerRecyclerView.getResources().getDimension(
                AppDimens.channel_picker_grid_item_decoration
            )
        )
    );

    RequestView requestView = binding.requestView;
    // Retry simply calls loadChannels again; results come back through the observers registered
    // below.
    requestView.setOnRetryClickListener(new RetryAction());

    RecyclerView channelberRecyclerView = binding.channelPickerRecyclerView;
    // RequestView switches this recycler view between content, loading and error states.
    requestView.setContentLayout(channelberRecyclerView);

    // Loading starts before the loading, error, channel and update observers below are attached.
    viewModel.loadChannels();
    AndroidExtensionsKt.observe(this, viewModel.getLoading(), new LoadingObserver());
    AndroidExtensionsKt.observe(this, viewModel.getError(), new ErrorObserver());
    AndroidExtensionsKt.observe(this, viewModel.getChannels(), new ChannelsObserver());
    AndroidExtensionsKt.observe(this, viewModel.getChannelUpdate(), new ChannelUpdateObserver());
  }

  @Override
  public void onResume() {
    super.onResume();

    // Reports the favorite-channels screen on every resume, including returns from other screens.
    ScreenNavigator navigator = new ScreenNavigator(this);
    navigator.openFavoriteChannelsScreen();
  }

  /**
   * Static bridges let the observer inner classes and lambdas reach instance state; each one only
   * forwards its arguments.
   */
  public static final void onBackClicked(ChannelPickerActivity activity, View view) {
    activity.onBackPressed();
  }

  public static final ChannelListAdapter adapterOf(ChannelPickerActivity activity) {
    return activity.adapter;
  }

  public static final PageContentBinding bindingOf(ChannelPickerActivity activity) {
    return activity.binding;
  }

  public static final MyListViewModel viewModelOf(ChannelPickerActivity activity) {
    return activity.getViewModel();
  }

  public final void handleAddResult(UpdateChannelData data) {
    int translationStringId;
    // Only a successful update is sent to the favorites tracker. The message id depends on both
    // flags: for example success with add false shows channel_picker_just_removed_message, and
    // failure with add true shows channel_picker_failed_to_add.
    if (data.getSuccess() == true) {
      FavoriteChannelsTracker.INSTANCE.toggleFavorite(data.getChannel().getBradatraId(), data.getAdd());

      if (data.getAdd()) {
        translationStringId = StringIds.channel_picker_just_added_message;
      } else {
        translationStringId = StringIds.channel_picker_just_removed_message;
      }
    } else {
      if (data.getAdd()) {
        translationStringId = StringIds.channel_picker_failed_to_add;
      } else {
        translationStringId = StringIds.channel_picker_failed_to_remove;
      }
    }

    java.lang.String localizedString = LocalizationExtensionsKt.getLocalizedString(this, translationStringId);
    java.lang.String string = data.getChannel().getTitle();
    // A null title becomes an empty string, so the header's message text is never set to null.
    if (string == null) {
      string = "";
    }

    animateMessage(localizedString, string);
  }

  /**
   * Columns that fit the screen width, rounded down; for example a 1080 px screen with 150 px
   * items and 30 px spacing gives 1080 / 180 = 6 columns. A screen narrower than one item gives 1.
   */
  public final int calculateColumnCount() {
    Resources resources = getResources();

    float itemWidth = resources.getDimension(AppDimens.channel_picker_grid_item_size) +
        resources.getDimension(AppDimens.channel_picker_grid_item_decoration);

    DisplayMetrics screenMetrics = getResources().getDisplayMetrics();
    // The int cast truncates toward zero, which gives the rounding down described above.
    int columnCount = (int) (screenMetrics.widthPixels / itemWidth);

    return Math.max(1, columnCount);
  }

  public final void updateNextButton(boolean enabled) {
    PageContentBinding binding2 = binding;

    // This flag also decides whether onBackPressed lets the user leave.
    binding2.header.doneButton.setEnabled(enabled);

    // A disabled button fades to half opacity, and an enabled one returns to full opacity, over
    // 250 ms.
    binding2.header.doneButton.animate().alpha(
        enabled ? 1.0f : 0.5f
    ).setDuration(
        250
    ).start();
  }

  public final void showCounter(long delay) {
    // Cancels pending counter and message animations so an earlier scheduled fade cannot override
    // this one.
    binding.header.counterText.animate().cancel();
    binding.header.messageContainer.animate().cancel();

    // The count is read now, but the text is only written when the delayed animation starts.
    int count = getViewModel().getPendingCount();

    ChannelPickerActivity activity = this;
    // The start action sets the counter text and hides the message container, so the header
    // switches back from message to counter once the delay ends.
    binding.header.counterText.animate().alpha(
        1f
    ).setDuration(
        250
    ).setStartDelay(
        delay
    ).withStartAction(
        () -> updateCounterText(activity, count)
    ).start();
  }

  public final void animateMessage(String title, String message) {
    binding.header.counterText.animate().cancel();
    binding.header.messageText.animate().cancel();

    // The counter is hidden at once so the incoming message does not overlap it.
    binding.header.counterText.setAlpha(0.0f);

    // Right-to-left locales use a view TranslateAnimation from offscreenX. Other locales use a
    // ViewPropertyAnimator that moves the message from the container's right edge to x = 0.
    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
      final View messageView = binding.header.messageText;

      Animation translateLeft = new TranslateAnimation(offscreenX, 0, 0, 0);
      translateLeft.setDuration(250);
      translateLeft.setInterpolator(new EaseInterpolator());
      // Fill-after keeps the message at its translated end position instead of snapping back when
      // the animation finishes.
      translateLeft.setFillAfter(true);
      translateLeft.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
          binding.header.messageContainer.setAlpha(1.0f);
          // The message is half transparent while it slides and becomes fully opaque in
          // onAnimationEnd.
          binding.header.messageText.setAlpha(0.5f);

          binding.header.titleText.setText(title);
          binding.header.messageText.setText(message);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          // After the slide finishes, the counter returns after 1000 ms.
          showCounterWithDelay(ChannelPickerActivity.this, 1000);

          binding.header.messageText.setAlpha(1.0f);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });

      messageView.startAnimation(translateLeft);
    } else {
      // A zero-duration move places the message at the container's right edge, so the next
      // animation slides it in from the right.
      binding.header.messageText.animate().setDuration(
          0
      ).x(
          binding.header.messageContainer.getRight()
      ).start();

      binding.header.messageContainer.setAlpha(1.0f);
      // The message starts transparent and fades in while it moves to x = 0.
      binding.header.messageText.setAlpha(0.0f);

      ChannelPickerActivity activity = this;
      binding.header.messageText.animate().setInterpolator(
          new EaseInterpolator()
      ).setDuration(
          250
      ).withStartAction(
          () -> showTitleAndMessage(activity, title, message)
      ).withEndAction(
          () -> showCounterDelayed(activity)
      ).x(
          0
      ).alpha(
          1f
      ).start();
    }
  }

  public final void setChannels(List<ViewableInterface.Channel> channels) {
    // The adapter is rebuilt from each list, which includes every retry.
    adapter = new ChannelListAdapter(channels);

    binding.channelPickerRecyclerView.setAdapter(
        adapter
    );

    binding.requestView.showContent();

    // channels that are already in the user's list
    List<ViewableInterface.Channel> inMyList = new ArrayList<>();
    for (ViewableInterface.Channel channel : channels) {
      // Boolean.TRUE.equals treats a null flag as not in the list. For example, 3 of 10 channels
      // flagged TRUE give a pending count of 3, and the counter then shows 3 straight away.
      if (Boolean.TRUE.equals(channel.getInMyList())) {
        inMyList.add(channel);
      }
    }
    getViewModel().setPendingCount(
        inMyList.size()
    );

    // No delay, so the counter appears as soon as the list is shown.
    showCounter(0);
  }

  public static final void updateCounterText(ChannelPickerActivity activity, int count) {
    // The count picks the plural form and is also passed as the format argument.
    activity.binding.header.counterText.setText(
        LocalizationExtensionsKt.getLocalizedPlural(
            activity,
            StringRes.channel_picker_counter_message,
            count,
            Integer.valueOf(count)
        )
    );

    // Hiding the message container completes the swap from message back to counter.
    activity.binding.header.messageContainer.setAlpha(0.0f);
  }

  public static final void showCounterDelayed(ChannelPickerActivity activity) {
    activity.showCounter(1000);
  }

  public static final void showTitleAndMessage(ChannelPickerActivity activity, String title, String message) {
    activity.binding.header.titleText.setText(title);
    activity.binding.header.messageText.setText(message);
  }

  public static final void setNextEnabled(ChannelPickerActivity activity, boolean enabled) {
    activity.updateNextButton(enabled);
  }

  public static final void showChannelLimitMessage(ChannelPickerActivity activity, boolean error) {
    activity.showChannelLimitAnimation(error);
  }

  public static final void showAddResult(ChannelPickerActivity activity, UpdateChannelData data) {
    activity.handleAddResult(data);
  }

  public static final void pushChannels(ChannelPickerActivity activity, List<ViewableInterface.Channel> channels) {
    activity.setChannels(channels);
  }

  public static final void showCounterWithDelay(ChannelPickerActivity activity, long delay) {
    activity.showCounter(delay);
  }

  public final void showChannelLimitAnimation(boolean error) {
    // A true flag shows the too-many message and a false flag the too-few message; this is the
    // same text onBackPressed shows in its dialog.
    binding.header.counterText.setText(LocalizationExtensionsKt.getLocalizedString(this, error ? StringIds.to_many_channels_picked : StringIds.to_few_channels_picked));

    ChannelPickerActivity activity = this;

    Animation pulse = AnimationUtils.loadAnimation(this, AnimRes.small_pulse_burst);
    pulse.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // When the pulse ends, the counter is reset to full opacity and scheduled to fade out
        // after 1000 ms. The animator starts on the next frame, and its end action brings the
        // counter back 250 ms later through runCounterDelay.
        bindingOf(activity).header.counterText.animate().cancel();
        bindingOf(activity).header.counterText.setAlpha(1.0f);

        bindingOf(activity).header.counterText.animate().setDuration(
            250
        ).setStartDelay(
            1000
        ).alpha(
            0.0f
        ).withEndAction(
            () -> runCounterDelay(activity)
        );
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

    // Any view animation still running on the counter is cancelled so the pulse starts from a
    // clean state.
    Animation animation = binding.header.counterText.getAnimation();
    if (animation != null) {
      animation.cancel();
    }

    binding.header.counterText.startAnimation(pulse);
  }

  public static final void runCounterDelay(ChannelPickerActivity activity) {
    showCounterWithDelay(activity, 250L);
  }

  /**
   * Each observer class adapts a Kotlin Function1 by casting the untyped value, calling handle and
   * returning Unit, which is what the observe extension expects.
   */
  private final class AddResultObserver extends Lambda implements Function1 {
    public AddResultObserver() {
      super(1);
    }

    public void handle(UpdateChannelData data) {
      ChannelPickerActivity.showAddResult(ChannelPickerActivity.this, data);
    }

    @Override
    public Object invoke(Object value) {
      this.handle((UpdateChannelData) value);
      return Unit.INSTANCE;
    }
  }

  private final class LimitObserver extends Lambda implements Function1 {
    public LimitObserver() {
      super(1);
    }

    public void handle(boolean it) {
      ChannelPickerActivity.showChannelLimitMessage(ChannelPickerActivity.this, it);
    }

    @Override
    public Object invoke(Object value) {
      this.handle((Boolean) value);
      return Unit.INSTANCE;
    }
  }

  private final class NextButtonObserver extends Lambda implements Function1 {
    public NextButtonObserver() {
      super(1);
    }

    public void handle(boolean it) {
      ChannelPickerActivity.setNextEnabled(ChannelPickerActivity.this, it);
    }

    @Override
    public Object invoke(Object value) {
      this.handle((Boolean) value);
      return Unit.INSTANCE;
    }
  }

  private final class ChannelUpdateObserver extends Lambda implements Function1 {
    public ChannelUpdateObserver() {
      super(1);
    }

    public void handle(ViewableInterface.Channel channel) {
      // Replaces a single channel in the current adapter rather than rebuilding the whole grid.
      ChannelPickerActivity.adapterOf(ChannelPickerActivity.this).updateChannel(channel);
    }

    @Override
    public Object invoke(Object value) {
      this.handle((ViewableInterface.Channel) value);
      return Unit.INSTANCE;
    }
  }

  private final class RetryAction extends Lambda implements Function0 {
    public RetryAction() {
      super(0);
    }

    public void handle() {
      ChannelPickerActivity.viewModelOf(ChannelPickerActivity.this).loadChannels();
    }

    @Override
    public Object invoke() {
      this.handle();
      return Unit.INSTANCE;
    }
  }

  private final class ChannelsObserver extends Lambda implements Function1 {
    public ChannelsObserver() {
      super(1);
    }

    public void handle(List channels) {
      ChannelPickerActivity.pushChannels(ChannelPickerActivity.this, channels);
    }

    @Override
    public Object invoke(Object value) {
      this.handle((List) value);
      return Unit.INSTANCE;
    }
  }

  private final class ErrorObserver extends Lambda implements Function1 {
    public ErrorObserver() {
      super(1);
    }

    public final void handle(Throwable exception) {
      RequestView requestView = ChannelPickerActivity.bindingOf(ChannelPickerActivity.this).requestView;
      // The error replaces the grid with RequestView's error state, which includes the retry
      // action.
      requestView.showError(exception);
    }

    @Override
    public Object invoke(Object value) {
      this.handle((Throwable) value);
      return Unit.INSTANCE;
    }
  }

  private final class LoadingObserver extends Lambda implements Function1 {
    public LoadingObserver() {
      super(1);
    }

    public void handle(Boolean showLoading) {
      RequestView requestView = ChannelPickerActivity.bindingOf(ChannelPickerActivity.this).requestView;
      // The flag toggles only the loading indicator; content is shown separately by setChannels.
      requestView.setLoadingVisible(showLoading);
    }

    @Override
    public Object invoke(Object value) {
      this.handle((Boolean) value);
      return Unit.INSTANCE;
    }
  }
}
