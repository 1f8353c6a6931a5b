/*
 * Binds a layout made of a root constraint layout, two text labels, an icon image, a button
 * container and two buttons. Construction maps seven slots, passes six to the parent
 * AuthFormBinding3, keeps slot 0 as rootLayout and clears the tags of the three tag-located views.
 * The one binding pass after invalidateAll colors both labels from the same color resource.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ViewIds;

public class WelcomeBinding extends AuthFormBinding3  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 3 to 6 are found by id; slots 0 to 2 (root and both labels) are found by tag.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.welcomeIconIv, 3);
        VIEW_IDS.put(ViewIds.welcomeButtonContainer, 4);
        VIEW_IDS.put(ViewIds.registerBtn, 5);
        VIEW_IDS.put(ViewIds.loginBtn, 6);
    }
    // views
    public final ConstraintLayout rootLayout;

    public WelcomeBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    public WelcomeBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the parent's parameter order: slots 6 and 5 (loginBtn, registerBtn)
        // come first, then 4, 1, 3 and 2.
        super(bindingComponent, root, 0
            , (com.bradatra.android.mamo.common.views.AuthButton) bindings[6]
            , (com.bradatra.android.mamo.common.views.AuthButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.bradatra.android.mamo.common.views.BradatraTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // welcomeLabel and welcomeSubLabel hold slots 1 and 2, so their lookup tags are cleared
        // like the root's.
        this.welcomeLabel.setTag(null);
        this.welcomeSubLabel.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock; the color helpers then run outside it,
        // and an invalidateAll during that time sets 0x1 again for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                app.ui.binding.ViewColorKt.applyBradatraTextColor(this.welcomeLabel, this.welcomeLabel.getResources().getString(app.misc.StringIds.primary_tint_0_theme_color));
                app.ui.binding.ViewColorKt.applyBradatraTextColor(this.welcomeSubLabel, this.welcomeSubLabel.getResources().getString(app.misc.StringIds.primary_tint_0_theme_color));
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
