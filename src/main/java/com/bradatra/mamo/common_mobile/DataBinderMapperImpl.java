/*
 * Data-binding mapper for the common mobile module. Its only real work is listing the base
 * adapters' mapper as its dependency.
 */
package com.bradatra.mamo.common_mobile;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the common mobile module. The module declares no data-binding layout, so every lookup
 * returns null and resolution goes on to the base adapters' mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> mappers = new ArrayList<>(1);
    // A new base adapters' mapper is created on every call and is the only dependency listed.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0, because no layout in this module matches any tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here, "_all", the binding id that stands for every property; every
    // other id gives null.
    return localId == 0 ? "_all" : null;
  }
}
