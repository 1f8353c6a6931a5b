/*
 * Binds a track picker built on a tab host with three scroll views and three radio groups, plus a
 * labelled text view. The constructor maps eleven slots, passes ten of them to the base class and
 * keeps the root as rootLayout; a pass gated by the 0x1 bit styles only the root and the text
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

public class TrackPickerBinding extends TabsBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is not in this table, so the BradatraTextView passed as textView is found without a
        // view id. Slot 0 is the root.
        sViewsWithIds.put(ViewIds.trackPickerTabHost, 2);
        // The platform tab ids are used because the platform tab host looks up its tab widget and
        // content frame by exactly those ids.
        sViewsWithIds.put(android.R.id.tabs, 3);
        sViewsWithIds.put(android.R.id.tabcontent, 4);
        sViewsWithIds.put(ViewIds.trackPickerTabSubtitle, 5);
        sViewsWithIds.put(ViewIds.trackPickerSubtitleRadioGroup, 6);
        // Each scroll view and radio group pair takes consecutive slots: 5 and 6, 7 and 8, 9 and
        // 10.
        sViewsWithIds.put(ViewIds.trackPickerTabAudio, 7);
        sViewsWithIds.put(ViewIds.trackPickerAudioRadioGroup, 8);
        sViewsWithIds.put(ViewIds.trackPickerTabQuality, 9);
        sViewsWithIds.put(ViewIds.trackPickerQualityRadioGroup, 10);
    }
    // views
    public final LinearLayout rootLayout;


    public TrackPickerBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 the root, 1 the text view and 2 to 10 the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TrackPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base constructor out of numeric order, following its parameter list;
        // swapping two of the same type, such as radio groups 8, 10 and 6, would compile but bind
        // the wrong tab.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TabWidget) bindings[3]
            , (android.widget.RadioGroup) bindings[8]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TabHost) bindings[2]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.ScrollView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root and the text view are the only views found without ids, so only their tags are
        // cleared.
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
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
            app.ui.binding.ViewColorKt.applyBackgroundColor(this.rootLayout, this.rootLayout.getResources().getString(app.misc.StringIds.secondary_tint_0_theme_color));
            // done_title is passed as a key to applyBradatraTextLabel, not as text shown literally.
            app.ui.binding.ViewColorKt.applyBradatraTextLabel(this.textView, "done_title");
            // The text view gets the primary color string on the secondary tint background set on
            // the root.
            app.ui.binding.ViewColorKt.applyBradatraTextColor(this.textView, this.textView.getResources().getString(app.misc.StringIds.primary_color));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
