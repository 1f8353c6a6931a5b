/*
 * Draws a full-window, one-time introduction over a floating action button (the fab) on the EPG
 * date picker. show marks the intro as seen in default SharedPreferences and attaches the view to
 * the window's decor view. It then follows the fab's position on each layout pass and starts a
 * reveal animation. When the reveal ends, a pulse animator and a fading-ring animator start, and
 * each restarts itself at its own end. All of them write progress fields that draw reads. Any
 * touch calls remove, which detaches the view, notifies dismissListener and cancels the three
 * animators.
 */
package com.bradatra.android.mamo.ui.epg.datepicker;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

import kotlin.collections.CollectionsKt;

import app.ui.binding.ConfigProvider;

import app.extensions.ViewExtensionsKt;

import app.misc.DimenRes;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;

import app.localization.LocalizationExtensionsKt;

import kotlin.math.MathKt;

import app.di.AppDimens;
import app.misc.StringIds;

public final class EpgDatePickerIntroductoryOverlay extends View implements IntroductoryOverlay, ViewTreeObserver.OnGlobalLayoutListener {
    public static final EpgDatePickerIntroductoryOverlay.Companion Companion = new EpgDatePickerIntroductoryOverlay.Companion(null);
    /**
     * CLEAR erases the pixels it covers. draw uses it to punch a transparent hole over the fab.
     */
    public static final PorterDuffXfermode clearXfermode;
    public final Activity activity;
    /**
     * This is fabRadius less the shadow and twice the stroke, so the cleared hole is smaller than
     * the fab's full size.
     */
    public final float cutoutRadius;
    public final View fab;
    /**
     * Stays null until updateFabLocation finds a non-zero position; until then draw paints
     * nothing. It holds the fab's centre in window coordinates as [x, y].
     */
    public float[] fabLocation;
    public final float fabRadius;
    /**
     * For example, a 56px fab gives a fabRadius of 28 and a halo of 36.4.
     */
    public final float haloRadius;
    public Paint paint;
    /**
     * Starts at 1 so the halo has full size before the pulse runs. It then cycles 1 → 1.1 → 1.
     */
    public float pulseScale;
    /**
     * The smaller of the centre's x and y. With a centre at (988, 1828), the reveal disc grows to
     * radius 988.
     */
    public float revealRadius;
    /**
     * An absent key reads as true. saveShown stores false the first time the intro is shown.
     */
    public static final String PREF_KEY_SHOW = "datepicker.intoductoryoverlay.show";
    /**
     * Runs 0 → 1 during the reveal. It is also used as the whole view's alpha.
     */
    public float showProgress;
    /**
     * Runs 0.75 → 0 on each fade cycle. While it is 0, before the first cycle, the ring's alpha is
     * 0.
     */
    public float hideProgress;
    /**
     * Guards show and remove, so repeated calls to either do nothing.
     */
    public boolean isShowing;
    public final String introLine1;
    public final String introLine2;
    public final ValueAnimator showAnimator;
    public Function0 dismissListener;
    public final ValueAnimator pulseAnimator;
    public final ValueAnimator hideAnimator;

    static {
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        clearXfermode = porterDuffXfermode;
    }

    public static final ValueAnimator getHideAnimator$p(EpgDatePickerIntroductoryOverlay epgDatePickerIntroductoryOverlay) {
        return epgDatePickerIntroductoryOverlay.hideAnimator;
    }

    public static final ValueAnimator getPulseAnimator$p(EpgDatePickerIntroductoryOverlay epgDatePickerIntroductoryOverlay) {
        return epgDatePickerIntroductoryOverlay.pulseAnimator;
    }

    /** Whether the intro is still to be shown: until it has been once. */
    public static final boolean shouldShow(Context context) {
        return Companion.shouldShowIntro(context);
    }

    public static final String getPREF_KEY_SHOW() {
        return PREF_KEY_SHOW;
    }

    /**
     * Reads the captured animator rather than the callback argument; both are the same object.
     * invalidate triggers the redraw that uses the new value.
     */
    public static final void updateShow$lambda$2(EpgDatePickerIntroductoryOverlay epgDatePickerIntroductoryOverlay, ValueAnimator valueAnimator, ValueAnimator updateShowProgress) {
        Intrinsics.checkNotNullParameter(updateShowProgress, "it");
        Intrinsics.checkNotNull(valueAnimator);
        epgDatePickerIntroductoryOverlay.showProgress = ViewExtensionsKt.getAnimatedFloat(valueAnimator);
        epgDatePickerIntroductoryOverlay.invalidate();
    }

