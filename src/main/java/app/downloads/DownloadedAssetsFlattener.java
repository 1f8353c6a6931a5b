/*
 * Returns the downloaded-asset list itself as an Iterable, so the flatMapIterable in loadDownloads
 * can emit each asset separately. Nothing is copied or filtered, and the list's order is kept.
 */
package app.downloads;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DownloadedAssetsFlattener extends Lambda implements Function1 {
   public static final DownloadedAssetsFlattener INSTANCE = new DownloadedAssetsFlattener();

   public DownloadedAssetsFlattener() {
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
