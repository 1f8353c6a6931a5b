/*
 * Contract for an action item: a string resource id for its title, the view that shows it, and a
 * Kotlin function run on click.
 */
package sections;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action shown as a titled item (in the actions menu or the "more" list): its title string, its
 * view and what a click on it does.
 */
public interface ViewableSection {
    int getTitleRes();

    View getView();

    Function0<Unit> getOnClick();
}
