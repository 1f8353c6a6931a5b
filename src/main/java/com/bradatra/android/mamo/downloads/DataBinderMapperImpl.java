/*
 * Resolves the downloads module's layouts to their binding classes for the data-binding framework.
 * Each of seven layout resource ids maps to a local index from 1 to 7, and getDataBinder uses that
 * index to check the root view's tag and build the matching binding. getLayoutId goes the other
 * way, from a root tag to a layout id, and convertBrIdToString names binding variables.
 * collectDependencies returns the mappers of the modules these layouts build on, so their layouts
 * can be resolved as well.
 */
package com.bradatra.android.mamo.downloads;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.download.DownloadButtonBinding;
import app.ui.download.DownloadItemBinding;
import app.ui.download.DownloadSettingsBinding;
import app.ui.download.DownloadsBinding;
import app.ui.download.ItemDownloadAltBindingImpl;
import app.ui.download.ItemDownloadBindingImpl;
import app.ui.download.QualityDialogBinding;

import app.downloads.ids.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to the case number used in getDataBinder; SparseIntArray.get yields
   * 0 for an id not listed, which both getDataBinder overloads treat as unknown.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(7);

  static {
    layoutIdLookup.put(LayoutIds.activity_downloads_list, 1);
    layoutIdLookup.put(LayoutIds.dialog_select_download_quality, 2);
    layoutIdLookup.put(LayoutIds.settings_downloads_section, 3);
    layoutIdLookup.put(LayoutIds.view_downloader_control, 4);
    layoutIdLookup.put(LayoutIds.view_holder_downloader_group_item, 5);
    layoutIdLookup.put(LayoutIds.view_holder_downloader_item, 6);
    layoutIdLookup.put(LayoutIds.view_holder_downloader_item_episode, 7);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unrecognised tag gives 0, the value for no layout; e.g.
    // "layout/view_downloader_control_0" gives LayoutIds.view_downloader_control.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only entry.
    return InnerBrLookup.sKeys.get(localId);
  }

  /** Root tag ("layout/<name>_0", qualified variants too) to layout id. */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_downloads_list_0", LayoutIds.activity_downloads_list);
      sKeys.put("layout/dialog_select_download_quality_0", LayoutIds.dialog_select_download_quality);
      sKeys.put("layout/settings_downloads_section_0", LayoutIds.settings_downloads_section);
      sKeys.put("layout/view_downloader_control_0", LayoutIds.view_downloader_control);
      sKeys.put("layout/view_holder_downloader_group_item_0", LayoutIds.view_holder_downloader_group_item);
      sKeys.put("layout/view_holder_downloader_item_0", LayoutIds.view_holder_downloader_item);
      sKeys.put("layout/view_holder_downloader_item_episode_0", LayoutIds.view_holder_downloader_item_episode);
    }
  }

  /** Binding variable ids to their names; 0 stands for every property. */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  @Override
  public List collectDependencies() {
    ArrayList result = new ArrayList(3);
    // Three mappers: the base adapters from the data-binding library and the mappers of two common
    // packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bradatra.android.mamo.common.DataBinderMapperImpl());
    result.add(new com.bradatra.mamo.common_mobile.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view,
                                       int layoutId) {
    // Layouts from other modules map to 0 and fall through to return null without their tag being
    // read.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if (localizedLayoutId > 0) {
      // A tagged root is required: a null tag throws RuntimeException before any case runs, and a
      // tag from another layout throws IllegalArgumentException. For example,
      // view_holder_downloader_item gives case 6, and only the tag
      // "layout/view_holder_downloader_item_0" yields an ItemDownloadBindingImpl.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1: {
          if ("layout/activity_downloads_list_0".equals(tag)) {
            return new DownloadsBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_downloads_list is " +
              "invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/dialog_select_download_quality_0".equals(tag)) {
            return new QualityDialogBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_download_quality " +
              "is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/settings_downloads_section_0".equals(tag)) {
            return new DownloadSettingsBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for settings_downloads_section is " +
              "invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/view_downloader_control_0".equals(tag)) {
            return new DownloadButtonBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_downloader_control is invalid."
              + " Received: " + tag);
        }
        case 5: {
          if ("layout/view_holder_downloader_group_item_0".equals(tag)) {
            return new DownloadItemBinding(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_downloader_group_item " +
              "is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/view_holder_downloader_item_0".equals(tag)) {
            return new ItemDownloadBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_downloader_item is " +
              "invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/view_holder_downloader_item_episode_0".equals(tag)) {
            return new ItemDownloadAltBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for " +
              "view_holder_downloader_item_episode is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views,
                                       int layoutId) {
    // Multi-root variant: a null or empty array returns null; for a known layout only the first
    // view's tag is checked, and none of the seven layouts is built here, so the result is null
    // either way.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
