/*
 * A FrameLayout that shows search results as a list or a grid, plus an optional horizontal filter
 * strip and a panel for errors or no results. The constructor inflates the binding, shows or hides
 * the filter strip depending on whether any filter config exists, attaches the results adapter,
 * wires retry, then applies the configured list style. Host code registers callbacks through the
 * setters, which pass them on to the filter adapter or the results adapter. showResults, showError
 * and showNoResults switch between the results RecyclerView and the RequestView panel. Save and
 * restore keep the results layout manager's state, such as the scroll position, in a Bundle beside
 * the base view state.
 */
package com.bradatra.android.mamo.ui.search;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.fightsports.android.R;
import com.bradatra.android.mamo.api.model.Features;
import com.bradatra.android.mamo.api.model.SearchResultDisplay;
import com.bradatra.android.mamo.api.model.SearchResultFilter;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import app.search2.SearchSection;
import app.search2.SearchType;
import com.bradatra.android.mamo.common.extensions.ThrowableExtensionsKt;
import app.databinding.SearchResultsBinding;
import app.extensions.ViewExtensionsKt;
import app.localization.LocalizationExtensionsKt;
import app.search.SearchFilterAdapter;
import app.search.SearchResultsAdapter;
import app.ui.binding.ConfigProvider;
import com.bradatra.android.mamo.ui.views.RequestView;

import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Layout for showing search results.
 */
public final class SearchResultsLayout extends FrameLayout {

    /**
     * Used for determining which style of list to show
     */
    public enum ListStyle {
        /**
         * updateListStyle compares these names with the first configured style upper-cased, so
         * config strings must spell one of them in any case.
         */
        GRID, LINEAR
    }

    /**
     * Inflated once in the constructor and attached to this layout; every view lookup in this
     * class goes through it.
     */
    public SearchResultsBinding binding;
    /**
     * Created eagerly, unlike the results adapter, because the constructor may attach it to the
     * filter strip straight away.
     */
    public final SearchFilterAdapter filterAdapter;
    /**
     * Bundle key for the FrameLayout's own saved state, used by onSaveInstanceState and
     * onRestoreInstanceState.
     */
    public final String baseStateKey = "key.base.saved.state";
    /**
     * Bundle key for the results layout manager's saved state; the value may be null.
     */
    public final String recyclerStateKey = "key.recycler.saved.state";
    /**
     * Each callback below is null until its setter runs, and every caller checks for null before
     * invoking it.
     */
    public Function1<? super List<String>, Unit> onFilterChanged;
    public Function2<? super SearchType, ? super String, Unit> onLoadMore;
    public Function0<Unit> onRetry;
    public Function1<? super ViewableInterface, Unit> onItemClick;
    public Function1<? super Boolean, Unit> onViewTypeChanged;
    /**
     * Set by updateListStyle and setGrid only; showGridLayout, showListLayout and setViewType
     * change the adapter but leave this flag as it is.
     */
    public boolean gridMode;
    /**
     * Built on first use by ErrorDrawableProvider and then reused by both showError and
     * showNoResults.
     */
    public final Lazy<VectorDrawableCompat> errorDrawable;
    /**
     * Built on first use by SearchAdapterInitializer; the constructor's setAdapter call is
     * normally that first use.
     */
    public final Lazy<SearchResultsAdapter> searchAdapter;

