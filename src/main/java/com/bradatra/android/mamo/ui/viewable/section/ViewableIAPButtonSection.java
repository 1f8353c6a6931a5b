/*
 * Shows a single purchase button on an item's detail screen and keeps it in step with the billing
 * view model, on tablets only. The screen delivers a ViewableThirdPartyOffer through onEvent. An
 * entitled offer gets a greyed, outlined button with no click action. Otherwise the view
 * subscribes to the view model's LiveData streams for the offer's sub type, fills in the label and
 * icon, and wires a click that opens the IapFragment, starts the billing flow or sends a
 * logged-out user to WelcomeActivity. Price text is chosen from the SkuDetails that arrive, and
 * free trials, introductory prices and the cheapest regular price each get their own layout.
 */
package com.bradatra.android.mamo.ui.viewable.section;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.IapAnalytics;
import app.billing.BillingViewModel;
import app.billing.IapFragment;
import app.events.EventCallback;
import com.android.billingclient.api.SkuDetails;
import com.bradatra.android.mamo.api.model.OfferInterfaceType;
import com.bradatra.android.mamo.api.model.ThirdPartyOfferSubType;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;
import com.bradatra.android.mamo.ui.welcome.WelcomeActivity;
import app.ui.binding.ConfigProvider;
import app.databinding.IapPurchaseButtonBinding;
import device.DeviceChecks;
import androidx.core.content.ContextCompat;
import app.extensions.ViewExtensionsKt;
import app.format.DurationFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import app.localization.LocalizationExtensionsKt;
import com.bradatra.android.mamo.ui.viewable.models.ViewableThirdPartyOffer;
import app.di.AppDimens;
import app.di.ColorRes;
import app.di.DrawableRes;
import app.misc.StringIds;
import java.util.concurrent.TimeUnit;

/**
 * The class is an EventCallback so the screen can push offer updates into it. It is registered as
 * a LifecycleObserver on the hosting context's lifecycle, but only on tablets.
 */
public final class ViewableIAPButtonSection extends FrameLayout implements EventCallback<ViewableThirdPartyOffer>, LifecycleObserver {
  public final ViewableViewActivity activity;
  public final BillingViewModel viewModel;
  /**
   * Stays null on non-tablet devices because inflation happens only in the tablet branch. Every
   * method that touches it is reached from onEvent, which repeats the tablet check.
   */
  public IapPurchaseButtonBinding binding;
  /**
   * Filled in by the EST and RENTAL observer when the first SKU matches the first external offer
   * id. The click handler reads it, so until it is set a click on such a button launches no
   * purchase.
   */
  public SkuDetails skuDetails;
  public final String logTag = ViewableIAPButtonSection.class.getSimpleName();
  public IapFragment iapFragment;

