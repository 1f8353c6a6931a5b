/*
 * Interface for an overlay that can be shown and removed, with a Builder that collects its
 * settings. The Builder is tied to an Activity and to the action view of a menu item. build passes
 * the Builder itself to zzas, so every setting must be made before build is called.
 */
package cast.framework;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.internal.cast.gc_2;
import com.google.android.gms.internal.cast.qa;
import com.google.android.gms.internal.cast.zzas;

import com.google.android.gms.common.internal.Preconditions;

public interface IntroductoryOverlay {
    public void show();

    public void remove();

    /**
     * Mutable builder: its setters return this so calls can be chained, and its getters expose the
     * collected values.
     */
    static class Builder {
        public final Activity activity;
        public final View anchorView;
        /**
         * Starts false. setSingleTime sets it to true, and the builder has no way to set it back.
         */
        public boolean singleTime;
        public String text;
        public int textColor;
        public OnDismissListener onDismissListener;

        public Builder(Activity activity, MenuItem menuItem) {
            // Both checkNotNull calls throw NullPointerException on null input, so a builder is
            // never made without an activity and a menu item.
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            // getActionView returns null when the menu item has no action view, so anchorView may
            // be null even though menuItem is not.
            this.anchorView = ((MenuItem) Preconditions.checkNotNull(menuItem)).getActionView();
        }

        public IntroductoryOverlay build() {
            // gc_2.d is called with qa.INSTRUCTIONS_VIEW on every build, before the overlay object
            // is made.
            gc_2.d(qa.INSTRUCTIONS_VIEW);
            // Each call makes a new object from the same builder, so later setter calls can affect
            // overlays built before them only if zzas reads the builder afterwards.
            return new zzas(this);
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setSingleTime() {
            this.singleTime = true;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public final String getText() {
            return this.text;
        }

        public final int getTextColor() {
            return this.textColor;
        }

        public final Activity getActivity() {
            return this.activity;
        }

        public final View getAnchorView() {
            return this.anchorView;
        }

        public final OnDismissListener getOnDismissListener() {
            return this.onDismissListener;
        }

        public final boolean isSingleTime() {
            return this.singleTime;
        }
    }

    public static interface OnDismissListener {
        public abstract void onDismissed();
    }
}