    public SearchResultsLayout(Context context, AttributeSet attrs) {
        // Passing mask 4 makes the four-argument constructor replace defStyleAttr with 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public SearchResultsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.filterAdapter = new SearchFilterAdapter(context);
        this.errorDrawable = LazyKt.lazy(new ErrorDrawableProvider(context));
        this.searchAdapter = LazyKt.lazy(new SearchAdapterInitializer(context));
        // attachToRoot is true, so the inflated views become children of this FrameLayout.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_search_results, this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n        LayoutI\u2026 this,\n        true\n    )");
        this.binding = (SearchResultsBinding) inflated;
        // This container is shown or hidden as a whole, depending on whether a filter config is
        // found.
        LinearLayout filtersContainer = this.binding.searchFiltersLayout.container;

        // Fall back to the app config when no feature override is set.
        Features features = ConfigProvider.getFeatures(context);
        SearchResultFilter config = null;
        if (features != null) {
            config = features.getSearchResultFilter();
        }
        if (config == null) {
            config = ConfigProvider.getConfig(context).getFeatures().getSearchResultFilter();
        }

        // Stays null when neither the features override nor the app config supplies a
        // SearchResultFilter.
        RecyclerView filtersRecyclerView = null;
        if (config != null) {
            ViewExtensionsKt.setVisibleOrGone(filtersContainer, true);
            filtersRecyclerView = this.binding.searchFiltersLayout.recyclerView;
            // Orientation 0 is horizontal and false keeps the normal item order, so filters scroll
            // sideways.
            filtersRecyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
            filtersRecyclerView.setAdapter(this.filterAdapter);
        }

        // This is non-null only when config was found, so the strip is hidden exactly when there
        // is no filter config.
        if (filtersRecyclerView == null) {
            ViewExtensionsKt.setVisibleOrGone(filtersContainer, false);
        }

        // This first access builds the adapter through the lazy, which is why setOnItemClick and
        // setOnLoadMore can later forward to the same instance.
        this.binding.searchResultsRecyclerView.setAdapter(this.getSearchAdapter());
        // The handler reads onRetry at click time, so a callback registered later through
        // setOnRetry is still used, and a click does nothing while it is null.
        this.binding.searchRequestView.setOnRetryClickListener(new RetryClickHandler(this));
        // Runs last because showListLayout and showGridLayout set the mode on the adapter and
        // attach it to the RecyclerView again.
        this.updateListStyle();
    }

    public SearchResultsLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Can return null when the vector resource cannot be inflated; that null is passed on to
     * RequestView.showError.
     */
    private final Drawable getErrorDrawable() {
        return (Drawable) this.errorDrawable.getValue();
    }

    private final SearchResultsAdapter getSearchAdapter() {
        return (SearchResultsAdapter) this.searchAdapter.getValue();
    }

    final class ErrorDrawableProvider extends Lambda<VectorDrawableCompat> implements Function0<VectorDrawableCompat> {
        final Context context;

        ErrorDrawableProvider(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final VectorDrawableCompat invoke() {
            // create returns null if the resource cannot be parsed, so the tint below is guarded.
            VectorDrawableCompat drawable = VectorDrawableCompat.create(SearchResultsLayout.this.getResources(), R.drawable.ic_search_error, context.getTheme());

            if (drawable != null) {
                // MULTIPLY scales the icon's colors by the configured error color instead of
                // replacing them outright.
                drawable.setColorFilter(ConfigProvider.get(context).getErrorColor(), PorterDuff.Mode.MULTIPLY);
            }

            return drawable;
        }
    }

    static final class RetryClickHandler extends Lambda implements Function0 {
        final SearchResultsLayout layout;

        RetryClickHandler(SearchResultsLayout layout) {
            super(0);
            this.layout = layout;
        }

        /**
         * Invokes the host's retry callback if one is set; otherwise the click is ignored.
         */
        public final void retry() {
            Function0<Unit> onRetry = this.layout.getOnRetry();
            if (onRetry != null) {
                onRetry.invoke();
            }
        }

        @Override
        public Object invoke() {
            // Returns Unit.INSTANCE so the handler fits the Function0 contract that RequestView's
            // listener expects.
            this.retry();
            return Unit.INSTANCE;
        }
    }

    /**
     * Switches to the list first and then reports false, meaning not grid, to the host.
     */
    public static final void onListButtonClick(SearchResultsLayout layout, View view) {
        Intrinsics.checkNotNullParameter(layout, "this$0");
        layout.showListLayout();
        Function1<? super Boolean, Unit> onViewTypeChanged = layout.onViewTypeChanged;
        if (onViewTypeChanged != null) {
            onViewTypeChanged.invoke(Boolean.FALSE);
        }
    }

    /**
     * Switches to the grid first and then reports true to the host.
     */
    public static final void onGridButtonClick(SearchResultsLayout layout, View view) {
        Intrinsics.checkNotNullParameter(layout, "this$0");
        layout.showGridLayout();
        Function1<? super Boolean, Unit> onViewTypeChanged = layout.onViewTypeChanged;
        if (onViewTypeChanged != null) {
            onViewTypeChanged.invoke(Boolean.TRUE);
        }
    }

