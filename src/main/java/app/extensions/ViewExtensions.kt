package app.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.localization.getLocalizedString
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Load the image, scale it with the given [scaleFactor], keep the aspect ratio and set it as the drawable of the [ImageView].
 */
fun ImageView.loadScaledImage(uri: String?, @DimenRes loadingPlaceholderImageWidth: Int, @DimenRes loadingPlaceholderImageHeight: Int, centerCrop: Boolean = true, scaleFactor: Float) {
    // The dimension resource is scaled before truncating to whole pixels. For example, a 100 px
    // dimension with scaleFactor 1.5 becomes a 150 px request, and the dimension is read through
    // the View helper defined below.
    val width = (scaleFactor * getDimensionPixelSize(loadingPlaceholderImageWidth)).toInt()
    val height = (scaleFactor * getDimensionPixelSize(loadingPlaceholderImageHeight)).toInt()
    loadImageWithOptions(uri, centerCrop, width, height)
}

/**
 * Load the image keep the aspect ratio and set it as the drawable of the [ImageView].
 */
fun ImageView.loadImageWithPlaceholder(uri: String?, @DimenRes loadingPlaceholderImageWidth: Int, @DimenRes loadingPlaceholderImageHeight: Int, centerCrop: Boolean = true, loaderDrawable: Drawable? = null) {
    // The placeholder dimensions become the exact pixel size asked of loadImageWithOptions. When
    // both are positive, that size is also appended to the URL as query parameters.
    val width = resources.getDimensionPixelSize(loadingPlaceholderImageWidth)
    val height = resources.getDimensionPixelSize(loadingPlaceholderImageHeight)

    loadImageWithOptions(
        imageUrl = uri,
        centerCrop = centerCrop,
        width = width,
        height = height,
        loaderDrawable = loaderDrawable,
    )
}

/**
 * Loads image with a cross-fade and without size limits
 */
fun ImageView.loadImage(uri : String?) {
    // The application context ties the request to the app rather than to an activity's lifecycle.
    // No override size is applied, so Glide sizes the image from the target view.
    Glide.with(context.applicationContext)
        .load(uri)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun View.doOnGlobalLayout(event: ((View) -> Unit)) {
    // The listener runs once and then unregisters itself, because global layout fires on every
    // layout pass. This suits reading a size that only exists after the first layout.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        // On global layout is called multiple times
        override fun onGlobalLayout() {
            event.invoke(this@doOnGlobalLayout)
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * The current face is reset to its NORMAL variant first. Passing NORMAL with an already bold
 * typeface would otherwise leave it bold; passing BOLD picks the family's bold variant.
 */
fun TextView.setBold(isBold : Boolean) {
    setTypeface(Typeface.create(typeface, Typeface.NORMAL), if (isBold) Typeface.BOLD else Typeface.NORMAL)
}

fun Drawable.tint(@ColorInt color: Int) {
    // SRC_ATOP paints the color only where the drawable is opaque, so its shape and alpha are
    // kept. API Q and newer use the BlendMode filter; older versions use the PorterDuff overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        setColorFilter(BlendModeColorFilter(color, BlendMode.SRC_ATOP))
    } else {
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

// Immersive sticky fullscreen, hiding status and navigation bars
fun View.setFullscreen() { systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) }

/**
 * A null receiver is allowed and only logs, so callers can pass optional views without checks.
 */
fun View?.setVisibleOrGone(visible: Boolean) {
    if (this != null)
        visibility = if (visible) View.VISIBLE else View.GONE
    else
        Log.d("view extension", "view is null")
}

fun toggleKeyboard(context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_FORCED toggles the keyboard, so it hides the keyboard when it is already showing.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * Only the end callback is forwarded. A canceled animator still reaches onAnimationEnd after
 * onAnimationCancel, so the listener runs in that case too.
 */
fun ValueAnimator.addOnAnimationEndListener(listener: (animator: ValueAnimator) -> Unit) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) { }

        override fun onAnimationEnd(animator: Animator) {
            listener.invoke(this@addOnAnimationEndListener)
        }

        override fun onAnimationCancel(animator: Animator) { }

        override fun onAnimationRepeat(animator: Animator) { }
    })
}

/**
 * The offset runs from 0 when expanded to -totalScrollRange when collapsed. With a range of 200
 * and an offset of -50, the fraction is 0.25. A zero range gives NaN or infinity.
 */
