/*
 * Keeps a most-recent-first list of viewable ids. add reads the stored JSON list from the app's
 * preferences, moves or inserts the new id at the front, and writes back at most MAX_ITEMS ids.
 * The singleton holds no state of its own; every call works from the stored string.
 */
package com.bradatra.android.mamo.common.recent;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.preferences.SharedPreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The viewables the user opened last, newest first: their ids are kept as Gson JSON in the app's
 * preferences, each id once and at most 20.
 */
public final class RecentlyViewed {

    public static final RecentlyViewed INSTANCE = new RecentlyViewed();
    public static final String RECENTLY_VIEWED_KEY = "recentlyViewed";
    private static final int MAX_ITEMS = 20;

    private RecentlyViewed() {
    }

    public final void add(Context context, ViewableInterface viewable) {
        SharedPreferences preferences = SharedPreferencesHelper.getPreferences(context);
        List<String> ids = new ArrayList<>();
        // A missing key means no history yet, so the list starts empty.
        String json = preferences.getString(RECENTLY_VIEWED_KEY, null);
        if (json != null) {
            List<String> stored = new Gson().fromJson(json, new TypeToken<List<String>>() {}.getType());
            // Gson gives null for a stored JSON null, which is treated like no history.
            if (stored != null) ids.addAll(stored);
        }
        // A viewable opened again moves to the front.
        ids.remove(viewable.getBradatraId());
        // The id is removed before it is inserted, so an id already in the list is not duplicated.
        ids.add(0, viewable.getBradatraId());
        // Example: 20 stored ids plus a new one make 21, and take keeps the first 20, dropping the
        // oldest. apply updates the in-memory preferences at once and writes to disk in the
        // background.
        preferences.edit().putString(RECENTLY_VIEWED_KEY, new Gson().toJson(CollectionsKt.take(ids, MAX_ITEMS))).apply();
    }
}
