package com.bradatra.android.mamo.ui.epg;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The EPG grid of fragment_epg_view: channels down, programmes across by time.
 */
public class EpgView extends FrameLayout {

    public EpgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
