/*
 * Subclass of UpcomingBroadcastsAdapter that opens a viewable by starting ViewableViewActivity
 * with the viewable's bradatra id. The collection block is passed to the superclass unchanged.
 */
package viewable;

import android.content.Context;
import android.view.View;

import com.bradatra.android.mamo.api.model.BlockInterface;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.ui.viewable.ViewableViewActivity;

import app.upcoming.UpcomingBroadcastsAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ViewableOpenAction extends UpcomingBroadcastsAdapter {

    public ViewableOpenAction(BlockInterface.CollectionBlockInterface collectionBlockInterface) {
        super(collectionBlockInterface);
        Intrinsics.checkNotNullParameter(collectionBlockInterface, "collectionBlockInterface");
    }

    @Override
    public void openViewable(View view, ViewableInterface viewable) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewable, "viewable");
        Context context = view.getContext();
        // Both calls read the same view's context: the checked one builds the intent, and the
        // first one starts the activity.
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // Only the context and bradatra id are passed; the two later intent arguments take their
        // defaults.
        context.startActivity(ViewableViewActivity.createIntent(context2, viewable.getBradatraId()));
    }

}
