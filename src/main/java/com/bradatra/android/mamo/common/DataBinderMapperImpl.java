/*
 * Maps data-binding layout tags and layout resource ids to the generated binding classes for ten
 * layouts. getLayoutId turns a root view's tag string into a layout id. getDataBinder then turns
 * that id into a local index 1 to 10 through INTERNAL_LAYOUT_ID_LOOKUP and builds the binding
 * class that matches the exact tag. A layout id missing from the table yields null, and
 * collectDependencies returns the base adapters mapper as the only further mapper. Binding
 * variable ids are turned back into names through a one-entry table.
 */
package com.bradatra.android.mamo.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AuthButtonBindingImpl;
import app.binding.AuthCheckboxBindingImpl;
import app.binding.BlockingUiBindingImpl;
import app.binding.CollectionUiIconBindingImpl;
import app.binding.CollectionUiTextBindingImpl;
import app.binding.DialogPickerBindingImpl;
import app.binding.ParentalControlBindingImpl;
import app.binding.PinCodeBindingImpl;
import app.binding.TextPairBindingImpl;
import app.binding.VideoTrailerBindingImpl;
import app.binding.VideoTrailerCardBindingImpl;
import app.misc.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each layout resource id to the local switch index used in getDataBinder.
   * SparseIntArray.get returns 0 for an absent key, so every index here must stay above 0 or its
   * layout would be treated as unknown. The capacity of 10 matches the ten entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.auth_button, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.auth_checkbox_input_layout, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.block_ui_button_view_row, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.collection_ui_icon_row, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.collection_ui_text_row, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_parental_control, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_picker, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dialog_picker_row, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.layout_parental_control, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.video_web_activity, 10);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the table both give 0. For example,
    // "layout-land/video_web_activity_0" and "layout/video_web_activity_0" both give
    // LayoutRes.video_web_activity.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so every id other than 0 maps to null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /** Root tag ("layout/<name>_0", qualified variants too) to layout id. */
  private static class InnerLayoutIdLookup {
    /**
     * Sized 11 for eleven tags. video_web_activity has a landscape tag and a default tag, so two
     * keys share one layout id.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/auth_button_0", LayoutRes.auth_button);
      sKeys.put("layout/auth_checkbox_input_layout_0", LayoutRes.auth_checkbox_input_layout);
      sKeys.put("layout/block_ui_button_view_row_0", LayoutRes.block_ui_button_view_row);
      sKeys.put("layout/collection_ui_icon_row_0", LayoutRes.collection_ui_icon_row);
      sKeys.put("layout/collection_ui_text_row_0", LayoutRes.collection_ui_text_row);
      sKeys.put("layout/dialog_parental_control_0", LayoutRes.dialog_parental_control);
      sKeys.put("layout/dialog_picker_0", LayoutRes.dialog_picker);
      sKeys.put("layout/dialog_picker_row_0", LayoutRes.dialog_picker_row);
      sKeys.put("layout/layout_parental_control_0", LayoutRes.layout_parental_control);
      sKeys.put("layout-land/video_web_activity_0", LayoutRes.video_web_activity);
      sKeys.put("layout/video_web_activity_0", LayoutRes.video_web_activity);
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
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is this mapper's only dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, LayoutRes.dialog_picker_row gives 8, so case 8 runs. A layout id missing from
    // the table gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag chooses between layout variants, so a view without one cannot be bound and throws
      // before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string. Any other tag throws IllegalArgumentException
      // naming the layout, so a view whose tag does not match its layout id is never bound to the
      // wrong class.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/auth_button_0".equals(tag)) {
            return new AuthButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_button is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/auth_checkbox_input_layout_0".equals(tag)) {
            return new AuthCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_checkbox_input_layout is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/block_ui_button_view_row_0".equals(tag)) {
            return new BlockingUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for block_ui_button_view_row is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/collection_ui_icon_row_0".equals(tag)) {
            return new CollectionUiIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_ui_icon_row is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/collection_ui_text_row_0".equals(tag)) {
            return new CollectionUiTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_ui_text_row is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_parental_control_0".equals(tag)) {
            return new ParentalControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_parental_control is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_picker_0".equals(tag)) {
            return new DialogPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_picker is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_picker_row_0".equals(tag)) {
            return new TextPairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_picker_row is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/layout_parental_control_0".equals(tag)) {
            return new PinCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_parental_control is invalid. Received: " + tag);
        }
        // video_web_activity has two variants with different binding classes. The landscape tag
        // builds VideoTrailerBindingImpl and the default tag builds VideoTrailerCardBindingImpl,
        // and the landscape tag is tested first.
        case  10: {
          if ("layout-land/video_web_activity_0".equals(tag)) {
            return new VideoTrailerBindingImpl(component, view);
          }
          if ("layout/video_web_activity_0".equals(tag)) {
            return new VideoTrailerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_web_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // Every path in this overload returns null. A null or empty array, or an unknown layout id,
    // returns at once, and a known id whose first view has no tag throws a RuntimeException.
    if(view == null || view.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    final Object tag = view[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