    public static final void updateHide$lambda$4(EpgDatePickerIntroductoryOverlay epgDatePickerIntroductoryOverlay, ValueAnimator valueAnimator, ValueAnimator updateHideProgress) {
        Intrinsics.checkNotNullParameter(updateHideProgress, "it");
        Intrinsics.checkNotNull(valueAnimator);
        epgDatePickerIntroductoryOverlay.hideProgress = ViewExtensionsKt.getAnimatedFloat(valueAnimator);
        epgDatePickerIntroductoryOverlay.invalidate();
    }

    public static final void updatePulse$lambda$1(EpgDatePickerIntroductoryOverlay epgDatePickerIntroductoryOverlay, ValueAnimator valueAnimator, ValueAnimator updateScaleProgress) {
        Intrinsics.checkNotNullParameter(updateScaleProgress, "it");
        Intrinsics.checkNotNull(valueAnimator);
        epgDatePickerIntroductoryOverlay.pulseScale = ViewExtensionsKt.getAnimatedFloat(valueAnimator);
        epgDatePickerIntroductoryOverlay.invalidate();
    }

    public EpgDatePickerIntroductoryOverlay(Activity activity, View fab) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fab, "fab");
        this.activity = activity;
        this.fab = fab;
        // The reveal runs over 500 ms, decelerating.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(500L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> updateShow$lambda$2(this, animator, animation));
        // Once the reveal has finished, the pulse and the fading ring start
        ViewExtensionsKt.addOnAnimationEndListener(animator, it -> {
            getPulseAnimator$p(this).start();
            getHideAnimator$p(this).start();
            return Unit.INSTANCE;
        });
        this.showAnimator = animator;
        this.pulseScale = 1.0f;
        // The start delay applies on every start. Because PulseAnimatorStarter restarts the
        // animator at its end, the halo pulses once about every 1.5 s.
        ValueAnimator pulse = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f);
        pulse.setDuration(500L);
        pulse.setStartDelay(1000L);
        pulse.setInterpolator(new AccelerateDecelerateInterpolator());
        pulse.addUpdateListener(animation -> updatePulse$lambda$1(this, pulse, animation));
        ViewExtensionsKt.addOnAnimationEndListener(pulse, new PulseAnimatorStarter(pulse));
        this.pulseAnimator = pulse;
        // Over one cycle the ring grows from half to twice haloRadius while its alpha falls from
        // about 143 to 0. FadeAnimatorStarter repeats it with the same 1 s delay.
        ValueAnimator hide = ValueAnimator.ofFloat(0.75f, 0.0f);
        hide.setDuration(500L);
        hide.setStartDelay(1000L);
        hide.setInterpolator(new DecelerateInterpolator());
        hide.addUpdateListener(animation -> updateHide$lambda$4(this, hide, animation));
        ViewExtensionsKt.addOnAnimationEndListener(hide, new FadeAnimatorStarter(hide));
        this.hideAnimator = hide;
        this.paint = new Paint();
        // Half the normal fab size. updateFabLocation adds it to the fab's top-left corner to find
        // the centre.
        this.fabRadius = getResources().getDimension(DimenRes.fab_size_normal) / 2;
        this.haloRadius = 1.3f * this.fabRadius;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.introLine1 = LocalizationExtensionsKt.getLocalizedString(context, StringIds.epg_date_picker_intro_line_1);
        Context context1 = getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
        this.introLine2 = LocalizationExtensionsKt.getLocalizedString(context1, StringIds.epg_date_picker_intro_line_2);
        // Software layer
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.cutoutRadius = this.fabRadius - getResources().getDimension(DimenRes.fab_shadow) - getResources().getDimension(DimenRes.fab_stroke) * 2;
        // One Paint serves the circles and the text, so draw resets its colour and xfermode before
        // each use.
        Paint paint = this.paint;
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(getResources().getDimension(AppDimens.text_size_subheader));
    }

    @Override
    public void show() {
        if (this.isShowing) {
            return;
        }
        // Marks the intro as seen before it is displayed, so shouldShow returns false afterwards
        // even if the user dismisses it at once.
        Companion.access$saveShown(Companion, this.activity);
        this.isShowing = true;
        View decorView = this.activity.getWindow().getDecorView();
        ViewGroup parent;
        // If the decor view is not a ViewGroup, the overlay is never attached, although the
        // listener and animation still start.
        if (decorView instanceof ViewGroup) {
            parent = (ViewGroup) decorView;
        } else {
            parent = null;
        }
        if (parent != null) {
            // -1 is MATCH_PARENT in both directions, so the overlay covers the whole window and
            // receives every touch.
            parent.addView(this, new ViewGroup.LayoutParams(-1, -1));
        }
        // updateFabLocation runs on each layout of the fab's tree, so the overlay follows the fab
        // if it moves.
        this.fab.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.showAnimator.start();
    }

    /**
     * The loop runs only until it meets a non-zero coordinate. If both coordinates are 0 (for
     * example, before the fab is laid out), fabLocation is left as it was.
     */
    public final void updateFabLocation() {
        int[] location = new int[2];
        this.fab.getLocationInWindow(location);
        int index = 0;
        // Only update once the fab has a non-zero position in the window
        while (index < 2) {
            if (location[index] == 0) {
                index++;
                continue;
            }
            // Centre of the fab
            Collection collection = new ArrayList<>(2);
            for (int i = 0; i < 2; i++) {
                // Adds the radius to the top-left corner. A corner at (960, 1800) with fabRadius
                // 28 gives a centre of (988, 1828).
                collection.add(location[i] + this.fabRadius);
            }
            float[] center = CollectionsKt.toFloatArray(collection);
            this.fabLocation = center;
            this.revealRadius = Math.min(center[0], center[1]);
            postInvalidate();
            break;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        String longerLine;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.fabLocation == null) {
            return;
        }
        super.draw(canvas);
        canvas.save();
        float[] location = this.fabLocation;
        // Puts the fab's centre at the origin; every circle below is drawn at (0, 0).
        canvas.translate(location[0], location[1]);
        setAlpha(this.showProgress);
        this.paint.setXfermode(null);
        Paint paint = this.paint;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        paint.setColor(ConfigProvider.get(context).getPrimaryColor());
        canvas.drawCircle(0.0f, 0.0f, this.revealRadius * this.showProgress, this.paint);
        this.paint.setColor(-1);
        // The halo grows with the reveal and scales with the pulse. A halo of 36.4 at pulseScale
        // 1.1 gives 40.04.
        canvas.drawCircle(0.0f, 0.0f, this.haloRadius * this.showProgress * this.pulseScale, this.paint);
        Paint ringPaint = this.paint;
        // For example, hideProgress 0.75 gives round(0.5625 × 255) = 143, and 0 gives alpha 0.
        int alpha = MathKt.roundToInt(this.hideProgress * 0.75 * 255);
        ringPaint.setColor(Color.argb(alpha, 255, 255, 255));
        // The ring radius is 2 × haloRadius × (1 − hideProgress). It starts at 0.5 × haloRadius
        // and ends at 2 × haloRadius as it fades out.
        canvas.drawCircle(0.0f, 0.0f, this.haloRadius * 2 * (1 - this.hideProgress), this.paint);
        this.paint.setXfermode(clearXfermode);
        // Erases the disc, halo and ring inside cutoutRadius. On the software layer set in the
        // constructor, this leaves the fab visible through the hole.
        canvas.drawCircle(0.0f, 0.0f, this.cutoutRadius, this.paint);
        this.paint.setXfermode(null);
        this.paint.setColor(-1);
        Paint textPaint = this.paint;
        // Lines are compared by character count; only the chosen line's pixel width is measured.
        if (this.introLine1.length() > this.introLine2.length()) {
            longerLine = this.introLine1;
        } else {
            longerLine = this.introLine2;
        }
        float textWidth = textPaint.measureText(longerLine);
        // Places the right edge of the longer line at the fab's centre, three fab radii above it.
        // The second line is drawn one font spacing lower.
        canvas.translate(-textWidth, -this.fabRadius * 3);
        canvas.drawText(this.introLine1, 0.0f, 0.0f, this.paint);
        canvas.translate(0.0f, this.paint.getFontSpacing());
        canvas.drawText(this.introLine2, 0.0f, 0.0f, this.paint);
        canvas.restore();
    }

    public final Function0 getDismissListener() {
        return this.dismissListener;
    }

    @Override
    public void onGlobalLayout() {
        updateFabLocation();
    }

    /**
     * Any touch anywhere dismisses the overlay while it is showing, and the event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.isShowing) {
            remove();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void remove() {
        if (!this.isShowing) {
            return;
        }
        this.isShowing = false;
        View decorView = this.activity.getWindow().getDecorView();
        ViewGroup parent;
        if (decorView instanceof ViewGroup) {
            parent = (ViewGroup) decorView;
        } else {
            parent = null;
        }
        if (parent != null) {
            parent.removeView(this);
        }
        this.fab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The listener is called once per dismissal, before the animators are cancelled. It may be
        // null.
        Function0 function0 = this.dismissListener;
        if (function0 != null) {
            function0.invoke();
        }
        this.showAnimator.cancel();
        this.pulseAnimator.cancel();
        this.hideAnimator.cancel();
    }

    public final void setDismissListener(Function0 dismissListener) {
        this.dismissListener = dismissListener;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public static final void access$saveShown(Companion companion, Context context) {
            companion.saveShown(context);
        }

        public final void saveShown(Context context) {
            android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            prefs.edit().putBoolean(EpgDatePickerIntroductoryOverlay.getPREF_KEY_SHOW(), false).apply();
        }

        public final boolean shouldShowIntro(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            return prefs.getBoolean(EpgDatePickerIntroductoryOverlay.getPREF_KEY_SHOW(), true);
        }
    }
}
