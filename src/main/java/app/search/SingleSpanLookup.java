/*
 * Makes every grid item occupy exactly one span, whatever its position.
 */
package app.search;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SingleSpanLookup extends GridLayoutManager.SpanSizeLookup {
  @Override
  public int getSpanSize(int position) {
    return 1;
  }
}
