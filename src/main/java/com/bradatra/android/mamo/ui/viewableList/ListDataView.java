/*
 * Declares a presenter contract for loading list data, optionally for a given list id, or
 * reloading it. It also has a static helper that fills in a default null id.
 */
package com.bradatra.android.mamo.ui.viewableList;

import org.jetbrains.annotations.Nullable;

import mvp.BasePresenter;

public interface ListDataView extends BasePresenter {
    void load();

    void loadData(@Nullable String listId);

    void reload();

    abstract class DefaultImpls {
        // Default-argument helper: bit 0 of mask makes listId fall back to null.
        public static void loadData$default(ListDataView view, String listId, int mask, Object handler) {
            // A non-null handler marks a super call, which this helper rejects.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadData");
            }
            view.loadData((mask & 1) != 0 ? null : listId);
        }
    }
}
