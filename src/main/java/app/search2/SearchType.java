/*
 * Each constant pairs the name sent to the backend with the string id of its label. getValue and
 * getFilterValue both return that same name, so a type's request name and its filter value never
 * differ.
 */
package app.search2;

import app.misc.StringIds;

/**
 * The kinds of result a search is run for, one section each: the type name sent to the backend
 * (also the value a search filter names) and the label shown for it.
 */
public enum SearchType {
  MOVIE("Movie", StringIds.collection_ui_kind_movie),
  SHOW("Show", StringIds.collection_ui_kind_show),
  CHANNEL("Channel", StringIds.collection_ui_kind_channel),
  PROGRAM("Program", StringIds.collection_ui_kind_program);

  public final String value;
  public final int labelResId;

  SearchType(String value, int labelResId) {
    this.value = value;
    this.labelResId = labelResId;
  }

  public final String getValue() {
    return value;
  }

  public final String getFilterValue() {
    return value;
  }

  public final int getLabelResId() {
    return labelResId;
  }
}
