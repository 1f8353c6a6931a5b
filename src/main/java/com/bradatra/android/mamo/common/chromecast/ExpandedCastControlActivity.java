package com.bradatra.android.mamo.common.chromecast;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * The full-screen Cast controller that the Cast notification and mini controller open.
 */
public class ExpandedCastControlActivity extends ExpandedControllerActivity {
}
