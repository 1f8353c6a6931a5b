/*
 * Holds direct references to the guideline, progress bar and video view of the splash layout, and
 * inflates that layout through the data binding runtime. A concrete subclass gets the views from
 * the runtime and passes them to the constructor, which stores them as final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final ProgressBar progressBar;
    public final VideoView videoView;

    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Guideline guideline, ProgressBar progressBar,
                                    VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the overload below with a null binding component.
        return inflate(inflater, null);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attach (null, false), so the caller must add the returned
        // binding's root to a view hierarchy.
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_splash, null, false, component);
    }
}
