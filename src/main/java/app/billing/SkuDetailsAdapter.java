/*
 * Turns a list of third-party offers and store SkuDetails into price cards in a RecyclerView.
 * updateOffers pairs each offer with the SkuDetails whose SKU equals its external offer id, drops
 * repeated offers, sorts the pairs by price and refreshes the list. The items list is the state
 * shared by getItem, getItemCount and binding. Each ViewHolder inflates one card with an outlined
 * background, and bindOffer picks a branch from the offer's parsed subtype, calling helpers for
 * trial, introductory, subscription and pass prices. A click looks up the holder's current item
 * and hands it to the subclass through onOfferClick.
 */
package app.billing;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.android.billingclient.api.SkuDetails;
import com.bradatra.android.mamo.api.model.OfferInterfaceType;
import com.bradatra.android.mamo.api.model.ThirdPartyOfferSubType;
import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.ui.binding.ConfigProvider;

import app.databinding.InfoCardBinding;

import app.extensions.ViewExtensionsKt;

import app.format.DurationFormat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.localization.LocalizationExtensionsKt;

import app.offers.SubtypeParser;

import app.di.AppDimens;
import app.di.LayoutIds;

import app.misc.StringIds;
import app.misc.StringRes;

import kotlin.text.StringsKt;

import kotlin.Pair;

/**
 * Adapter of offer cards, each item a Pair of a third-party offer and its matching SkuDetails;
 * subclasses decide what a click does.
 */