    private final void setUpStyleSelectionIcons(List<String> filters) {
        // The selector is shown only when at least two styles are configured; for example ["grid",
        // "linear"] shows it and ["grid"] hides it.
        ViewExtensionsKt.setVisibleOrGone(this.binding.styleSelectionLayout, filters.size() >= 2);
        ImageView gridButton = this.binding.gridButton;
        Intrinsics.checkNotNullExpressionValue(gridButton, "binding.gridButton");

        // Click handlers are attached only to buttons that isVisible reports as visible, so a
        // button hidden at this point gets no listener.
        if (ViewExtensionsKt.isVisible(gridButton)) {
            this.binding.gridButton.setOnClickListener(view -> onGridButtonClick(this, view));
        }
        ImageView listButton = this.binding.listButton;
        Intrinsics.checkNotNullExpressionValue(listButton, "binding.listButton");

        if (ViewExtensionsKt.isVisible(listButton)) {
            this.binding.listButton.setOnClickListener(view -> onListButtonClick(this, view));
        }
    }

    /**
     * Sets the mode on the shared adapter and attaches it again, so the RecyclerView lays its
     * items out anew in that mode.
     */
    private final void setupResultsRecyclerView(boolean isGridMode) {
        RecyclerView recyclerView = this.binding.searchResultsRecyclerView;
        this.getSearchAdapter().setGridMode(isGridMode);
        recyclerView.setAdapter(this.getSearchAdapter());
    }

    /**
     * Hides the root of the filter layout; showLoading shows that same root.
     */
    public final void hideLoading() {
        ViewExtensionsKt.setVisibleOrGone(this.binding.searchFiltersLayout.getRoot(), false);
    }

    /**
     * Uses the first configured style, falls back to LINEAR, redraws the icons and rebinds the
     * list, then stores whether grid was chosen.
     */
    public final void updateListStyle() {
        ListStyle style = null;
        boolean isGridStyle = true;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");

        // Fall back to the app config when no feature override is set.
        Features features = ConfigProvider.getFeatures(context);
        SearchResultDisplay searchResultDisplay = null;
        if (features != null) {
            searchResultDisplay = features.getSearchResultDisplay();
        }
        if (searchResultDisplay == null) {
            searchResultDisplay = ConfigProvider.getConfig(context).getFeatures().getSearchResultDisplay();
        }

        if (searchResultDisplay != null) {
            List<String> listStyle = searchResultDisplay.getListStyle();

            // A missing list, an empty list or an empty first entry skips the selector setup, and
            // style then falls back to LINEAR.
            if (listStyle != null && !listStyle.isEmpty() && listStyle.get(0).length() > 0) {
                this.setUpStyleSelectionIcons(listStyle);
                ListStyle[] listStyles = ListStyle.values();
                for (ListStyle candidate : listStyles) {
                    // For example "Grid" becomes "GRID" and matches GRID; an entry such as "tiles"
                    // matches nothing and leaves style null.
                    if (candidate.name().equals(listStyle.get(0).toUpperCase(Locale.getDefault()))) {
                        style = candidate;
                        break;
                    }
                }
            }
        }
        if (style == null) {
            style = ListStyle.LINEAR;
        }

        // Either branch also calls setupResultsRecyclerView, so the adapter's mode follows the
        // chosen style.
        switch (style) {
            case LINEAR:
                this.showListLayout();
                break;
            case GRID:
                this.showGridLayout();
                break;
            default:
                break;
        }

        // gridMode ends up true only for GRID, which also covers the LINEAR fallback.
        if (style != ListStyle.GRID) {
            isGridStyle = false;
        }

        this.gridMode = isGridStyle;
    }

    public final boolean isGridMode() {
        return this.gridMode;
    }

    public final void resetFilters() {
        this.filterAdapter.resetFilters();
    }

    /**
     * Updates the icons and the adapter mode for the requested type; gridMode is left unchanged
     * here and can be updated through setGrid.
     */
    public final void setViewType(boolean isGrid) {
        boolean isGrid1 = false;
        if (isGrid) {
            this.showGridLayout();
            isGrid1 = true;
        } else {
            this.showListLayout();
        }

        this.setupResultsRecyclerView(isGrid1);
    }

    public final Function1<List<String>, Unit> getOnFilterChanged() {
        return (Function1) this.onFilterChanged;
    }

    public final Function1<ViewableInterface, Unit> getOnItemClick() {
        return (Function1) this.onItemClick;
    }

    public final Function2<SearchType, String, Unit> getOnLoadMore() {
        return (Function2) this.onLoadMore;
    }

    public final Function0<Unit> getOnRetry() {
        return this.onRetry;
    }

    public final Function1<Boolean, Unit> getOnViewTypeChanged() {
        return (Function1) this.onViewTypeChanged;
    }

