/*
 * Binds a poster layout with two card views inside a linear container: the constructor maps five
 * slots, passes the text, image and container to the base class and keeps both cards as fields. A
 * single pass gated by the 0x1 bit from invalidateAll sets each card's background color string and
 * corner radius.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

public class SimpleMetadataPosterBinding extends SimpleMetadataPosterBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // liveEventIcon maps to slot 3, which is passed to the base class as titleText. The base
        // class expects a BradatraTextView in that slot.
        sViewsWithIds.put(ViewIds.liveEventIcon, 3);
        // The poster image is located by id into slot 4, which the base class receives as
        // iconImage.
        sViewsWithIds.put(ViewIds.simpleMetadataImageIv, 4);
    }
    // views
    public final androidx.cardview.widget.CardView firstCard;
    public final androidx.cardview.widget.CardView secondCard;


    public SimpleMetadataPosterBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 the container, 1 and 2 the cards, 3 and 4 the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SimpleMetadataPosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.firstCard = (androidx.cardview.widget.CardView) bindings[1];
        // The cards and container were found without the id table, so their tags are cleared; the
        // id-mapped slots keep theirs.
        this.firstCard.setTag(null);
        this.secondCard = (androidx.cardview.widget.CardView) bindings[2];
        this.secondCard.setTag(null);
        this.container.setTag(null);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both cards share the same corner radius dimension but differ in background: the
            // first gets the secondary tint string, the second the primary tint 3 string.
            app.ui.binding.ViewColorKt.applyCardBackgroundColor(this.firstCard, this.firstCard.getResources().getString(app.misc.StringIds.secondary_tint_0_theme_color));
            // getDimension returns the radius in pixels as a float, already scaled from the
            // resource's unit.
            app.ui.binding.ViewColorKt.applyCardRadius(this.firstCard, this.firstCard.getResources().getDimension(app.misc.DimenRes.content_card_corner_radius));
            app.ui.binding.ViewColorKt.applyCardRadius(this.secondCard, this.secondCard.getResources().getDimension(app.misc.DimenRes.content_card_corner_radius));
            app.ui.binding.ViewColorKt.applyCardBackgroundColor(this.secondCard, this.secondCard.getResources().getString(app.misc.StringIds.primary_tint_3_theme_color));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
