/*
 * Shows a list of subscription plans in a RecyclerView, one row per item, with title, price with
 * billing interval, time left and a cancel-or-status link. onCreateViewHolder inflates a
 * data-bound row layout and wraps it in PlanViewHolder, which keeps its views. onBindViewHolder
 * hands each position to bindPlan, which reads that item from the list and fills the held views.
 * Every row shares one expiry date and one auto-renew flag read from shared preferences. Tapping
 * the cancel area opens the Play Store subscriptions page for the plan's SKU.
 */
package app.offers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.databinding.ChannelInfoBinding;
import app.di.LayoutIds;
import app.extensions.ViewExtensionsKt;
import app.localization.LocalizationExtensionsKt;
import app.misc.StringIds;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MyPlanAdapter extends RecyclerView.Adapter<MyPlanAdapter.PlanViewHolder> {

    /**
     * Rows come from this list in order, and its size is the item count; the constructor rejects
     * null but keeps the list as given.
     */
    public final List<OfferItem> planList;
    /**
     * One expiry date for every row, shown in the canceled message; it is not null-checked.
     */
    public final String expiryDate;

    public MyPlanAdapter(List<OfferItem> planList, String expiryDate) {
        Intrinsics.checkNotNullParameter(planList, "planList");
        this.planList = planList;
        this.expiryDate = expiryDate;
    }

    /**
     * Called from onBindViewHolder; i must be a valid index into planList or get throws
     * IndexOutOfBoundsException.
     */
    public void bindPlan(@NotNull PlanViewHolder holder, int i) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        final OfferItem plan = planList.get(i);
        holder.getTitleView().setText(plan.getTitle());

        // Price with its billing interval when the plan has one, else the plain price
        String priceText;
        if (plan.getPeriod() != null) {
            Context context = holder.itemView.getContext();
            String price = plan.getPrice();
            // Starts as null so that a null price leads to the plain-price fallback after the
            // switch.
            priceText = null;
            // Example: MONTHLY with price "4.99" gives the month string formatted with "4.99";
            // MONTHLY with a null price leaves priceText null, so the plain price (also null) is
            // set.
            switch (plan.getPeriod()) {
                case MONTHLY:
                    if (price != null) {
                        priceText = LocalizationExtensionsKt.getLocalizedString(context,
                                StringIds.settings_activity_iap_month, price);
                    }
                    break;
                case YEARLY:
                    if (price != null) {
                        priceText = LocalizationExtensionsKt.getLocalizedString(context,
                                StringIds.settings_activity_iap_year, price);
                    }
                    break;
                case WEEKLY:
                    if (price != null) {
                        priceText = LocalizationExtensionsKt.getLocalizedString(context,
                                StringIds.settings_activity_iap_week, price);
                    }
                    break;
            }
            if (priceText == null) {
                priceText = plan.getPrice();
            }
        } else {
            priceText = plan.getPrice();
        }
        holder.getPriceView().setText(priceText);
        // When the plan has a price, the view is shown only if that price is non-empty; an empty
        // price hides it.
        CharSequence charSequence = plan.getPrice();
        if (charSequence != null) {
            ViewExtensionsKt.setVisibleOrGone(
                    holder.getPriceView(), charSequence.length() > 0
            );
        }

        TextView timeLeftView = holder.getTimeLeftView();
        String timeLeft = plan.getTimeLeft();
        // A null time left is written as empty text, and the next check hides the view for null or
        // empty.
        if (timeLeft == null) {
            timeLeft = "";
        }
        timeLeftView.setText(timeLeft);
        BradatraTextView timeLeftView2 = holder.getTimeLeftView();
        charSequence = plan.getTimeLeft();

        ViewExtensionsKt.setVisibleOrGone(
                timeLeftView2,
                ((charSequence != null) && (charSequence.length() != 0))
        );

        // The flag comes from preferences, not from the plan, so every row shows the same label:
        // the cancel text while renewing, otherwise the canceled message carrying the expiry date.
        if(SharedPreferencesHelper.INSTANCE.isAutoRenewing(holder.itemView.getContext())){
            holder.getCancelTextView().setText(LocalizationExtensionsKt.getLocalizedString(holder.itemView.getContext(),
                    StringIds.settings_activity_iap_cancel_subscription));
        }
        else {
            holder.getCancelTextView().setText(LocalizationExtensionsKt.getLocalizedString(holder.itemView.getContext(),
                    StringIds.settings_activity_iap_myplan_canceled, String.valueOf(expiryDate)));
        }

        // Only plans with a non-empty SKU show the cancel area, since the store link needs it to
        // point at the right subscription.
        charSequence = plan.getSku();
        if (charSequence != null && charSequence.length() != 0) {
            holder.getCancelContainer().setVisibility(View.VISIBLE);
        } else {
            holder.getCancelContainer().setVisibility(View.GONE);
        }

        // The listener is attached whatever the SKU; it only fires on rows where the container is
        // visible.
        holder.getCancelContainer().setOnClickListener(view -> {
            try {
                // ACTION_VIEW on the https URL lets the Play Store app or a browser open the page;
                // the SKU and this app's package name fill the query.
                holder.itemView.getContext().startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + plan.getSku() + "&package=" + holder.itemView.getContext().getPackageName()))
                );

            } catch (ActivityNotFoundException e) {
                // No activity can handle the URL; the error is logged and the tap does nothing, so
                // the app keeps running.
                e.printStackTrace();
                Log.e("Error","Cant open the browser: " + Unit.INSTANCE);
            }
        });
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the cast relies on this
        // layout generating ChannelInfoBinding.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), LayoutIds.my_plan_recycler_item_view, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new PlanViewHolder((ChannelInfoBinding) inflate);
    }

    public int getItemCount() {
        return this.planList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder holder, int position) {
        bindPlan(holder, position);
    }

    /**
     * Looks each row view up once from the binding, so binding only sets text, visibility and
     * listeners.
     */
    public static final class PlanViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final BradatraTextView titleView;
        @NotNull
        public final BradatraTextView priceView;
        @NotNull
        public final BradatraTextView timeLeftView;
        @NotNull
        public final BradatraTextView cancelTextView;
        @NotNull
        public final ConstraintLayout cancelContainer;

        public PlanViewHolder(@NotNull ChannelInfoBinding itemBinding) {
            // The binding's root becomes itemView, which bindPlan uses for its Context.
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemView");
            BradatraTextView bradatraTextView = itemBinding.titleText;
            Intrinsics.checkNotNullExpressionValue(bradatraTextView, "myPlanRecyclerViewTitle");
            this.titleView = bradatraTextView;
            bradatraTextView = itemBinding.captionText;
            Intrinsics.checkNotNullExpressionValue(bradatraTextView, "myPlanRecyclerViewPrice");
            this.priceView = bradatraTextView;
            bradatraTextView = itemBinding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(bradatraTextView, "myPlanRecyclerViewTimeLeft");
            this.timeLeftView = bradatraTextView;
            bradatraTextView = itemBinding.footerText;
            Intrinsics.checkNotNullExpressionValue(bradatraTextView, "rowCancelSubscriptionTv");
            this.cancelTextView = bradatraTextView;
            final ConstraintLayout constraintLayout = itemBinding.rootLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "cancelSubscriptionContainer");
            this.cancelContainer = constraintLayout;
        }

        @NotNull
        public final BradatraTextView getCancelTextView() {
            return this.cancelTextView;
        }

        @NotNull
        public final ConstraintLayout getCancelContainer() {
            return this.cancelContainer;
        }

        @NotNull
        public final BradatraTextView getPriceView() {
            return this.priceView;
        }

        @NotNull
        public final BradatraTextView getTimeLeftView() {
            return this.timeLeftView;
        }

        @NotNull
        public final BradatraTextView getTitleView() {
            return this.titleView;
        }
    }
}
