/*
 * Abstract binding base for a card layout. It stores a header view, the CardView, title and
 * subtitle texts and a section LinearLayout, plus two included bindings for a content section and
 * a footer. Subclasses pass in the already-mapped views and child bindings; nothing here binds
 * data.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

public abstract class ContentCardBinding extends ViewDataBinding {

    public final View cardHeader;
    public final CardView cardView;
    public final BradatraTextView titleText;
    public final BradatraTextView subtitleText;
    /**
     * Typed as an included binding rather than a view, so callers reach the section's views
     * through it.
     */
    public final LayoutToolbarBinding contentSection;
    public final LinearLayout sectionLayout;
    public final TitleBinding footerView;

    public ContentCardBinding(Object bindingComponent, View root, int localFieldCount, View cardHeader, CardView cardView, BradatraTextView titleText, BradatraTextView subtitleText, LayoutToolbarBinding contentSection, LinearLayout sectionLayout, TitleBinding footerView) {
        super(bindingComponent, root, localFieldCount);
        this.cardHeader = cardHeader;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentSection = contentSection;
        this.sectionLayout = sectionLayout;
        this.footerView = footerView;
    }

}
