/*
 * Sorts a collected list of (asset, show) pairs by season with SeasonNumberComparator, for
 * loadShowDownloads. sortedWith returns a new list and is stable, so episodes of the same season
 * keep their incoming order.
 */
package app.downloads;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeasonSorter extends Lambda implements Function1 {
   public static final SeasonSorter INSTANCE = new SeasonSorter();

   public SeasonSorter() {
      super(1);
   }

   public final List sortBySeason(List itemList) {
      Intrinsics.checkNotNull(itemList);
      return CollectionsKt.sortedWith((Iterable)itemList, new SeasonNumberComparator());
   }

   @Override
   public Object invoke(Object p1) {
      return this.sortBySeason((List)p1);
   }
}
