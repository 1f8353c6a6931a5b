/*
 * Binds an episode details layout. The constructor maps thirteen slots from the inflated tree,
 * passes eleven of them to the superclass, keeps the root layout and the download card, and
 * registers the included logo binding. invalidateAll() sets bit 0x2 and invalidates the included
 * binding. executeBindings() takes and clears the flags under the lock; when 0x2 is set it applies
 * theme text colors, a progress tint and a card corner radius read from resources, and then it
 * runs the included binding. hasPendingBindings() reports work if either this binding or the
 * included one has any.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ViewIds;
import app.misc.DimenRes;
import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.BradatraTextView;
import com.bradatra.android.mamo.downloads.ui.downloaderControl.DownloaderControlView;

public class EpisodeDetailsBinding extends DownloaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen matches mapBindings below: slots 0 to 6 are tagged views, slot 7 is the
        // include, and slots 8 to 12 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The one include sits inside the view in slot 1, the card, and its binding fills slot 7.
        sIncludes.setIncludes(1, new String[]{"circle_logo_layout_light"}, new int[]{7}, new int[]{LayoutIds.circle_logo_layout_light});
        sViewsWithIds = new SparseIntArray();
        // These five views are located by view id rather than by binding tag.
        sViewsWithIds.put(ViewIds.detailsEpisodeContainer, 8);
        sViewsWithIds.put(ViewIds.episodeRowIv, 9);
        sViewsWithIds.put(ViewIds.episodeEntitledTimeLeft, 10);
        sViewsWithIds.put(ViewIds.episodePlayPauseBtn, 11);
        sViewsWithIds.put(ViewIds.episodeDownloadCv, 12);
    }

    public final LinearLayout episodeLayout;
    public final CardView downloadCard;

    /**
     * Starts with all bits set, and the constructor's invalidateAll() replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    public EpisodeDetailsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public EpisodeDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot is declared and bit 0x1 goes with it, so invalidation uses the
        // next bit, 0x2.
        super(bindingComponent, root, 1
                , (BradatraTextView) bindings[5]
                , (CircleLogoLayoutLightBinding) bindings[7]
                , (LinearLayout) bindings[8]
                , (BradatraTextView) bindings[6]
                , (DownloaderControlView) bindings[12]
                , (BradatraTextView) bindings[10]
                , (ProgressBar) bindings[2]
                , (ImageView) bindings[11]
                , (ImageView) bindings[9]
                , (BradatraTextView) bindings[4]
                , (BradatraTextView) bindings[3]
        );
        availabilityTv.setTag(null);
        // Registers the included binding so that its rebind requests reach this binding.
        setContainedBinding(this.actionBar);
        episodeDescriptionTv.setTag(null);
        episodePb.setTag(null);
        episodeSubTitleTv.setTag(null);
        episodeTitleTv.setTag(null);
        episodeLayout = (LinearLayout) bindings[0];
        episodeLayout.setTag(null);
        downloadCard = (CardView) bindings[1];
        downloadCard.setTag(null);
        setRootTag(root);
        // Runs last so that actionBar and every view used by executeBindings() are already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, because bit 0x1 belongs to the observed-field slot.
            dirtyFlags = 0x2L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing in one locked step means an invalidation that arrives during
            // the view updates sets fresh bits for the next pass instead of being wiped.
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            ViewColorKt.applyBradatraTextColor(this.availabilityTv, this.availabilityTv.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.episodeDescriptionTv, this.episodeDescriptionTv.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyProgressBarTint(this.episodePb, this.episodePb.getResources().getString(StringIds.primary_color));
            ViewColorKt.applyBradatraTextColor(this.episodeSubTitleTv, this.episodeSubTitleTv.getResources().getString(StringIds.primary_tint_1_theme_color));
            ViewColorKt.applyBradatraTextColor(this.episodeTitleTv, this.episodeTitleTv.getResources().getString(StringIds.primary_tint_0_theme_color));
            // getDimension returns the radius as a float already converted to pixels.
            ViewColorKt.applyCardRadius(this.downloadCard, this.downloadCard.getResources().getDimension(DimenRes.content_card_corner_radius));
        }
        // Runs on every pass, even when this binding had no flags, because the included binding
        // tracks its own.
        ViewDataBinding.executeBindingsOn(actionBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
