/*
 * Turns a paged ViewableConnection into a SearchSection of the given type. It keeps the
 * connection's page info and only the nodes of edges that are present and carry one. A connection
 * with no edge list gives an empty section with a new PageInfo instead.
 */
package app.search2;

import com.bradatra.android.mamo.api.model.PageInfo;
import com.bradatra.android.mamo.api.model.ViewableConnection;
import com.bradatra.android.mamo.api.model.ViewableEdge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchSectionKt {
  @NotNull
  public static final SearchSection toSearchSection(@NotNull ViewableConnection $this$toSearchSection, @NotNull SearchType type) {
     Intrinsics.checkNotNullParameter($this$toSearchSection, "<this>");
     Intrinsics.checkNotNullParameter(type, "type");
     List<ViewableEdge> edges = $this$toSearchSection.getEdges();
     if (edges != null) {
       // Keep only the edges that carry a node
       ArrayList<ViewableEdge> edgesWithNode = new ArrayList<>();
       for (ViewableEdge edge : edges) {
         // Example: edges [edge with node A, null, edge whose node is null] keep only the first,
         // giving [A].
         if ((edge != null ? edge.getNode() : null) != null) {
           edgesWithNode.add(edge);
         }
       }
       Collection nodes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(edgesWithNode, 10));
       for (ViewableEdge edge : edgesWithNode) {
         Intrinsics.checkNotNull(edge);
         nodes.add(edge.getNode());
       }
       List nonNullNodes = kotlin.collections.CollectionsKt.filterNotNull(nodes);
       if (nonNullNodes != null) {
         // toMutableList copies the nodes into a new list, so the section never shares a list with
         // the connection.
         return new SearchSection(type, $this$toSearchSection.getPageInfo(), kotlin.collections.CollectionsKt.toMutableList((Collection) nonNullNodes));
       }
     }
     return new SearchSection(type, new PageInfo(), new ArrayList());
  }
}