public abstract class SkuDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Holds (offer, SkuDetails) pairs in display order; updateOffers appends to it and then
     * replaces it with a deduplicated, sorted copy, so a reference held elsewhere goes stale after
     * an update.
     */
    public List items = new ArrayList();

    /**
     * Receives the non-null pair at the clicked card's position.
     */
    public abstract void onOfferClick(Pair item);

    /**
     * Returns null only when the list is empty, which lets click handling and bindOffer skip work;
     * a position outside a non-empty list still throws from List.get.
     */
    public final Pair getItem(int position) {
        return this.items.isEmpty() ? null : (Pair) this.items.get(position);
    }

    /**
     * onBindViewHolder routes here, so a subclass can override how a card is filled and still
     * reach the default bindOffer call through super.
     */
    public void bindItem(ViewHolder holder, int position) {
        holder.bindOffer(getItem(position));
    }

    /**
     * Builds a new rounded, stroked background on each call, so cards never share one drawable;
     * radius and stroke width come from dimension resources read through the view, and the colour
     * from ConfigProvider for the view's context.
     */
    public final GradientDrawable createOutlineDrawable(View view) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(ViewExtensionsKt.getDimensionFloat(view, AppDimens.viewable_button_corner_radius));
        int outlineWidth = ViewExtensionsKt.getDimensionPixelSize(view, AppDimens.viewable_button_outline_width);
        Context context = view.getContext();
        background.setStroke(outlineWidth, ConfigProvider.get(context).getStrokeColor());
        return background;
    }

    @Override
    public SkuDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the view itself; the
        // outline goes on the inner rootLayout while dimensions are resolved through the binding's
        // root.
        InfoCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.sku_detail_item, parent, false);
        View view = binding.rootLayout;
        View root = binding.getRoot();
        view.setBackground(createOutlineDrawable(root));
        return new ViewHolder(binding);
    }

    /**
     * Matches offers to SKUs, merges the pairs into the current items, and always notifies the
     * adapter, even when offerList is empty and nothing changed.
     */
    public final void updateOffers(List<SkuDetails> list, List offerList) {
        // An empty offer list leaves items untouched; only the notify at the end runs.
        if (!offerList.isEmpty()) {
            Iterator offers = offerList.iterator();
            while (offers.hasNext()) {
                OfferInterfaceType.ThirdPartyType offer = (OfferInterfaceType.ThirdPartyType) offers.next();
                Iterator skus = list.iterator();
                Object match;
                // Linear search for the first SkuDetails whose SKU equals the offer's external id;
                // with Objects.equals a null on one side is no match, while nulls on both sides do
                // match.
                while (true) {
                    if (!skus.hasNext()) {
                        match = null;
                        break;
                    }
                    Object candidate = skus.next();
                    SkuDetails skuDetails = (SkuDetails) candidate;
                    if (Objects.equals(skuDetails.getSku(), offer.getExternalOfferId())) {
                        match = candidate;
                        break;
                    }
                }
                SkuDetails matchingSku = (SkuDetails) match;
                // Offers with no store SKU are dropped, e.g. offers A and B against SKUs for A
                // alone give one pair.
                if (matchingSku != null) {
                    this.items.add(new Pair(offer, matchingSku));
                }
            }
            // Keep only the first entry for each offer
            HashSet seenOffers = new HashSet();
            // Because items is not cleared first, pairs from earlier calls come first here, so an
            // offer already listed keeps its old SkuDetails and a new pair for it is discarded;
            // offers are compared by their equals and hashCode.
            ArrayList distinctItems = new ArrayList();
            for (Object item : this.items) {
                if (seenOffers.add(((Pair) item).getFirst())) {
                    distinctItems.add(item);
                }
            }
            this.items = distinctItems;
            // Sorts cheapest first by price micros through SkuDetailsComparator; a single item
            // needs no sort.
            if (this.items.size() > 1) {
                CollectionsKt.sortWith(this.items, new SkuDetailsComparator());
            }
            // Logs the final order at debug level, one line per pair.
            Iterator itemIterator = this.items.iterator();
            while (itemIterator.hasNext()) {
                Pair entry = (Pair) itemIterator.next();
                String message = "offer:" + ((OfferInterfaceType.ThirdPartyType) entry.getFirst()) + " sku: " + ((SkuDetails) entry.getSecond());
                Log.d("SkuDetailsAdapter", message);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        bindItem((ViewHolder) viewHolder, i);
    }

    /**
     * Holds one card's binding; as an inner class it reaches the adapter's items and onOfferClick,
     * and its click listener is set once per holder rather than on each bind.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final InfoCardBinding binding;

        public ViewHolder(InfoCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ViewHolder holder = this;
            binding.getRoot().setOnClickListener(view -> onItemClick(SkuDetailsAdapter.this, holder, view));
        }

        public static final void onItemClick(SkuDetailsAdapter skuDetailsAdapter, ViewHolder viewHolder, View view) {
            // Reads the position at click time, so a recycled holder reports the item it currently
            // shows; the null check covers an empty list.
            Pair offer = skuDetailsAdapter.getItem(viewHolder.getAdapterPosition());
            if (offer != null) {
                skuDetailsAdapter.onOfferClick(offer);
            }
        }

        /**
         * A null pair leaves the card as it was.
         */
        public final void bindOffer(Pair offer) {
            ThirdPartyOfferSubType type;
            if (offer != null) {
                OfferInterfaceType.ThirdPartyType sku = (OfferInterfaceType.ThirdPartyType) offer.getFirst();
                SkuDetails details = (SkuDetails) offer.getSecond();
                InfoCardBinding $this$with = this.binding;
                String subtype = sku.getSubtype();
                if (subtype != null) {
                    type = SubtypeParser.parse(subtype);
                } else {
                    type = null;
                }
                ThirdPartyOfferSubType thirdPartyOfferSubType = type;
                // The parsed subtype selects a branch: 1 subscription, 2 pass, 3 rental, 4 EST; a
                // null subtype or parse result gives -1 and an unmapped subtype gives 0, and both
                // fall to the default branch.
                switch (thirdPartyOfferSubType == null ? -1 : WhenMappings.$SwitchMap$com$bradatra$android$mamo$api$model$ThirdPartyOfferSubType[thirdPartyOfferSubType.ordinal()]) {
                    // Subscription: the footer shows the store title, the title row shows the
                    // description only when it is non-empty, the subtitle gets the trial line, and
                    // the price row shows the introductory offer when its micros are non-zero,
                    // otherwise the plain recurring price.
                    case 1:
                        $this$with.footerText.setText(details.getTitle());
                        BradatraTextView bradatraTextView2 = $this$with.titleText;
                        CharSequence description = details.getDescription();
                        ViewExtensionsKt.setVisibleOrGone(bradatraTextView2, description.length() > 0);
                        $this$with.titleText.setText(details.getDescription());
                        Context context = this.binding.getRoot().getContext();
                        bindFreeTrial($this$with, context, details);
                        if (details.getIntroductoryPriceAmountMicros() != 0) {
                            Context context2 = this.binding.getRoot().getContext();
                            bindIntroductoryPrice($this$with, context2, details);
                            return;
                        }
                        Context context3 = this.binding.getRoot().getContext();
                        bindSubscriptionPrice($this$with, context3, details);
                        return;
                    // Pass: store title and description as for subscriptions, no subtitle, and a
                    // price row built from the offer's entitlement length in days.
                    case 2:
                        $this$with.footerText.setText(details.getTitle());
                        BradatraTextView bradatraTextView3 = $this$with.titleText;
                        CharSequence description2 = details.getDescription();
                        ViewExtensionsKt.setVisibleOrGone(bradatraTextView3, description2.length() > 0);
                        $this$with.titleText.setText(details.getDescription());
                        ViewExtensionsKt.setVisibleOrGone($this$with.subtitleText, false);
                        Context context4 = this.binding.getRoot().getContext();
                        bindPassPeriod($this$with, context4, details, sku);
                        return;
                    // EST: the footer uses the offer's own title rather than the store's, and the
                    // title row's visibility still follows the store description while its text is
                    // the fixed localized EST description; subtitle and price are bold (typeface
                    // style 1).
                    case 4:
                        $this$with.footerText.setText(sku.getTitle());
                        BradatraTextView bradatraTextView4 = $this$with.titleText;
                        CharSequence description3 = details.getDescription();
                        ViewExtensionsKt.setVisibleOrGone(bradatraTextView4, description3.length() > 0);
                        BradatraTextView bradatraTextView5 = $this$with.titleText;
                        Context context5 = bradatraTextView5.getContext();
                        bradatraTextView5.setText(LocalizationExtensionsKt.getLocalizedString(context5, StringIds.iap_fragment_est_description));
                        ViewExtensionsKt.setVisibleOrGone($this$with.subtitleText, true);
                        $this$with.subtitleText.setText("EST");
                        $this$with.subtitleText.setTypeface($this$with.subtitleText.getTypeface(), 1);
                        ViewExtensionsKt.setVisibleOrGone($this$with.detailText, true);
                        $this$with.detailText.setText(details.getPrice());
                        $this$with.detailText.setTypeface($this$with.subtitleText.getTypeface(), 1);
                        return;
                    case 3:
                        $this$with.footerText.setText(sku.getTitle());
                        BradatraTextView bradatraTextView6 = $this$with.titleText;
                        CharSequence description4 = details.getDescription();
                        ViewExtensionsKt.setVisibleOrGone(bradatraTextView6, description4.length() > 0);
                        // Rental length in whole hours, rounded down; e.g. 172800 seconds gives
                        // 48, and a missing duration shows 0 hours.
                        long entitlementHours = 0;
                        Number entitlementDurationSec = sku.getEntitlementDurationSec();
                        if (entitlementDurationSec != null) {
                            long entitlementDurationSec2 = entitlementDurationSec.intValue();
                            entitlementHours = TimeUnit.SECONDS.toHours(entitlementDurationSec2);
                        }
                        BradatraTextView bradatraTextView7 = $this$with.titleText;
                        Context context6 = bradatraTextView7.getContext();
                        int localizedId = StringIds.iap_fragment_rent_description;
                        // The hour-unit string, formatted with the hour count, is the single
                        // argument of the rent description template.
                        Object[] $this$localizedStringFromResources$iv = new Object[1];
                        Context context7 = $this$with.titleText.getContext();
                        $this$localizedStringFromResources$iv[0] = LocalizationExtensionsKt.getLocalizedString(context7, StringIds.iap_viewable_button_hour_unit, entitlementHours);
                        bradatraTextView7.setText(LocalizationExtensionsKt.getLocalizedString(context6, localizedId, $this$localizedStringFromResources$iv));
                        ViewExtensionsKt.setVisibleOrGone($this$with.subtitleText, true);
                        $this$with.subtitleText.setText("RENTAL");
                        $this$with.subtitleText.setTypeface($this$with.subtitleText.getTypeface(), 1);
                        ViewExtensionsKt.setVisibleOrGone($this$with.detailText, true);
                        $this$with.detailText.setText(details.getPrice());
                        $this$with.detailText.setTypeface($this$with.subtitleText.getTypeface(), 1);
                        return;
                    // Default, for other or missing subtypes: offer title in the footer, store
                    // description and price, and the subtitle kept visible but emptied so a
                    // recycled card drops its old subtitle text.
                    default:
                        $this$with.footerText.setText(sku.getTitle());
                        BradatraTextView bradatraTextView8 = $this$with.titleText;
                        CharSequence description5 = details.getDescription();
                        ViewExtensionsKt.setVisibleOrGone(bradatraTextView8, description5.length() > 0);
                        $this$with.titleText.setText(details.getDescription());
                        ViewExtensionsKt.setVisibleOrGone($this$with.subtitleText, true);
                        $this$with.subtitleText.setText("");
                        ViewExtensionsKt.setVisibleOrGone($this$with.detailText, true);
                        $this$with.detailText.setText(details.getPrice());
                        return;
                }
            }
        }

        /**
         * Fills the subtitle with the localized free-trial line when the SKU has a trial period,
         * and hides it otherwise. The period is formatted once for the template and again to find
         * where it starts in the result, so both calls need identical arguments for the index to
         * match.
         */
        public final void bindFreeTrial(InfoCardBinding $this$with, Context context, SkuDetails details) {
            CharSequence freeTrialPeriod = details.getFreeTrialPeriod();
            if (freeTrialPeriod.length() > 0) {
                int localizedId = StringIds.iap_free_trial_period;
                Object[] $this$localizedStringFromResources$iv = {DurationFormat.formatPeriod$default(context, details.getFreeTrialPeriod(), true, null, 8, null)};
                CharSequence localizedText = LocalizationExtensionsKt.getLocalizedString(context, localizedId, $this$localizedStringFromResources$iv);
                // An empty template result leaves the subtitle untouched.
                if (localizedText.length() > 0) {
                    SpannableString title = new SpannableString(localizedText);
                    // Style 1 is bold, and span flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
                    // inserted at either edge of a span stays unstyled; every span below uses the
                    // same pair.
                    StyleSpan style = new StyleSpan(1);
                    String freeTrialPeriod2 = details.getFreeTrialPeriod();
                    String formattedTrialPeriod = DurationFormat.formatPeriod$default(context, freeTrialPeriod2, true, null, 8, null);
                    // Bold everything before the trial period
                    title.setSpan(style, 0, StringsKt.indexOf(localizedText, formattedTrialPeriod, 0, false), 33);
                    $this$with.subtitleText.setText(title);
                    return;
                }
                return;
            }
            ViewExtensionsKt.setVisibleOrGone($this$with.subtitleText, false);
        }

        /**
         * Builds the price row for a subscription with an introductory offer. First a regular
         * "price every period" text is made; it is then embedded as plain text in one of two
         * templates, one for a single introductory period and one for an introductory price
         * recurring over several cycles.
         */
        public final void bindIntroductoryPrice(InfoCardBinding $this$with, Context context, SkuDetails details) {
            // Formats the introductory period with the remaining arguments at their defaults; its
            // second word is reused further down as the unit.
            CharSequence formattedPeriod = DurationFormat.formatPeriod$default(context, details.getIntroductoryPricePeriod(), null, null, 12, null);
            int localizedId = StringIds.iap_every_period;
            String price = details.getPrice();
            String formattedPeriod2 = DurationFormat.formatPeriod$default(context, details.getSubscriptionPeriod(), false, null, 8, null);
            String everyPeriodText = LocalizationExtensionsKt.getLocalizedString(context, localizedId, price, formattedPeriod2);
            SpannableString spannableString = new SpannableString(everyPeriodText);
            // Bolds the first price-length characters, which covers the price only when the
            // template begins with it.
            spannableString.setSpan(new StyleSpan(1), 0, details.getPrice().length(), 33);
            // One cycle: bolds the first occurrence of the introductory price in the full text,
            // e.g. "$0.99" found at index 10 gives a span from 10 to 15.
            if (details.getIntroductoryPriceCycles() == 1) {
                int localizedId2 = StringIds.iap_introductory_price_single_period;
                String introductoryPrice = details.getIntroductoryPrice();
                String regularPriceText = spannableString.toString();
                String localizedStringFromResources = LocalizationExtensionsKt.getLocalizedString(context, localizedId2, introductoryPrice, formattedPeriod, regularPriceText);
                SpannableString withIntroductoryPriceBold = new SpannableString(localizedStringFromResources);
                StyleSpan style = new StyleSpan(1);
                String priceStr = details.getIntroductoryPrice();
                int indexOf = StringsKt.indexOf(withIntroductoryPriceBold, priceStr, 0, false);
                String introductoryPrice2 = details.getIntroductoryPrice();
                withIntroductoryPriceBold.setSpan(style, indexOf, StringsKt.indexOf(withIntroductoryPriceBold, introductoryPrice2, 0, false) + details.getIntroductoryPrice().length(), 33);
                $this$with.detailText.setText(withIntroductoryPriceBold);
                return;
            }
            // Second word of the formatted period, e.g. the unit in "1 month"
            String currency = formattedPeriod.length() > 0 ? (String) StringsKt.split(formattedPeriod, new String[]{" "}, false, 0).get(1) : "";
            // Several cycles: the introductory price is shown per unit, e.g. "$0.99" and a
            // formatted period "1 month" give "$0.99/month"; the duration is formatted with the
            // cycle count, and that per-unit string is found and bolded.
            int localizedId3 = StringIds.iap_introductory_price_recurring_period;
            String recurringPrice = details.getIntroductoryPrice() + "/" + currency;
            String discountedPriceDuration = DurationFormat.formatPeriod(context, details.getIntroductoryPricePeriod(), false, details.getIntroductoryPriceCycles());
            String regularPriceText2 = spannableString.toString();
            String localizedStringFromResources2 = LocalizationExtensionsKt.getLocalizedString(context, localizedId3, recurringPrice, discountedPriceDuration, regularPriceText2);
            SpannableString withIntroductoryPriceBold2 = new SpannableString(localizedStringFromResources2);
            StyleSpan style2 = new StyleSpan(1);
            int indexOf2 = StringsKt.indexOf(withIntroductoryPriceBold2, recurringPrice, 0, false);
            withIntroductoryPriceBold2.setSpan(style2, indexOf2, StringsKt.indexOf(withIntroductoryPriceBold2, recurringPrice, 0, false) + (details.getIntroductoryPrice() + "/" + currency).length(), 33);
            $this$with.detailText.setText(withIntroductoryPriceBold2);
        }

        /**
         * Shows "price every period" with bold from index 0 through the end of the price's first
         * occurrence, e.g. "$4.99 / month" bolds 0 to 5; with an empty subscription period the
         * price row keeps whatever it showed before.
         */
        public final void bindSubscriptionPrice(InfoCardBinding $this$with, Context context, SkuDetails details) {
            CharSequence subscriptionPeriod = details.getSubscriptionPeriod();
            if (subscriptionPeriod.length() > 0) {
                int localizedId2 = StringIds.iap_every_period;
                String price = details.getPrice();
                String formattedPeriod = DurationFormat.formatPeriod$default(context, details.getSubscriptionPeriod(), false, null, 8, null);
                String everyPeriodText = LocalizationExtensionsKt.getLocalizedString(context, localizedId2, price, formattedPeriod);
                SpannableString priceText = new SpannableString(everyPeriodText);
                StyleSpan spannable = new StyleSpan(1);
                String price2 = details.getPrice();
                priceText.setSpan(spannable, 0, StringsKt.indexOf(everyPeriodText, price2, 0, false) + details.getPrice().length(), 33);
                $this$with.detailText.setText(priceText);
            }
        }

        /**
         * Converts the offer's entitlement seconds to whole days, e.g. 604800 gives 7, and shows
         * the price for that many days using a plural form whose count and argument are both 7.
         * Under one day, or no duration, leaves the price row unchanged.
         */
        public final void bindPassPeriod(InfoCardBinding $this$with, Context context, SkuDetails details, OfferInterfaceType.ThirdPartyType sku) {
            long durationDays = 0;
            Number entitlementDurationSec = sku.getEntitlementDurationSec();
            if (entitlementDurationSec != null) {
                long entitlementDurationSec2 = entitlementDurationSec.intValue();
                durationDays = TimeUnit.SECONDS.toDays(entitlementDurationSec2);
            }
            if (durationDays > 0) {
                int localizedId = StringIds.iap_every_period;
                String price = details.getPrice();
                int localizedId2 = StringRes.iap_period_days;
                int i = (int) durationDays;
                String localizedPlural = LocalizationExtensionsKt.getLocalizedPlural(context, localizedId2, i, i);
                String everyPeriodText = LocalizationExtensionsKt.getLocalizedString(context, localizedId, price, localizedPlural);
                SpannableString priceText = new SpannableString(everyPeriodText);
                StyleSpan spannable = new StyleSpan(1);
                String price2 = details.getPrice();
                priceText.setSpan(spannable, 0, StringsKt.indexOf(everyPeriodText, price2, 0, false) + details.getPrice().length(), 33);
                $this$with.detailText.setText(priceText);
            }
        }

        // Maps each offer subtype to its branch in bindOffer
        public abstract class WhenMappings {
            /**
             * Indexed by enum ordinal; any slot left at 0 sends bindOffer to its default branch.
             */
            public static final int[] $SwitchMap$com$bradatra$android$mamo$api$model$ThirdPartyOfferSubType;

            static {
                int[] mapping = new int[ThirdPartyOfferSubType.values().length];
                // Each constant is mapped in its own try, so a constant absent from the enum at
                // runtime raises NoSuchFieldError and leaves only its own slot unmapped.
                try {
                    mapping[ThirdPartyOfferSubType.SUBSCRIPTION.ordinal()] = 1;
                } catch (NoSuchFieldError e) {}
                try {
                    mapping[ThirdPartyOfferSubType.PASS.ordinal()] = 2;
                } catch (NoSuchFieldError e) {}
                try {
                    mapping[ThirdPartyOfferSubType.RENTAL.ordinal()] = 3;
                } catch (NoSuchFieldError e) {}
                try {
                    mapping[ThirdPartyOfferSubType.EST.ordinal()] = 4;
                } catch (NoSuchFieldError e) {}
                $SwitchMap$com$bradatra$android$mamo$api$model$ThirdPartyOfferSubType = mapping;
            }
        }
    }
}