fun AppBarLayout.addOffsetChangedListener(listener: (fraction: Float) -> Unit) {
    addOnOffsetChangedListener { _, offset ->
        listener(abs(offset.toFloat() / totalScrollRange))
    }
}

fun ValueAnimator.addOnAnimationStartListener(listener: (animator: ValueAnimator) -> Unit) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) { }

        override fun onAnimationEnd(animator: Animator) {}

        override fun onAnimationCancel(animator: Animator) {}

        override fun onAnimationStart(animator: Animator) {
            listener(this@addOnAnimationStartListener)
        }
    })
}

/**
 * Each child starts slidePixels from the layout's left edge and invisible. It then animates back
 * to the translation it had before, with the start delays growing by delayBetweenViews: three
 * children with a step of 50 start at 0, 50 and 100 ms.
 */
fun LinearLayout.animateChildrenSlideIn(duration: Long, delayBetweenViews: Long, slidePixels: Int, slideFromRight: Boolean, animationEndCallback: () -> Unit) {
    var currentDelay = 0L
    childViews.forEachIndexed { index, view ->
        val targetX = view.translationX
        // Setting x stores x minus left as translationX, so targetX, captured first, is the
        // resting value to return to.
        view.x = (if (slideFromRight) slidePixels else -slidePixels).toFloat()
        view.alpha = 0F
        // Only the last child's end runs the callback, so an empty layout never calls it.
        view.animateTranslation(duration, targetX, 1F, currentDelay, childViews.lastIndex == index, animationEndCallback)
        currentDelay += delayBetweenViews
    }
}

fun LinearLayout.animateChildrenFromCenter(duration: Long, delayBetweenViews: Long, translation: Int, toLeft: Boolean, animationEndCallback: () -> Unit) {
    var currentDelay = 0L
    childViews.forEachIndexed { index, v ->
        val translationX = (if (toLeft) -1 else 1) * ((translation / 2f) + (v.width / 2f))
        v.animateTranslation(duration, translationX, 0F, currentDelay, childViews.lastIndex == index, animationEndCallback)
        currentDelay += delayBetweenViews
    }
}

/**
 * Visibility is computed and assigned in one expression. A null drawable hides the view but keeps
 * the old image set on it.
 */
