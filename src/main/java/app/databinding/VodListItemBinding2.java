/*
 * Binding for a twenty-slot VOD list item card. mapBindings places the root LinearLayout in slot
 * 0, the card in slot 1, the included logo layout's binding in slot 12, and seven views found by
 * ID in slots 13 to 19. The array constructor passes eighteen of these to ChannelItemBinding2,
 * keeps the root and the card, and registers the included binding with setContainedBinding.
 * executeBindings applies colours, progress tints and the card corner radius when bit 0x2 of
 * dirtyFlags is set, then always runs the included binding; invalidateAll and hasPendingBindings
 * also reach into that binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewColorKt;
import theme.DimenIds;
import app.misc.StringIds;
import app.di.LayoutIds;
import app.di.ViewIds;

import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.purchase.views.LockView;
import com.bradatra.android.mamo.ui.views.EllipsizingTextView;

public class VodListItemBinding2 extends ChannelItemBinding2 {

    /**
     * Has twenty entries, one per binding slot; only slot 1, the card, hosts an include.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray viewIds;

    static {
        // The included circle_logo_layout_light sits inside slot 1, and its binding is stored in
        // slot 12, which the constructor casts to CircleLogoLayoutLightBinding.
        includes.setIncludes(1, new String[]{"circle_logo_layout_light"}, new int[]{12}, new int[]{LayoutIds.circle_logo_layout_light});
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.vodListItemPosterIv, 13);
        viewIds.put(ViewIds.lockView, 14);
        viewIds.put(ViewIds.liveEventIcon, 15);
        viewIds.put(ViewIds.continueWatchingProgressContainer, 16);
        viewIds.put(ViewIds.descriptionContentContainer, 17);
        viewIds.put(ViewIds.liveEventProgressContainer, 18);
        viewIds.put(ViewIds.airingTimeContainer, 19);
    }

    // pending rebind flags
    public long dirtyFlags = -1L;

    // ref to the linear layout and card view
    public final CardView cardView2;
    public final LinearLayout contentContainer;

    public VodListItemBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, includes, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This binding's own bit is 0x2. Bit 0x1 is the one onFieldChange sets for local field
            // 0.
            dirtyFlags = 0x2L;
        }
        // Also marks the included logo binding dirty, so the executeBindingsOn call in
        // executeBindings redraws it as well.
        imageBinding.invalidateAll();
        requestRebind();
    }

    // applies the theme colours and the card corner radius, then runs the included binding
    @Override
    public void executeBindings() {
        long dirtyFlags_ = 0L;
        synchronized (this) {
            dirtyFlags_ = dirtyFlags;
            dirtyFlags = 0L;
        }
        // After the constructor, dirtyFlags is 0x2 and this block runs. If only onFieldChange has
        // set 0x1, the block is skipped, but the flags are still cleared.
        if ((dirtyFlags_ & 0x2L) != 0L) {
            String rStringString_8 = clock.getResources().getString(StringIds.primary_tint_0_theme_color);
            ViewColorKt.applyClockColor(this.clock, rStringString_8);
            String rStringString_7 = titleText.getResources().getString(StringIds.primary_tint_0_theme_color);
            ViewColorKt.applyBradatraTextColor(this.titleText, rStringString_7);
            String rStringString_5 = subtitleText.getResources().getString(StringIds.primary_tint_0_theme_color);
            ViewColorKt.applyBradatraTextColor(this.subtitleText, rStringString_5);
            String rStringString_4 = progressBar.getResources().getString(StringIds.primary_color);
            ViewColorKt.applyProgressBarTint(this.progressBar, rStringString_4);
            String rStringString_3 = descriptionText.getResources().getString(StringIds.primary_tint_0_theme_color);
            ViewColorKt.applyAppCompatTextColor(this.descriptionText, rStringString_3);
            String rStringString_2_2 = secondProgressBar.getResources().getString(StringIds.primary_color);
            ViewColorKt.applyProgressBarTint(this.secondProgressBar, rStringString_2_2);
            String rStringString_2 = statusText.getResources().getString(StringIds.primary_tint_0_theme_color);
            ViewColorKt.applyBradatraTextColor(this.statusText, rStringString_2);
            // The radius comes from a dimension resource, in the pixels that getDimension returns,
            // whereas the colours come from strings.
            float rDimenDimen = cardView2.getResources().getDimension(DimenIds.content_card_corner_radius);
            ViewColorKt.applyCardRadius(this.cardView2, rDimenDimen);
            String rStringString_1_2 = ratingText.getResources().getString(StringIds.primary_tint_1_theme_color);
            ViewColorKt.applyBradatraTextColor(this.ratingText, rStringString_1_2);
            String rStringString_1 = timeText.getResources().getString(StringIds.primary_tint_1_theme_color);
            ViewColorKt.applyBradatraTextColor(this.timeText, rStringString_1);
            String rStringString_0 = badgeText.getResources().getString(StringIds.primary_tint_0_theme_color);
            ViewColorKt.applyBradatraTextColor(this.badgeText, rStringString_0);
        }
        // Sits outside the flag check, so the included binding gets its pass on every call, dirty
        // or not.
        ViewDataBinding.executeBindingsOn(imageBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The item counts as pending while the included binding does, even with its own dirtyFlags
        // at 0.
        if (imageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public VodListItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // localFieldCount is 1, so onFieldChange only ever sees localFieldId 0. The argument order
        // is fixed by ChannelItemBinding2's constructor.
        super(bindingComponent, view, 1
                , (LiveAnalogClock) bindings[10]
                , (BradatraTextView) bindings[11]
                , (LinearLayout) bindings[19]
                , (BradatraTextView) bindings[6]
                , (CircleLogoLayoutLightBinding) bindings[12]
                , (ProgressBar) bindings[2]
                , (CardView) bindings[16]
                , (LinearLayout) bindings[17]
                , (EllipsizingTextView) bindings[7]
                , (BradatraTextView) bindings[15]
                , (ProgressBar) bindings[8]
                , (LinearLayout) bindings[18]
                , (BradatraTextView) bindings[9]
                , (LockView) bindings[14]
                , (BradatraTextView) bindings[4]
                , (BradatraTextView) bindings[5]
                , (ImageView) bindings[13]
                , (BradatraTextView) bindings[3]
        );
        this.clock.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setContainedBinding(imageBinding);
        this.progressBar.setTag(null);
        this.descriptionText.setTag(null);
        this.secondProgressBar.setTag(null);
        this.statusText.setTag(null);
        // The root and the card are subclass fields, assigned only after super has set the
        // inherited views.
        this.contentContainer = (LinearLayout) bindings[0];
        this.contentContainer.setTag(null);
        this.cardView2 = (CardView) bindings[1];
        this.cardView2.setTag(null);
        this.ratingText.setTag(null);
        this.timeText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(view);
        // Must come after imageBinding and every view field are set, because it calls
        // imageBinding.invalidateAll.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For fieldId 0, local field 0 gives 1L << 0 = 0x1, and true is returned to report the
        // change. Any other fieldId changes nothing and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
