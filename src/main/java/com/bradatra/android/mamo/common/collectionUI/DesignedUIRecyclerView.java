/*
 * Subclasses RecyclerView without adding behaviour, so designed rows get a distinct view type.
 */
package com.bradatra.android.mamo.common.collectionUI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list that shows a page's designed collection UI rows.
 */
public class DesignedUIRecyclerView extends RecyclerView {

    public DesignedUIRecyclerView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the two-argument constructor.
     */
    public DesignedUIRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DesignedUIRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