  public ViewableIAPButtonSection(ViewableViewActivity viewableViewActivity) {
    super(viewableViewActivity);
    activity = viewableViewActivity;
    // Scoping the view model to the activity means this view shares the same BillingViewModel
    // instance with anything else on that screen that asks the activity for it.
    viewModel = ViewModelProviders.of(viewableViewActivity).get(BillingViewModel.class);
    if (DeviceChecks.isTablet(getContext())) {
      LifecycleOwner owner = (getContext() instanceof LifecycleOwner) ? (LifecycleOwner) getContext() : null;
      if (owner != null) {
        Lifecycle cycle = owner.getLifecycle();
        if (cycle != null) {
          cycle.addObserver(this);
        }
      }
      setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
      // Passing this as parent with attach true makes the inflated layout a child of this
      // FrameLayout. The RecyclerView layout params set just above let the section sit directly in
      // a list.
      binding = IapPurchaseButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
  }

  @Override
  public void onEvent(final ViewableThirdPartyOffer model, String event) {
    // Only tablets act on the event. That keeps binding, which is null elsewhere, from being
    // dereferenced.
    if (DeviceChecks.isTablet(getContext())) {
      if (model.isEntitled()) {
        setupSubscribedUI(model);
      } else {
        // Observers are attached before the UI is built so that later SKU emissions can overwrite
        // the default label set in setupUnEntitledUI.
        setupViewModelAndObservers(model);
        setupUnEntitledUI(model);
      }
    }
  }

  private void setupViewModelAndObservers(final ViewableThirdPartyOffer model) {
    // Offers with no external id are skipped. The PASS and EST/RENTAL observers match incoming
    // SKUs against only these ids.
    List<String> externalOfferIds = new ArrayList<>();
    for (OfferInterfaceType.ThirdPartyType offer : model.getOffers()) {
      if (offer.getExternalOfferId() != null) {
        externalOfferIds.add(offer.getExternalOfferId());
      }
    }
    LiveData<Boolean> entitlementLiveData = viewModel.getProductsLiveData();
    // Offers are queued only when the Boolean stream emits true. A false emission leaves the view
    // model untouched.
    entitlementLiveData.observe(activity, isEntitled -> {
      if (isEntitled) {
        viewModel.queueOffers(model.getOffers());
      }
    });

    switch (model.getSubType()) {
      case PASS:

        // Keeps only SKUs whose id belongs to this offer. An emission with no match leaves the
        // button text as it is.
        viewModel.getErrorLiveData().observe(activity, skus -> {
          List<SkuDetails> list = skus.stream().filter(details -> externalOfferIds.contains(details.getSku())).collect(Collectors.toList());
          if (!list.isEmpty()) {
            Log.d(logTag, "pass: " + list.get(0).getSku());
            updatePriceText(list);
          }
        });
        break;
      case SUBSCRIPTION:
        // Subscriptions pass the whole emitted list on unfiltered, so updatePriceText can choose
        // among several plans.
        viewModel.getPurchasesLiveData().observe(activity, subscriptionDetails -> updatePriceText(subscriptionDetails));
        break;
      case EST:
      case RENTAL:
        viewModel.getErrorLiveData().observe(activity, skus -> {
          if (!skus.isEmpty()) {
            // Only the first emitted SKU and the first external id are compared. For example, ids
            // ["a","b"] with SKUs [b, a] store nothing.
            if (!externalOfferIds.isEmpty() && skus.get(0).getSku().equals(externalOfferIds.get(0))) {
              skuDetails = skus.get(0);
              binding.discountView.setText(skuDetails.getPrice());
            }

            // The title row is hidden on any non-empty emission, even when the SKU did not match
            // and no price was shown.
            ViewExtensionsKt.setVisibleOrGone(binding.titleView, false);
          }
        });
        break;

      default:
        Log.d(logTag, "we don't support this type of purchase " + model.getSubType());
        break;
    }
  }

  public final void setupSubscribedUI(final ViewableThirdPartyOffer model) {

    ViewExtensionsKt.setVisibleOrGone(binding.priceView, false);
    ViewExtensionsKt.setVisibleOrGone(binding.titleView, false);

    // Passing true yields an outline only, drawn in the disable colour, with no fill. Clearing the
    // listener makes the owned state non-clickable.
    binding.rootLayout.setBackground(createButtonBackground(true, ContextCompat.getColor(getContext(), ColorRes.android_default_disable_color)));
    binding.rootLayout.setOnClickListener(null);
    binding.descriptionView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.android_default_disable_color));
    binding.discountView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.android_default_disable_color));

    String text = "";
    switch (model.getSubType()) {
      case SUBSCRIPTION:
        text = ViewExtensionsKt.getStringFromRes(this, StringIds.iap_subscribed).toUpperCase(Locale.getDefault());
        break;
      case RENTAL:
        // Rentals and passes show the remaining time in the discount row. Subscriptions leave it
        // unset, and the last line of this method hides that row for them.
        binding.discountView.setText(DurationFormat.formatTimeLeft(model.getTimeLeft(), getContext()));

        text = LocalizationExtensionsKt.getLocalizedString(getContext(), StringIds.iap_rented).toUpperCase(Locale.getDefault());
        break;
      case PASS: {
        binding.discountView.setText(DurationFormat.formatTimeLeft(model.getTimeLeft(), getContext()));


        text = ViewExtensionsKt.getStringFromRes(this, StringIds.iap_viewable_button_pass).toUpperCase(Locale.getDefault());
        break;
      }

      case EST:
        text = ViewExtensionsKt.getStringFromRes(this, StringIds.iap_purchased).toUpperCase(Locale.getDefault());
        break;
      default:
        // An unlisted sub type falls back to its raw enum constant name as the label.
        text = model.getSubType().name();
    }

    binding.descriptionView.setText(text);
    setIconByOfferSubType(model);
    // The icon must be set first, because the tint is applied to whatever drawable the logo view
    // holds at this point.
    androidx.core.graphics.drawable.DrawableCompat.setTint(androidx.core.graphics.drawable.DrawableCompat.wrap(binding.logoView.getDrawable()), ContextCompat.getColor(getContext(), ColorRes.android_default_disable_color));
    ThirdPartyOfferSubType subType = model.getSubType();
    ViewExtensionsKt.setVisibleOrGone(binding.discountView, subType == null || subType != ThirdPartyOfferSubType.SUBSCRIPTION);
  }


  private void setupUnEntitledUI(final ViewableThirdPartyOffer model) {
    // The discount row is always shown here. The price row is hidden unless the RENTAL branch
    // below turns it back on.
    ViewExtensionsKt.setVisibleOrGone(binding.discountView, true);
    ViewExtensionsKt.setVisibleOrGone(binding.priceView, false);

    String text = "";
    switch (model.getSubType()) {
      case SUBSCRIPTION:
        text = ViewExtensionsKt.getStringFromRes(this, StringIds.iap_viewable_button_subscribe).toUpperCase(Locale.getDefault());
        break;
      case PASS:
        text = ViewExtensionsKt.getStringFromRes(this, StringIds.iap_viewable_button_pass).toUpperCase(Locale.getDefault());
        break;
      case RENTAL: {
        // Converts the first offer's entitlement length from seconds to whole hours, dropping any
        // remainder. For example, 172800 s gives 48 and 5400 s gives 1. This branch requires
        // getOffers() to be non-empty.
        binding.priceView.setText(LocalizationExtensionsKt.getLocalizedString(getContext(),
                StringIds.iap_viewable_button_hour_unit,
                TimeUnit.SECONDS.toHours(model.getOffers().get(0).getEntitlementDurationSec())));
        ViewExtensionsKt.setVisibleOrGone(binding.priceView, true);
        text = LocalizationExtensionsKt.getLocalizedString(getContext(), StringIds.iap_viewable_button_rent).toUpperCase(Locale.getDefault());
        break;
      }
      case EST:
        text = ViewExtensionsKt.getStringFromRes(this, StringIds.iap_viewable_button_buy).toUpperCase(Locale.getDefault());
        break;
      default:
        text = model.getSubType().name();

    }
    binding.descriptionView.setText(text);
    setIconByOfferSubType(model);
    binding.descriptionView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
    binding.discountView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));

    final ConstraintLayout layout = binding.rootLayout;

    StateListDrawable stateListDrawable = new StateListDrawable();
    // A negative state attribute matches when that state is absent. This entry therefore applies
    // whenever the button is not pressed, and the pressed entry below applies while it is pressed.
    int[] notPressed = new int[]{-android.R.attr.state_pressed};
    // Both colours come from the remote config, so the unpressed and pressed fills follow
    // server-side settings, not local resources.
    stateListDrawable.addState(notPressed, createButtonBackground(false, ConfigProvider.getRemoteConfig(layout.getContext()).getButtonColor()));
    int[] pressed = new int[]{android.R.attr.state_pressed};
    stateListDrawable.addState(pressed, createButtonBackground(false, ConfigProvider.getRemoteConfig(layout.getContext()).getAccentPressedColor()));
    layout.setBackground(stateListDrawable);

    layout.setOnClickListener(click -> {
      if (model.isLoggedIn()) {
        // The analytics event is recorded for every logged-in click, including EST/RENTAL clicks
        // that do nothing because skuDetails is still null.
        IapAnalytics.INSTANCE.trackOfferFromButton();
        switch (model.getSubType()) {
          case PASS:
          case SUBSCRIPTION: {
            // A new fragment is created and stored on every click. The iapFragment field always
            // refers to the most recent one.
            iapFragment = new IapFragment(activity, model.getOffers());
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            iapFragment.show(fragmentManager, "IapFragment");
          }
          break;
          case EST:
          case RENTAL: {
            if (skuDetails != null) {
              // Uses the first offer's id together with the SkuDetails stored by the EST/RENTAL
              // observer.
              viewModel.launchPurchaseFlow(activity,
                      model.getOffers().get(0).getId(), skuDetails, true);
            }
          }
          break;
          default:
            Log.d(logTag, "we don't support this type of purchase " + model.getSubType());
            break;
        }
      } else {
        Context context = activity;
        Intent intent = new Intent(layout.getContext(), WelcomeActivity.class);
        // Names this screen's activity class as the destination, so the welcome flow can tell
        // where the user came from.
        intent.putExtra("intent_data_destination_activity", ViewableViewActivity.class.getSimpleName());
        context.startActivity(intent);
      }
    });
    // Runs after setIconByOfferSubType replaced the drawable, so the tint lands on the current
    // icon.
    androidx.core.graphics.drawable.DrawableCompat.setTint(androidx.core.graphics.drawable.DrawableCompat.wrap(binding.logoView.getDrawable()), ContextCompat.getColor(getContext(), android.R.color.white));


  }


  /**
   * When disable is true the shape gets only a stroke of the given colour and stays unfilled. When
   * it is false the colour fills the rounded shape and no stroke is drawn.
   */
  public final GradientDrawable createButtonBackground(boolean disable, int color) {
    GradientDrawable background = new GradientDrawable();
    background.setCornerRadius(ViewExtensionsKt.getDimensionFloat(this, AppDimens.viewable_button_corner_radius));
    if (disable) {
      background.setStroke(ViewExtensionsKt.getDimensionPixelSize(this, AppDimens.viewable_button_outline_width_wider), color);
    } else {
      background.setColor(color);
    }
    return background;
  }

  private void setIconByOfferSubType(ViewableThirdPartyOffer model) {
    switch (model.getSubType()) {
      case SUBSCRIPTION:
        binding.logoView.setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableRes.ic_subscription));
        break;
      case PASS:
        binding.logoView.setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableRes.ic_pass));
        break;
      case RENTAL:
        binding.logoView.setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableRes.ic_time));
        break;
      case EST:
        binding.logoView.setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableRes.ic_cart));
        break;
      default:
        // Sub types not listed above reuse the subscription icon.
        binding.logoView.setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableRes.ic_subscription));
        break;
    }
  }


  /**
   * Display priority runs from free trial to introductory price to regular price, and an empty
   * list changes nothing.
   */
  public final void updatePriceText(List<SkuDetails> skuDetails) {
    if (skuDetails.isEmpty()) {
      return;
    }

    // A single SKU with a non-empty free-trial period is enough to show the free-trial text,
    // whatever its prices are.
    if (skuDetails.stream().anyMatch(details -> details.getFreeTrialPeriod().length() > 0)) {
      String text = LocalizationExtensionsKt.getLocalizedString(getContext(), StringIds.iap_viewable_button_free_trail);

      ViewExtensionsKt.setVisibleOrGone(binding.titleView, false);
      binding.discountView.setText(text);
    } else if (skuDetails.size() == 1) {
      SkuDetails details = skuDetails.get(0);
      // A zero introductory amount means the SKU has no intro offer, so the plain price is shown
      // instead.
      if (details.getIntroductoryPriceAmountMicros() != 0L) {
        setupIntroPrice(details);
      } else {
        ViewExtensionsKt.setVisibleOrGone(binding.titleView, false);
        binding.discountView.setText(details.getPrice());
      }
    } else {
      // Compare the cheapest regular price with the cheapest introductory price
      SkuDetails crownableOffer = skuDetails.stream().min(Comparator.comparingLong(SkuDetails::getPriceAmountMicros)).orElse(null);
      // Only SKUs that carry an intro price compete for the cheapest intro price. The list was
      // checked as non-empty, so the cheapest regular offer above is always found.
      List<SkuDetails> introPriceOffers = skuDetails.stream().filter(detail -> detail.getIntroductoryPriceAmountMicros() != 0L).collect(Collectors.toList());
      SkuDetails entitlementPrice = introPriceOffers.stream().min(Comparator.comparingLong(SkuDetails::getIntroductoryPriceAmountMicros)).orElse(null);
      if ((crownableOffer != null && entitlementPrice != null)) {
        // For example, regular prices of 4,990,000 and 9,990,000 micros plus a 990,000 intro on
        // the second give 4,990,000 >= 990,000, so the second SKU's intro price is shown. The
        // comparison uses micros, never the formatted price strings.
        if (crownableOffer.getPriceAmountMicros() >= entitlementPrice.getIntroductoryPriceAmountMicros()) {
          setupIntroPrice(entitlementPrice);
        } else {
          setupRegularPrice(crownableOffer);
        }
      } else if (entitlementPrice == null && crownableOffer != null) {
        setupRegularPrice(crownableOffer);
      }
    }
  }

  public final void setupRegularPrice(SkuDetails skuDetails) {
    ViewExtensionsKt.setVisibleOrGone(binding.titleView, false);
    // An in-app product (a pass) has no subscription period: its price stands alone.
    String period = skuDetails.getSubscriptionPeriod();
    // A subscription SKU gets a price/period suffix, for example price + "/" + the formatted
    // billing period, before it is wrapped in the "from" string.
    String regularPrice = period.isEmpty() ? skuDetails.getPrice()
            : skuDetails.getPrice() + "/" + DurationFormat.formatPeriod$default(getContext(), period, null, null, 12, null);
    binding.discountView.setText(LocalizationExtensionsKt.getLocalizedString(getContext(),
            StringIds.iap_viewable_button_from, regularPrice));
  }

  public final void setupIntroPrice(SkuDetails entitlementPrice) {
    // Unlike the regular price layout, this layout uses the title row for the note about the later
    // regular price.
    ViewExtensionsKt.setVisibleOrGone(binding.titleView, true);
    String pricePeriod = DurationFormat.formatPeriod$default(getContext(), entitlementPrice.getIntroductoryPricePeriod(), null, null, 12, null);
    String discountPeriod;
    String introductoryPricePeriod;
    String rowTwoText;
    // With one cycle the whole formatted period follows the price. With more cycles the title row
    // spells out the full span of cycles instead.
    if (entitlementPrice.getIntroductoryPriceCycles() == 1) {
      discountPeriod = pricePeriod;
      introductoryPricePeriod = pricePeriod;
      rowTwoText = LocalizationExtensionsKt.getLocalizedString(getContext(),
              StringIds.iap_viewable_button_from,
              entitlementPrice.getIntroductoryPrice() + "/" + discountPeriod);
    } else {
      // Only the second word of the formatted period is shown after the price
      discountPeriod = pricePeriod.length() > 0 ? pricePeriod.split(" ", -1)[1] : "";
      introductoryPricePeriod = DurationFormat.formatPeriod(getContext(), entitlementPrice.getIntroductoryPricePeriod(),
              false, entitlementPrice.getIntroductoryPriceCycles());
      rowTwoText = LocalizationExtensionsKt.getLocalizedString(getContext(),
              StringIds.iap_viewable_button_from,
              entitlementPrice.getIntroductoryPrice() + "/" + discountPeriod);
    }
    SpannableString spannableString = new SpannableString(rowTwoText);
    // Bolds from the first occurrence of the intro price in the localized text through the end of
    // "price/period". For example, "0.99" and "month" give a span of 10 characters. The localized
    // string must contain the price verbatim for indexOf to find it.
    spannableString.setSpan(new StyleSpan(Typeface.BOLD),
            rowTwoText.indexOf(entitlementPrice.getIntroductoryPrice()),
            rowTwoText.indexOf(entitlementPrice.getIntroductoryPrice()) + (entitlementPrice.getIntroductoryPrice() + "/" + discountPeriod).length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    binding.discountView.setText(spannableString);
    // The title row pairs the intro period, which counts the cycles when there are several, with
    // the regular price and its billing period.
    binding.titleView.setText(LocalizationExtensionsKt.getLocalizedString(getContext(),
            StringIds.iap_viewable_button_include_introduce_price,
            introductoryPricePeriod,
            entitlementPrice.getPrice() + "/" + DurationFormat.formatPeriod$default(getContext(), entitlementPrice.getSubscriptionPeriod(), null, null, 12, null)));
  }
}
