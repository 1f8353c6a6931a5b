/*
 * Data-binding mapper for this module. It resolves no bindings itself. collectDependencies() lists
 * three other modules' mappers so the data-binding runtime can consult them for layouts this
 * module does not own.
 */
package com.bradatra.android.mamo.purchase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies no layouts of its own; lookups here always fall through to return null, and
 * collectDependencies() hands resolution to the dependent modules' mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty map from layout ids to local indices. Every get() returns the default 0, so the
   * localizedLayoutId > 0 branches below are never entered.
   */
  public static final SparseIntArray EMPTY_SPARSE_INT_ARRAY = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> mappers = new ArrayList<>(3);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.bradatra.android.mamo.common.DataBinderMapperImpl());
    mappers.add(new com.bradatra.mamo.common_mobile.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: a layoutId of 5 maps to 0, so control skips the tag check and reaches the final
    // return null.
    int localizedLayoutId = EMPTY_SPARSE_INT_ARRAY.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        default:
        case  0: return null;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = EMPTY_SPARSE_INT_ARRAY.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        default:
        case  0: return null;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No layout of this module, so no tag is known here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the catch-all id 0 exists without variables.
    return localId == 0 ? "_all" : null;
  }
}
