/*
 * Abstract holder for a metadata section layout made of an analog clock, five text views, an icon
 * and three linear layouts. It also has static factories that inflate this layout and return its
 * binding. The constructor only stores references. Inflation goes through
 * ViewDataBinding.inflateInternal, with the layout id fixed to viewable_simple_metadata_section.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.liveEvent.LiveAnalogClock;
import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class SimpleMetadataSectionBinding extends ViewDataBinding {

    public final LiveAnalogClock clock;

    public final BradatraTextView descriptionText;

    public final BradatraTextView footerText;

    public final ImageView iconImage;

    public final BradatraTextView labelText;

    public final LinearLayout infoLayout;

    public final LinearLayout rowLayout;

    public final LinearLayout sectionLayout;

    public final BradatraTextView titleText;

    public final BradatraTextView valueText;

    public SimpleMetadataSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, LiveAnalogClock clock, BradatraTextView titleText
        , LinearLayout sectionLayout, BradatraTextView labelText, BradatraTextView valueText, ImageView iconImage, LinearLayout rowLayout, LinearLayout infoLayout
        , BradatraTextView descriptionText, BradatraTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clock = clock;
        this.titleText = titleText;
        this.sectionLayout = sectionLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.rowLayout = rowLayout;
        this.infoLayout = infoLayout;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    public static SimpleMetadataSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is fetched, but a null component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * With attachToRoot true the inflated view is added to root, as LayoutInflater.inflate does;
     * the result is returned typed as this class.
     */
    public static SimpleMetadataSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<SimpleMetadataSectionBinding>inflateInternal(inflater, app.di.LayoutIds.viewable_simple_metadata_section, root, attachToRoot, component);
    }
}
