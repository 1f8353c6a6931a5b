/*
 * Connects the download settings layout to its views and fills in theme colors and text labels on
 * a rebind. The constructor maps 7 slots and gives three texts, the quality container and the
 * switch to the base class. It keeps the root and message text itself, clears binding tags and
 * calls invalidateAll. executeBindings consumes the single dirty bit under the instance lock. It
 * sets the root background, colors each text and the switch with a resource color string, and
 * passes fixed label keys to the header, message, quality title and switch.
 */
package app.ui.download;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.ui.binding.ViewColorKt;
import app.downloads.ids.ViewIds;
import app.misc.StringIds;

public class DownloadSettingsBinding extends DownloadSettingsBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the quality container is found by id, at slot 6; the constructor clears tags on
        // every other view, slots 0 to 5.
        sViewsWithIds.put(ViewIds.settingsDownloadQualityContainer, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BradatraTextView messageText;

    public DownloadSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DownloadSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the base parameters as title 4, header 1, quality title 3, quality
        // container 6 and switch 2.
        super(bindingComponent, root, 0
            , (BradatraTextView) bindings[4]
            , (BradatraTextView) bindings[1]
            , (BradatraTextView) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (Switch) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (BradatraTextView) bindings[5];
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.headerText.setTag(null);
        this.qualityTitleText.setTag(null);
        this.wifiSwitch.setTag(null);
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
            // Every argument here is constant: colors come from getString on each view's resources
            // and labels are literal keys, so a repeated pass sends the same arguments again.
            ViewColorKt.applyBackgroundColor(this.rootLayout, this.rootLayout.getResources().getString(StringIds.secondary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextColor(this.messageText, this.messageText.getResources().getString(StringIds.primary_tint_1_theme_color));
            ViewColorKt.applyBradatraTextLabel(this.messageText, "downloads_settings_message");
            ViewColorKt.applyBradatraTextColor(this.titleText, this.titleText.getResources().getString(StringIds.primary_color));
            ViewColorKt.applyBradatraTextColor(this.headerText, this.headerText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextLabel(this.headerText, "settings_header_downloads");
            ViewColorKt.applyBradatraTextColor(this.qualityTitleText, this.qualityTitleText.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyBradatraTextLabel(this.qualityTitleText, "downloads_settings_quality_title");
            ViewColorKt.applySwitchTextColor(this.wifiSwitch, this.wifiSwitch.getResources().getString(StringIds.primary_tint_0_theme_color));
            ViewColorKt.applyTextLabel(this.wifiSwitch, "downloads_settings_wifi_switch");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * There are no layout variables, so any variable id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * There are no observed fields, matching the local field count of 0 given to the base
     * constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
