package com.bradatra.android.mamo.ui.search;

import android.content.Context;

import app.search.SearchResultsAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the SearchResultsAdapter when it is first needed. The constructor's context is kept for that
 * single creation.
 */
public final class SearchAdapterInitializer extends Lambda<SearchResultsAdapter> implements Function0<SearchResultsAdapter> {
    public SearchAdapterInitializer(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final SearchResultsAdapter invoke() {
        return new SearchResultsAdapter(this.context);
    }

    public final Context context;
}
