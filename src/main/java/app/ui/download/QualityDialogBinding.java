/*
 * Connects the download quality dialog layout to its views and sets labels and a title color on a
 * rebind. The constructor maps 6 slots, passes the three radio buttons and their group to the base
 * class, keeps the root and title, clears binding tags and calls invalidateAll. executeBindings
 * clears the single dirty bit under the instance lock and gives each button its fixed label key.
 * It then sets the title's label and its theme color read from resources.
 */
package app.ui.download;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.ui.binding.ViewColorKt;
import app.downloads.ids.ViewIds;
import app.misc.StringIds;

public class QualityDialogBinding extends QualityDialogBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The radio group at slot 5 is the only view found by id, so its tag is not cleared below.
        sViewsWithIds.put(ViewIds.selectDownloadQualityRadioGroup, 5);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final BradatraTextView titleText;

    public QualityDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public QualityDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as high 4, low 2, medium 3 and group 5; the root is slot 0 and the title slot
        // 1.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioGroup) bindings[5]
            );
        this.highQualityButton.setTag(null);
        this.lowQualityButton.setTag(null);
        this.mediumQualityButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (BradatraTextView) bindings[1];
        this.titleText.setTag(null);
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
            // Only the title gets a color; the three buttons get just label keys, through
            // applyTextLabel rather than the helper used for the title.
            ViewColorKt.applyTextLabel(this.highQualityButton, "downloads_settings_quality_dialog_high_option");
            ViewColorKt.applyTextLabel(this.lowQualityButton, "downloads_settings_quality_dialog_low_option");
            ViewColorKt.applyTextLabel(this.mediumQualityButton, "downloads_settings_quality_dialog_medium_option");
            ViewColorKt.applyBradatraTextLabel(this.titleText, "downloads_settings_quality_dialog_title");
            ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.primary_tint_0_theme_color));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * There are no variables, so any id is refused.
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
