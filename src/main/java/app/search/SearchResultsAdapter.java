/*
 * Lists search results grouped into sections, each row showing a localized section title above its
 * own nested RecyclerView. Every bind builds a fresh SectionResultsAdapter, copies the current
 * grid flag and the item and section listeners into it, and attaches a grid or linear layout
 * manager before handing it the section. Listeners and grid mode are read only at bind time, so
 * they must be set before rows bind. setItems replaces all sections and rebinds.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerButtonBinding;

import app.di.LayoutIds;

import app.localization.LocalizationExtensionsKt;

import app.search2.SearchSection;

import app.ui.util.RecyclerViewExtensionsKt;
import app.ui.util.RecyclerViewUtils;

import com.bradatra.android.mamo.api.model.ViewableInterface;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.SectionViewHolder> {

  public final Context context;
  public Function1<? super ViewableInterface, Unit> itemListener;
  /**
   * Raw two-argument callback, passed unchanged to each inner adapter.
   */
  public Function2 sectionListener;
  public final List<SearchSection> items;

  /**
   * Defaults to grid; setGridMode by itself does not refresh rows that are already bound.
   */
  public boolean useGrid;

  public SearchResultsAdapter(Context context) {
    this.context = context;
    items = new ArrayList<>();
    useGrid = true;
  }

  @Override
  public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    RecyclerButtonBinding binding = (RecyclerButtonBinding) DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()), LayoutIds.row_search_section_item, parent, false);
    // Throws a NullPointerException if inflation yields no binding.
    Intrinsics.checkNotNull(binding);
    return new SectionViewHolder(binding);
  }

  public void setGridMode(boolean useGrid) {
    this.useGrid = useGrid;
  }

  public final void setItemListener(Function1<? super ViewableInterface, Unit> listener) {
    itemListener = listener;
  }

  public final void setSectionListener(Function2 listener) {
    sectionListener = listener;
  }

  /**
   * Copies the caller's list into the adapter's own list, so later changes to the caller's list
   * show only after another setItems call.
   */
  public final void setItems(List<SearchSection> list) {
    Intrinsics.checkNotNullParameter(list, "data");
    items.clear();
    items.addAll(list);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(SectionViewHolder holder, int position) {
    // Header text comes from the section type's label resource, localized with the adapter's
    // context.
    holder.getSectionHeader().setText(
        LocalizationExtensionsKt.getLocalizedString(context,
            items.get(position).getType().getLabelResId())
    );

    Context viewContext = holder.itemView.getContext();
    Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
    // A new inner adapter on every bind, so a recycled row never keeps the previous section's
    // items or listeners.
    SectionResultsAdapter innerAdapter = new SectionResultsAdapter(viewContext);
    innerAdapter.setGridMode(useGrid);
    innerAdapter.setSectionListener(sectionListener);
    innerAdapter.setItemListener(itemListener);

    RecyclerView recycler = holder.getSearchRecycler();
    innerAdapter.setItemDecoration(
        RecyclerViewUtils.createItemDecoration(recycler, false));

    LinearLayoutManager layoutManager;
    if (useGrid) {
      // The column count comes from the recycler, and SingleSpanLookup gives each item one span,
      // so 3 columns place 3 results per row.
      int spanCount = RecyclerViewExtensionsKt.getGridColumnCount(recycler, false);
      GridLayoutManager gridLayoutManager = new GridLayoutManager(
          recycler.getContext(),
          spanCount
      );
      gridLayoutManager.setSpanSizeLookup(new SingleSpanLookup());
      layoutManager = gridLayoutManager;
    } else {
      layoutManager = new LinearLayoutManager(recycler.getContext());
    }
    recycler.setLayoutManager(layoutManager);
    recycler.setAdapter(innerAdapter);
    // The section is handed over last, after the adapter is attached with its layout manager and
    // listeners.
    innerAdapter.setSection(items.get(position));
  }

  public static final class SectionViewHolder extends RecyclerView.ViewHolder {

    public final TextView sectionHeader;
    public RecyclerView searchRecycler;

    public SectionViewHolder(RecyclerButtonBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");

      TextView textView = binding.labelText;
      Intrinsics.checkNotNullExpressionValue(textView, "sectionHeaderTV");
      sectionHeader = textView;

      RecyclerView recyclerView = binding.recyclerView;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "searchRV");
      searchRecycler = recyclerView;
    }

    public final TextView getSectionHeader() {
      return sectionHeader;
    }

    public final RecyclerView getSearchRecycler() {
      return searchRecycler;
    }
  }
}
