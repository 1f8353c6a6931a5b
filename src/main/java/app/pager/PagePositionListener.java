/*
 * Makes a ViewPager2 loop. It records the selected page and the last scroll state, and when
 * scrolling comes to rest on the first or last page it jumps, without animation, to the opposite
 * end.
 */
package app.pager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PagePositionListener extends ViewPager2.OnPageChangeCallback {
  @NotNull
  public final ViewPager2 viewPager;
  public final int pageCount;
  public int selectedPosition;
  public int scrollState;
  
  public PagePositionListener(@NotNull ViewPager2 viewPager, int pageCount) {
     super();
     Intrinsics.checkNotNullParameter(viewPager, "viewPager");
     this.viewPager = viewPager;
     this.pageCount = pageCount;
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {
     // Runs before scrollState is updated, so isDragging inside this call sees the previous state,
     // not the one just reported.
     this.handleScrollState(state);
     this.scrollState = state;
  }
  
  @Override
  public void onPageSelected(int position) {
     this.selectedPosition = position;
  }
  
  public final void handleScrollState(int state) {
     if (state == 0) {
       this.wrapIfIdle();
    }
  }
  
  public final void wrapIfIdle() {
     if (!this.isDragging()) {
       this.wrapAround();
    }
  }
  
  // Jumps from either end of the pages to the opposite end so paging loops
  public final void wrapAround() {
     RecyclerView.Adapter adapter = this.viewPager.getAdapter();
     // With no adapter this gives 0, so only position 0 matches and it is set to itself. Example:
     // 5 items give lastPosition 4; page 0 jumps to 4 and page 4 jumps to 0, while pages 1 to 3
     // stay put.
     int lastPosition = (adapter != null ? adapter.getItemCount() : 1) - 1;
     int position = this.selectedPosition;
     if (position == 0) {
       this.viewPager.setCurrentItem(lastPosition, false);
    } else if (position == lastPosition) {
       this.viewPager.setCurrentItem(0, false);
    }
     
  }
  
  public final boolean isDragging() {
     return this.scrollState == 2;
  }
}
