/*
 * Keeps references to six parts of an info card layout in final fields set once from subclass
 * arguments: a constraint root, four text views and a card. It has no binding logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

/**
 * Base holder for an info card's views. The four BradatraTextView parameters share one type, so
 * their order in subclass calls is not checked by the compiler.
 */
public abstract class InfoCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final BradatraTextView titleText;

    @NonNull
    public final BradatraTextView subtitleText;

    @NonNull
    public final BradatraTextView detailText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final BradatraTextView footerText;

    public InfoCardBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , BradatraTextView titleText
            , BradatraTextView subtitleText
            , BradatraTextView detailText
            , CardView cardView
            , BradatraTextView footerText
    ) {
        // localFieldCount goes to the base binding, which sizes its observed-field tracking from
        // it; the six references are then stored exactly as passed.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.cardView = cardView;
        this.footerText = footerText;
    }
}