fun ImageView.setImageOrHide(drawable: Drawable?) {
    visibility = if (drawable != null) {
        setImageDrawable(drawable)
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun TextView.setTextOrHide(text: String?) {
    // Both null and empty text hide the view, and the previous text stays in place while hidden.
    visibility = if (!text.isNullOrEmpty()) {
        this.text = text
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * One shared buffer is overwritten by every getScreenPosition and isTouchInside call. Values are
 * read out right after each fill.
 */
val locationBuffer = IntArray(2)

@ColorInt
fun View.getColorCompat(@ColorRes id: Int): Int {
    return ContextCompat.getColor(context, id)
}

fun View.getDimensionPixelSize(@DimenRes id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

fun View.getDimensionFloat(@DimenRes id: Int): Float {
    // The dimension is rounded to whole pixels before widening, so any fractional part of the
    // resource is lost.
    return resources.getDimensionPixelSize(id).toFloat()
}

/**
 * This returns -1 when the animated value is not a Float, for example on an int-valued animator.
 */
fun ValueAnimator.getAnimatedFloat() : Float = animatedValue as? Float ?: -1F

fun View.getScreenPosition(): Pair<Int, Int> {
    getLocationOnScreen(locationBuffer)
    return Pair(locationBuffer[0], locationBuffer[1])
}

fun AppBarLayout.getScrollFraction(): Float {
    // The cast throws if the bar is not a direct child of a CoordinatorLayout. Any behavior other
    // than AppBarLayout.Behavior counts as offset 0, giving a fraction of 0.
    @Suppress("UNCHECKED_CAST")
    val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior as? AppBarLayout.Behavior
    return kotlin.math.abs((behavior?.topAndBottomOffset ?: 0) / totalScrollRange.toFloat())
}
fun View.getStringFromRes(@StringRes id : Int) : String = context.getLocalizedString(id)

/**
 * Each access builds a fresh list snapshot of the current children.
 */
val ViewGroup.childViews: List<View> get() = (0 until childCount).map(this::getChildAt)

fun Context.hideKeyboard(view: View) {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hiding goes through the given view's window token, so that view has to be attached to a
    // window.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun View.hideKeyboardFromView() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The parent is always passed, so the layout's root parameters are resolved against this group
 * even when it is not attached.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun View.animateTranslation(duration: Long, x: Float, alpha: Float, delay: Long, isLastItem: Boolean, animationEndCallback: () -> Unit): ViewPropertyAnimator {
    // A view has a single ViewPropertyAnimator, so this listener replaces any listener set earlier
    // by slideIn, slideOut or a previous call. The returned animator lets callers chain further
    // settings.
    return animate()
        .translationX(x)
        .alpha(alpha)
        .setDuration(duration)
        .setInterpolator(DecelerateInterpolator())
        .setStartDelay(delay)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (isLastItem) { animationEndCallback() }
            }
        })
}

fun MotionEvent.isTouchInside(view: View): Boolean {
    view.getLocationOnScreen(locationBuffer)
    val viewX = locationBuffer[0]
    val viewY = locationBuffer[1]
    val x = rawX.toInt()
    val y = rawY.toInt()
    // The view's screen position is compared with raw screen coordinates using strict bounds. A
    // view at x 100 with width 50 accepts x from 101 to 149, so its edges count as outside.
    return (x > viewX && x < (viewX + view.width) && y > viewY && y < (viewY + view.height))
}

/**
 * Both INVISIBLE and GONE count as not visible.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * Custom image loading util which attaches events, and extends the processes for loading image
 */
fun ImageView.loadImageWithOptions(
    imageUrl: String?,
    centerCrop: Boolean = true,
    width: Int = 0,
    height: Int = 0,
    loaderDrawable: Drawable? = null,
    callback: ((Drawable) -> Unit)? = null
) {
    // With no URL and no drawable, the view is cleared and no request is made.
    if(imageUrl == null && loaderDrawable == null) {
        setImageDrawable(null)
        return
    }

    // A given drawable takes precedence over the URL. Otherwise, positive width and height are
    // added as query parameters: "a.jpg" at 300 by 200 becomes "a.jpg?width=300&height=200".
    val imageLoadRequest: Any? = when {
        // Use the given image
        loaderDrawable != null -> loaderDrawable

        // Scale the image
        width > 0 && height > 0 -> "$imageUrl?width=$width&height=$height"

        // Use the unscaled url
        else -> imageUrl
    }

    // Width and height can be zero here
    val fallbackWidth = if(width > 0 && height > 0) width else this@loadImageWithOptions.width
    // When either requested side is not positive, the view's current size is used instead, which
    // is still 0 before the first layout.
    val fallbackHeight = if(width > 0 && height > 0) height else this@loadImageWithOptions.height

    // The override size and the crop or fit transform are applied to every request, whichever
    // source was chosen.
    val imageLoader = Glide.with(context.applicationContext)
        .load(imageLoadRequest)
        .apply(RequestOptions.overrideOf(fallbackWidth, fallbackHeight))
        .apply(if (centerCrop) RequestOptions.centerCropTransform() else RequestOptions.fitCenterTransform())
        .transition(DrawableTransitionOptions.withCrossFade())

    if (callback != null) {
        // The listener is attached only when a callback is given. Returning false lets Glide still
        // set the image into the view, and the callback fires only on success.
        imageLoader.listener(object : RequestListener<Drawable?> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean = false

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                callback.invoke(resource)
                return false
            }
        })
    }

    imageLoader.into(this)
}

/**
 * Slides the view out sideways by distance px and fades it, after delay ms, then runs onEnd;
 * ltr moves it to the left (the next step comes in from the right).
 */
fun View.slideOut(duration: Long, delay: Long, distance: Int, ltr: Boolean, onEnd: () -> Unit) {
    // The view ends shifted by distance and transparent and is not reset. slideIn sets its own
    // starting state before animating.
    animate()
        .translationX(if (ltr) -distance.toFloat() else distance.toFloat())
        .alpha(0f)
        .setStartDelay(delay)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
}

/**
 * Slides the view in from the side opposite to slideOut's (from the right when ltr) to its place,
 * fading it in, after delay ms, then runs onEnd.
 */
fun View.slideIn(duration: Long, delay: Long, distance: Int, ltr: Boolean, onEnd: () -> Unit) {
    // The starting offset is the mirror of slideOut's end. For example, with ltr true and a
    // distance of 80, the view starts 80 px to the right and moves to 0 while fading in.
    translationX = if (ltr) distance.toFloat() else -distance.toFloat()
    alpha = 0f
    animate()
        .translationX(0f)
        .alpha(1f)
        .setStartDelay(delay)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
}
