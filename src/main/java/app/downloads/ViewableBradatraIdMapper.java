/*
 * Extracts the viewable's id from an (asset, viewable) pair; the distinct step in loadDownloads
 * uses this id as the key for dropping duplicate rows. A pair with no viewable yields null, so all
 * such pairs share one key.
 */
package app.downloads;

import com.bradatra.android.mamo.api.model.ViewableInterface;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewableBradatraIdMapper extends Lambda implements Function1 {
   public static final ViewableBradatraIdMapper INSTANCE = new ViewableBradatraIdMapper();

   public ViewableBradatraIdMapper() {
      super(1);
   }

   public final String toBradatraId(Pair viewablePair) {
      ViewableInterface viewable = (ViewableInterface.VideoViewable)viewablePair.getSecond();
      return viewable != null ? viewable.getBradatraId() : null;
   }

   @Override
   public Object invoke(Object viewablePair) {
      return this.toBradatraId((Pair)viewablePair);
   }
}
