/*
 * Shows search filters as checkboxes whose first entry is a localized "all" label, and tracks
 * which filters are selected. setFilters builds the options with that label prepended and seeds
 * the selection with it. Each bind sets a box's state from the selection and attaches a listener
 * that edits the selection and reports it: null means no filtering, otherwise the selected values
 * are reported. Every change triggers a full rebind.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckBoxBinding2;

import app.di.LayoutIds;

import app.localization.LocalizationExtensionsKt;

import app.misc.StringIds;

import app.search2.SearchType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFilterAdapter extends RecyclerView.Adapter<SearchFilterAdapter.FilterViewHolder> {

  /**
   * Position 0 is the all row. Tapping it, whether checking or unchecking, resets the selection to
   * that label and reports null. Other rows add or remove their value, then report null only if
   * the selection is exactly the all label. For example, from [all], checking a movie filter
   * reports [all, movie], and unchecking it again reports null.
   */
  public static final void onFilterChecked(int position, SearchFilterAdapter this$0,
      String filter, CompoundButton button, boolean checked) {

    if (position == 0) {
      this$0.selectedFilters.clear();
      this$0.selectedFilters.add(filter);
      Function1 function1 = this$0.filterListener;
      if (function1 != null) {
        function1.invoke(null);
      }
    } else {
      if (checked) {
        this$0.selectedFilters.add(filter);
      } else {
        this$0.selectedFilters.remove(filter);
      }
      if (this$0.selectedFilters.size() != 1
          || !Intrinsics.areEqual(this$0.selectedFilters.get(0), this$0.allFilterLabel)) {
        Function1 function12 = this$0.filterListener;
        if (function12 != null) {
          function12.invoke(this$0.selectedFilters);
        }
      } else {
        Function1 function13 = this$0.filterListener;
        if (function13 != null) {
          function13.invoke(null);
        }
      }
    }
    // Rebinds every row so the all box and the other boxes reflect the new selection.
    this$0.notifyDataSetChanged();
  }

  public final Context context;
  public List<String> filterOptions;
  public final String allFilterLabel;
  /**
   * Stays empty until setFilters or resetFilters seeds it with the all label; it can hold that
   * label alongside other values.
   */
  public List<String> selectedFilters;
  /**
   * Receives null for "all", or the adapter's own selection list itself.
   */
  public Function1<? super List<String>, Unit> filterListener;

  public SearchFilterAdapter(Context context) {
    this.context = context;
    filterOptions = new ArrayList<>();
    selectedFilters = new ArrayList<>();
    String string = context.getString(StringIds.search_filter_all);
    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
    allFilterLabel = string;
  }

  /**
   * Matches the value against the all label and the movie, show and channel filter values; any
   * other string gets the program label.
   */
  public final String getFilterLabel(String filter, Context context) {
    String label;
    int labelResId;
    if (Intrinsics.areEqual(filter, allFilterLabel)) {
      labelResId = StringIds.search_filter_all;
      label = LocalizationExtensionsKt.getLocalizedString(context, labelResId);
    } else if (Intrinsics.areEqual(filter, SearchType.MOVIE.getFilterValue())) {
      labelResId = SearchType.MOVIE.getLabelResId();
      label = LocalizationExtensionsKt.getLocalizedString(context, labelResId);
    } else if (Intrinsics.areEqual(filter, SearchType.SHOW.getFilterValue())) {
      labelResId = SearchType.SHOW.getLabelResId();
      label = LocalizationExtensionsKt.getLocalizedString(context, labelResId);
    } else if (Intrinsics.areEqual(filter, SearchType.CHANNEL.getFilterValue())) {
      labelResId = SearchType.CHANNEL.getLabelResId();
      label = LocalizationExtensionsKt.getLocalizedString(context, labelResId);
    } else {
      labelResId = SearchType.PROGRAM.getLabelResId();
      label = LocalizationExtensionsKt.getLocalizedString(context, labelResId);
    }
    return label;
  }

  public void bindFilter(FilterViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    CheckBox checkBox = holder.getCheckBox();
    String filter = filterOptions.get(position);
    // Detached before setChecked so that restoring a recycled box's state does not run
    // onFilterChecked and change the selection.
    checkBox.setOnCheckedChangeListener(null);
    boolean checked = true;
    // The all row is checked whenever the selection has at most one entry, whatever that entry is,
    // and unchecked once it has two or more. Other rows are checked when their value is selected,
    // so [all, show] leaves all unchecked and show checked.
    if (position == 0 && selectedFilters.size() > 1) {
      checked = false;
    } else if (position != 0 || selectedFilters.size() >= 2) {
      checked = selectedFilters.contains(filter);
    }
    checkBox.setChecked(checked);
    Context context = holder.getCheckBox().getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    checkBox.setText(getFilterLabel(filter, context));
    checkBox.setOnCheckedChangeListener((compoundButton, z) -> {
      // Position and filter are captured at bind time, and the rebind after each change refreshes
      // them.
      SearchFilterAdapter.onFilterChecked(position, SearchFilterAdapter.this, filter, compoundButton, z);
    });
  }

  @Override
  public void onBindViewHolder(FilterViewHolder holder, int position) {
    bindFilter(holder, position);
  }

  @Override
  public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    ViewDataBinding inflate = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()),
        LayoutIds.view_search_filter_breadcrumb, parent, false
    );
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
    return new FilterViewHolder((CheckBoxBinding2) inflate);
  }

  public void resetFilters() {
    selectedFilters.clear();
    selectedFilters.add(allFilterLabel);
    notifyDataSetChanged();
  }

  public void setFilters(List<String> allFilters, List<String> selectedFilters) {
    Intrinsics.checkNotNullParameter(allFilters, "allFilters");
    filterOptions = CollectionsKt.toMutableList(allFilters);
    List<String> filterList = filterOptions;
    // The all label is always option 0, which onFilterChecked and bindFilter treat as the all row.
    filterList.add(0, allFilterLabel);
    this.selectedFilters.clear();
    // The selection starts with the all label, and given values follow it: [movie] yields [all,
    // movie], while null leaves [all]. The listener is not called here.
    this.selectedFilters.add(allFilterLabel);
    if (selectedFilters != null) {
      filterList = CollectionsKt.toMutableList(selectedFilters);
      if (filterList != null) {
        this.selectedFilters.addAll(filterList);
      }
    }
    notifyDataSetChanged();
  }

  public final void setFilterListener(Function1<? super List<String>, Unit> listener) {
    filterListener = listener;
  }

  @Override
  public int getItemCount() {
    return filterOptions.size();
  }

  public final class FilterViewHolder extends RecyclerView.ViewHolder {

    public final CheckBox checkBox;

    public FilterViewHolder(CheckBoxBinding2 view) {
      super(view.getRoot());
      Intrinsics.checkNotNullParameter(view, "binding");

      AppCompatCheckBox appCompatCheckBox = view.checkBox;
      Intrinsics.checkNotNullExpressionValue(appCompatCheckBox, "searchFilterBreadcrumb");
      checkBox = appCompatCheckBox;
    }

    public final CheckBox getCheckBox() {
      return checkBox;
    }
  }
}
