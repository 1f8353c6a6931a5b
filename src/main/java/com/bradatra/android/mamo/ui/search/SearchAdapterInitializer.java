package com.bradatra.android.mamo.ui.search;

import android.content.Context;

import com.bradatra.android.mamo.ui.adapter.SearchAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the SearchAdapter when it is first needed. The constructor's context is kept for that
 * single creation.
 */
public final class SearchAdapterInitializer extends Lambda<SearchAdapter> implements Function0<SearchAdapter> {
    public SearchAdapterInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final SearchAdapter invoke() {
        return new SearchAdapter(this.context);
    }

    public final Context context;
}
