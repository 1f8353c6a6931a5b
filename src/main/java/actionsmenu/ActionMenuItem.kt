/*
 * Adapts one floating-menu entry to ViewableSection. The title resource and the tap callback pass
 * straight through, and getView always returns the one ImageView built at construction from the
 * drawable resource.
 */
package actionsmenu

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import sections.ViewableSection

/** An item of the floating actions menu: its title, its icon and what a tap on it does. */
class ActionMenuItem(
    context: Context,
    @StringRes private val titleRes: Int,
    @DrawableRes drawableRes: Int,
    private val action: () -> Unit
) : ViewableSection {
    /**
     * CENTER_INSIDE shrinks a large drawable to fit and never enlarges a small one, keeping its
     * aspect ratio; as a View, this instance can sit in only one parent at a time.
     */
    private val icon: ImageView = ImageView(context).apply {
        setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }

    override fun getTitleRes(): Int = titleRes

    override fun getView(): View = icon

    override fun getOnClick(): () -> Unit = action
}
