/*
 * Binds the download list item views and styles them once per invalidation: a tint on the poster
 * image, a text color on three labels, and a corner radius on the card. The one-argument
 * constructor has mapBindings fill an eleven-slot array, and the second constructor hands those
 * slots to PosterItemBindingBase. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings clears the flags under the lock before applying the styles. This binding
 * declares no variables or observable fields.
 */
package app.ui.download;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.downloads.ids.ViewIds;
import app.misc.DimenRes;
import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.commonMobile.views.CheckmarkView;
import com.bradatra.android.mamo.commonMobile.views.PieChartProgressBar;

public class ItemDownloadBindingImpl extends PosterItemBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps five view ids, including the header, to slots 6 to 10. Slots 0 to 5 are found by tag
     * and have their tags cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds slot 1, the card whose corner radius is set in executeBindings.
     */
    public final CardView mboundView1;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.downloadsItemHeaderTv, 6);
        sViewsWithIds.put(ViewIds.downloadsItemsPosterIv, 7);
        sViewsWithIds.put(ViewIds.playIv, 8);
        sViewsWithIds.put(ViewIds.downloadsItemProgress, 9);
        sViewsWithIds.put(ViewIds.itemRemoveCheck, 10);
    }

    public ItemDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
        );
    }

    public ItemDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments are in the parent constructor's order: slot 5 comes first and the header in
        // slot 6 second. Compared with ItemDownloadAltBindingImpl, the status, subtitle and title
        // slots each shift down by one.
        super(bindingComponent, root, 0, (ImageView) bindings[5],
                (BradatraTextView) bindings[6],
                (PieChartProgressBar) bindings[9],
                (BradatraTextView) bindings[4], (BradatraTextView) bindings[3],
                (BradatraTextView) bindings[2], (ImageView) bindings[7],
                (CheckmarkView) bindings[10],
                (ImageView) bindings[8]);
        // Overwritten to 0x1 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        // The header is not listed here because it was found by id and not by tag.
        this.posterImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock that executeBindings uses for its read and clear, so no
            // invalidation slips through.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A flag set while the views are being styled survives for the next pass, because the
            // clear happens before the work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Without a new invalidateAll the bit stays clear, so repeated calls do no work.
        if ((dirtyFlags & 0x1L) != 0) {
            // Unlike the alternate item, the header gets no text color here. The image tint uses
            // primary_color.
            ViewColorKt
                    .applyImageTint(this.posterImage, this.posterImage.getResources().getString(
                            StringIds.primary_color));
            ViewColorKt.applyBradatraTextColor(this.titleText,
                    this.titleText.getResources().getString(
                            StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.subtitleText,
                    this.subtitleText.getResources().getString(
                            StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.statusText,
                    this.statusText.getResources().getString(
                            StringIds.primary_tint_0_theme_color));
            // The radius is read in pixels from the card corner dimension resource.
            ViewColorKt.applyCardRadius(this.mboundView1, this.mboundView1.getResources()
                    .getDimension(DimenRes.content_card_corner_radius));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
