/*
 * Binds the QR code verification screen: a form with title, subtitle and footer texts, two auth
 * buttons, an icon, and two included layouts for a toolbar and a loading view. The static tables
 * tell mapBindings where each include's binding goes and which views are found by id. The
 * constructor passes eleven slots to the superclass, keeps the root here and registers both nested
 * bindings as contained. invalidateAll, hasPendingBindings and executeBindings cover this binding
 * and both children, so all three refresh together. A full rebind sets two text labels from fixed
 * keys and colors the subtitle and footer from theme resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ViewIds;
import app.misc.StringIds;
import app.ui.binding.ViewColorKt;

import com.bradatra.android.mamo.common.views.AuthButton;
import com.bradatra.android.mamo.common.views.BradatraTextView;

public class QrCodeVerifyBinding extends AuthButtonsBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root ConstraintLayout, contains the loading include, whose binding goes to
        // slot 6.
        sIncludes.setIncludes(0,
                new String[]{"layout_loading"},
                new int[]{6}, new int[]{LayoutIds.layout_loading});
        // Slot 1, the form ConstraintLayout, contains the toolbar include, whose binding goes to
        // slot 5.
        sIncludes.setIncludes(1,
                new String[]{"layout_toolbar"},
                new int[]{5}, new int[]{LayoutIds.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These five views are found by id into slots 7 to 11; slots 0 to 4 come from binding
        // tags.
        sViewsWithIds.put(ViewIds.icon, 7);
        sViewsWithIds.put(ViewIds.codeContainer, 8);
        sViewsWithIds.put(ViewIds.welcomeButtonContainer, 9);
        sViewsWithIds.put(ViewIds.confirmBtn, 10);
        sViewsWithIds.put(ViewIds.cancelBtn, 11);
    }

    public final ConstraintLayout mboundView0;
    /**
     * With two local fields, bits 0x1 and 0x2 belong to those fields and 0x4 is the full-rebind
     * bit.
     */
    public long mDirtyFlags = -1L;

    public QrCodeVerifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public QrCodeVerifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Slot 6, the loading include, is passed on as a TitleBinding and slot 5 as a
        // LayoutToolbarBinding; slot 0 stays here as mboundView0.
        super(bindingComponent, root, 2
                , (AuthButton) bindings[11]
                , (LinearLayout) bindings[8]
                , (AuthButton) bindings[10]
                , (ImageView) bindings[7]
                , (LayoutToolbarBinding) bindings[5]
                , (TitleBinding) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (BradatraTextView) bindings[4]
                , (BradatraTextView) bindings[3]
                , (BradatraTextView) bindings[2]
                , (LinearLayout) bindings[9]
        );
        // Both child bindings are registered as contained, so rebind requests from either child go
        // through this binding.
        setContainedBinding(this.header);
        setContainedBinding(this.contentProgress);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.formLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Both children are invalidated along with this binding, so a full refresh reaches the
        // included layouts.
        header.invalidateAll();
        contentProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes the whole screen count as pending.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (contentProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A field change sets only bit 0x1 or 0x2, which are cleared above without touching these
        // views; only bit 0x4 reapplies the labels and colors.
        if ((dirtyFlags & 0x4L) != 0) {
            // These are text keys handed to applyBradatraTextLabel, not resource ids.
            final String textTextLabelQrCodeVerifyActivityError = "qr_code_verify_activity_error";
            final String subtitleTextTextColorPrimaryTint0 = subtitleText.getResources().getString(StringIds.primary_tint_0_theme_color);
            final String footerTextTextColorPrimaryTint0 = footerText.getResources().getString(StringIds.primary_tint_0_theme_color);
            final String footerTextTextLabelQrCodeVerifyActivityTitle = "qr_code_verify_activity_title";

            ViewColorKt.applyBradatraTextLabel(this.titleText, textTextLabelQrCodeVerifyActivityError);
            ViewColorKt.applyBradatraTextColor(this.subtitleText, subtitleTextTextColorPrimaryTint0);
            ViewColorKt.applyBradatraTextColor(this.footerText, footerTextTextColorPrimaryTint0);
            ViewColorKt.applyBradatraTextLabel(this.footerText, footerTextTextLabelQrCodeVerifyActivityTitle);
        }
        // The children run on every pass, after this binding's own views, whether or not this
        // binding's flags were set.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(contentProgress);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 marks a change: local field 0 sets 0x1, local field 1 sets 0x2, and returning
        // true makes the framework request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
