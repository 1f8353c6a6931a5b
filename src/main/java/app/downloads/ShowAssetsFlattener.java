/*
 * Returns the downloaded-asset list itself as an Iterable, so the flatMapIterable in
 * loadShowDownloads emits one asset at a time, in list order.
 */
package app.downloads;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowAssetsFlattener extends Lambda implements Function1 {
   public static final ShowAssetsFlattener INSTANCE = new ShowAssetsFlattener();

   public ShowAssetsFlattener() {
      super(1);
   }

   public final Iterable invoke(List assets) {
      return (Iterable)assets;
   }

   @Override
   public Object invoke(Object assets) {
      return this.invoke((List)assets);
   }
}
