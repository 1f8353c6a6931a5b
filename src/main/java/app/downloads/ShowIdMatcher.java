/*
 * Filter predicate for loadShowDownloads: it keeps an (asset, show) pair when the show's id equals
 * the id given at construction. A pair with no show has a null id and matches only a null showId.
 */
package app.downloads;

import com.bradatra.android.mamo.api.model.ViewableInterface;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowIdMatcher extends Lambda implements Function1 {
   public final String showId;

   public ShowIdMatcher(String showId) {
      super(1);
      this.showId = showId;
   }

   public final Boolean matchesShowId(Pair item) {
      ViewableInterface.Show show = (ViewableInterface.Show)item.getSecond();
      String bradatraId = show != null ? show.getBradatraId() : null;
      return Intrinsics.areEqual(bradatraId, this.showId);
   }

   @Override
   public Object invoke(Object p1) {
      return (Boolean)this.matchesShowId((Pair)p1);
   }
}