    /**
     * Marks the grid icon as selected, marks the list icon as not selected, and switches the
     * adapter to grid mode.
     */
    public final void showGridLayout() {
        this.setupResultsRecyclerView(true);
        Drawable selected = ContextCompat.getDrawable(this.binding.gridButton.getContext(), R.drawable.ic_grid_selected);
        LayerDrawable layers;
        // If the selected-grid resource is not a LayerDrawable, the grid button keeps whatever
        // image it had before.
        if (selected instanceof LayerDrawable) {
            layers = (LayerDrawable) selected;
        } else {
            layers = null;
        }

        if (layers != null) {
            // Mutating first keeps the color filter on this instance, so other drawables loaded
            // from the same resource do not share the tint.
            layers.mutate();
            // Only the bottom layer is tinted; any other layers keep their own colors.
            Drawable firstLayer = layers.getDrawable(0);
            Context gridContext = this.binding.gridButton.getContext();
            Intrinsics.checkNotNullExpressionValue(gridContext, "binding.gridButton.context");
            firstLayer.setColorFilter(ConfigProvider.get(gridContext).getSelectedColor(), PorterDuff.Mode.SRC_ATOP);
            this.binding.gridButton.setImageDrawable(layers);
        }

        // The whole not-selected list icon is tinted with the same selected color through
        // SRC_ATOP.
        Drawable notSelected = ContextCompat.getDrawable(this.binding.listButton.getContext(), R.drawable.ic_list_not_selected);
        if (notSelected != null) {
            Context listContext = this.binding.listButton.getContext();
            Intrinsics.checkNotNullExpressionValue(listContext, "binding.listButton.context");
            notSelected.setColorFilter(ConfigProvider.get(listContext).getSelectedColor(), PorterDuff.Mode.SRC_ATOP);
            this.binding.listButton.setImageDrawable(notSelected);
        }
    }

    /**
     * Mirror of showGridLayout: the list icon becomes the selected one and the adapter switches to
     * list mode.
     */
    public final void showListLayout() {
        this.setupResultsRecyclerView(false);
        Drawable selected = ContextCompat.getDrawable(this.binding.listButton.getContext(), R.drawable.ic_list_selected);
        LayerDrawable layers;
        if (selected instanceof LayerDrawable) {
            layers = (LayerDrawable) selected;
        } else {
            layers = null;
        }

        if (layers != null) {
            layers.mutate();
            Drawable firstLayer = layers.getDrawable(0);
            Context listContext = this.binding.listButton.getContext();
            Intrinsics.checkNotNullExpressionValue(listContext, "binding.listButton.context");
            firstLayer.setColorFilter(ConfigProvider.get(listContext).getSelectedColor(), PorterDuff.Mode.SRC_ATOP);
            this.binding.listButton.setImageDrawable(layers);
        }

        // Tints the not-selected grid icon in the same way showGridLayout tints the not-selected
        // list icon.
        Drawable notSelected = ContextCompat.getDrawable(this.binding.gridButton.getContext(), R.drawable.ic_grid_not_selected);
        if (notSelected != null) {
            Context gridContext = this.binding.gridButton.getContext();
            Intrinsics.checkNotNullExpressionValue(gridContext, "binding.gridButton.context");
            notSelected.setColorFilter(ConfigProvider.get(gridContext).getSelectedColor(), PorterDuff.Mode.SRC_ATOP);
            this.binding.gridButton.setImageDrawable(notSelected);
        }

    }

    /**
     * Hides the results list and shows a localized error message with the error drawable on the
     * RequestView.
     */
    public final void showError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        ViewExtensionsKt.setVisibleOrGone(this.binding.searchResultsRecyclerView, false);
        int messageRes;
        // An error code of -2 selects the network message; any other code selects the general one.
        if (ThrowableExtensionsKt.getErrorCode(throwable) == -2) {
            messageRes = R.string.error_message_network;
        } else {
            messageRes = R.string.error_message_general;
        }

        RequestView requestView = this.binding.searchRequestView;
        Intrinsics.checkNotNullExpressionValue(requestView, "binding.searchRequestView");
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The retry panel is shown, so onRetry can run the search again.
        requestView.showError(LocalizationExtensionsKt.getLocalizedStringOf(context, messageRes), (String) null, this.getErrorDrawable(), true);
    }

