/*
 * Connects a download list item layout to its views and styles them once from resources. The
 * constructor maps 7 slots with mapBindings, passes the three texts and two images to the base
 * class, keeps the root layout and poster card, clears binding tags and calls invalidateAll.
 * executeBindings then sees the single dirty bit and clears it while holding the instance lock. It
 * gives the three texts a theme text color, the card a corner radius read with getDimension, and
 * the bookmark image a tint.
 */
package app.ui.download;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.ui.binding.ViewColorKt;
import app.downloads.ids.ViewIds;
import app.misc.DimenRes;
import app.misc.StringIds;

public class DownloadItemBinding extends DownloadItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.downloadsItemsPosterIv, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CardView posterCard;

    public DownloadItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the array: title is slot 4, subtitle 3,
        // duration 2, poster image 6 and bookmark 5.
        super(bindingComponent, root, 0
            , (BradatraTextView) bindings[4]
            , (BradatraTextView) bindings[3]
            , (BradatraTextView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            );
        // The poster image at slot 6 keeps its tag because it is located through sViewsWithIds,
        // not through a binding tag.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.posterCard = (CardView) bindings[1];
        this.posterCard.setTag(null);
        this.bookmarkImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags together under the lock means an invalidateAll
        // arriving after this point sets the bit again and is handled by the next pass rather than
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.subtitleText, this.subtitleText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.durationText, this.durationText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyCardRadius(this.posterCard, this.posterCard.getResources().getDimension(DimenRes.content_card_corner_radius));
            ViewColorKt.applyImageTint(this.bookmarkImage, this.bookmarkImage.getResources().getString(StringIds.primary_tint_0_theme_color));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * There are no layout variables, so every variable id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
