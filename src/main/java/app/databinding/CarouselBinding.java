package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.di.AppResources;
import app.misc.StringResources;
import app.ui.binding.ViewColorKt;

/**
 * Carousel with tabs and a pager, plus an included loading card layout.
 */
public class CarouselBinding extends TabPagerBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    public final RelativeLayout rootLayout;

    public final SectionHeaderBinding includedCardLoading;

    static {
        // Four slots: 0 root, 1 loading include, 2 pager, 3 tabs.
        sIncludes = new IncludedLayouts(4);
        // the loading card layout is included into binding slot 1
        String[] incl0 = {"start_page_card_loading_view"};
        int[] index0 = {1};
        int[] layoutIds = {AppResources.LayoutIds.start_page_card_loading_view};
        // The include sits under slot 0, the root.
        sIncludes.setIncludes(0, incl0, index0, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.carouselViewPager, 2);
        sViewsWithIds.put(AppResources.ViewIds.carouselTabs, 3);
    }

    public CarouselBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabLayout) bindings[3]
                , (ViewPager2) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedCardLoading = (SectionHeaderBinding) bindings[1];
        // Registered as contained so the include follows this binding's lifecycle.
        setContainedBinding(this.includedCardLoading);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only local flag; the include tracks its own.
            mDirtyFlags = 0x1L;
        }
        // Invalidating also refreshes the included loading card.
        includedCardLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the include count as pending here.
        if (includedCardLoading.hasPendingBindings()) {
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
        if ((dirtyFlags & 0x1L) != 0) {
            ViewColorKt.applyBackgroundColor(this.rootLayout, this.rootLayout.getResources().
                    getString(StringResources.StringIds.secondary_tint_0_theme_color));

        }
        // The include executes on every pass, whatever this binding's own flags say.
        ViewDataBinding.executeBindingsOn(includedCardLoading);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