    public final void showLoading() {
        ViewExtensionsKt.setVisibleOrGone(this.binding.searchFiltersLayout.getRoot(), true);
    }

    /**
     * Hides the results and shows a title with the query filled in, plus a retry title, with the
     * final flag set to false unlike showError.
     */
    public final void showNoResults(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        ViewExtensionsKt.setVisibleOrGone(this.binding.searchResultsRecyclerView, false);
        RequestView requestView = this.binding.searchRequestView;
        Context titleContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(titleContext, "context");
        String title = LocalizationExtensionsKt.getLocalizedStringOf(titleContext, R.string.search_no_results_title, query);
        Context retryContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(retryContext, "context");
        String retryTitle = LocalizationExtensionsKt.getLocalizedStringOf(retryContext, R.string.search_no_results_retry);
        requestView.showError(title, retryTitle, this.getErrorDrawable(), false);
    }

    /**
     * Clears the RequestView panel before showing the list, so a previous error or no-results
     * message does not stay over the new results.
     */
    public final void showResults(List<SearchSection> data, boolean scrollToTop) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.binding.searchRequestView.hideAllViews();
        ViewExtensionsKt.setVisibleOrGone(this.binding.searchResultsRecyclerView, true);
        // Scrolls before the new items are set, so the list starts at the top of the fresh data.
        if (scrollToTop) {
            this.binding.searchResultsRecyclerView.scrollToPosition(0);
        }

        this.getSearchAdapter().setItems(data);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle written by onSaveInstanceState is unpacked; any other state goes to the
        // superclass unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(this.baseStateKey));
            RecyclerView.LayoutManager layoutManager = this.binding.searchResultsRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Skipped when no layout manager is attached, so the saved recycler state is
                // ignored in that case.
                layoutManager.onRestoreInstanceState(bundle.getParcelable(this.recyclerStateKey));
            }
        } else {
            super.onRestoreInstanceState(state);
        }

    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the base state and the recycler state together, so both survive through the single
        // Parcelable the framework keeps.
        Bundle saveBundle = new Bundle();
        saveBundle.putParcelable(this.baseStateKey, super.onSaveInstanceState());
        String recyclerKey = this.recyclerStateKey;
        RecyclerView.LayoutManager layoutManager = this.binding.searchResultsRecyclerView.getLayoutManager();
        Parcelable recyclerState;
        if (layoutManager != null) {
            // Holds the layout manager's own state, such as the scroll position; it stays null
            // when no layout manager is attached.
            recyclerState = layoutManager.onSaveInstanceState();
        } else {
            recyclerState = null;
        }

        saveBundle.putParcelable(recyclerKey, recyclerState);
        return saveBundle;
    }

    /**
     * Only allFilters is null-checked; activeFilters is handed to the filter adapter unchecked.
     */
    public final void setFilters(List<String> allFilters, List<String> activeFilters) {
        Intrinsics.checkNotNullParameter(allFilters, "allFilters");
        this.filterAdapter.setFilters(allFilters, activeFilters);
    }

    /**
     * Stores the flag only; it neither redraws the icons nor changes the adapter mode.
     */
    public final void setGrid(boolean v) {
        this.gridMode = v;
    }

    /**
     * The filter adapter calls this listener directly; the field keeps a copy so
     * getOnFilterChanged can return it.
     */
    public final void setOnFilterChanged(Function1<? super List<String>, Unit> v) {
        this.filterAdapter.setFilterListener(v);
        this.onFilterChanged = v;
    }

    /**
     * Forwarded to the results adapter, which reports clicked items; building the adapter here
     * would only happen if it did not exist yet.
     */
    public final void setOnItemClick(Function1<? super ViewableInterface, Unit> v) {
        this.getSearchAdapter().setItemListener(v);
        this.onItemClick = v;
    }

    /**
     * The results adapter calls this listener with a section type and a string whenever a section
     * asks for more items.
     */
    public final void setOnLoadMore(Function2<? super SearchType, ? super String, Unit> v) {
        this.getSearchAdapter().setSectionListener(v);
        this.onLoadMore = v;
    }

    /**
     * Only stored; RetryClickHandler reads it when the retry button is pressed.
     */
    public final void setOnRetry(Function0<Unit> v) {
        this.onRetry = v;
    }

    /**
     * Called by the grid and list button handlers after the layout has already switched.
     */
    public final void setOnViewTypeChanged(Function1<? super Boolean, Unit> v) {
        this.onViewTypeChanged = v;
    }
}
