/*
 * Calls requireUserSession after super.onCreate unless a subclass overrides shouldInitialize to
 * return false.
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.extensions.AndroidExtensionsKt;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Hook for subclasses that must skip the session check.
     */
    public boolean shouldInitialize() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (shouldInitialize()) {
            AndroidExtensionsKt.requireUserSession(this);
        }
    }
}
