/*
 * Holds one section of search results: its SearchType, its paging info and the list of viewables
 * found. Only pageInfo can be replaced after construction, through setPageInfo. equals, hashCode
 * and toString cover all three values.
 */
package app.search2;

import com.bradatra.android.mamo.api.model.PageInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSection {
  @NotNull public final SearchType type;
  
  /**
   * The only mutable field. Because equals and hashCode include it, changing it on a section
   * already stored in a hash set, or used as a map key, breaks lookups of that section.
   */
  @NotNull public PageInfo pageInfo;
  
  /**
   * The reference is fixed, but the list itself is the one the caller passed, and it is not
   * copied.
   */
  @NotNull
  public final List viewables;
  
  @NotNull
  public final PageInfo getPageInfo() {
     return this.pageInfo;
  }
  
  @NotNull
  public final SearchType getType() {
     return this.type;
  }
  
  @NotNull
  public final List getViewables() {
     return this.viewables;
  }
  
  public final void setPageInfo(@NotNull PageInfo pageInfo) {
     Intrinsics.checkNotNullParameter(pageInfo, "<set-?>");
     this.pageInfo = pageInfo;
  }
  
  @Override
  public boolean equals(@Nullable Object other) {
     if (this == other) {
       return true;
    } else if (!(other instanceof SearchSection)) {
       return false;
    } else {
       SearchSection that = (SearchSection)other;
       if (this.type != that.type) {
         return false;
      } else if (!Intrinsics.areEqual(this.pageInfo, that.pageInfo)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.viewables, that.viewables);
      }
    }
  }
  
  @Override
  public int hashCode() {
     int typeHash = this.type.hashCode();
     // Example of the mix: hash = (type hash * 31 + pageInfo hash) * 31 + viewables hash, with int
     // overflow simply wrapping.
     int result = typeHash * 31;
     result += this.pageInfo.hashCode();
     result *= 31;
     result += this.viewables.hashCode();
     return result;
  }
  
  @Override
  @NotNull
  public String toString() {
     StringBuilder builder = new StringBuilder();
     String part = "SearchSection(type=";
     builder.append(part);
     builder.append(this.type);
     part = ", pageInfo=";
     builder.append(part);
     builder.append(this.pageInfo);
     part = ", viewables=";
     builder.append(part);
     builder.append(this.viewables);
     builder.append(')');
     return builder.toString();
  }
  
  public SearchSection(@NotNull SearchType type, @NotNull PageInfo pageInfo, @NotNull List viewables) {
     super();
     Intrinsics.checkNotNullParameter(type, "type");
     Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
     Intrinsics.checkNotNullParameter(viewables, "viewables");
     this.type = type;
     this.pageInfo = pageInfo;
     this.viewables = viewables;
  }
}
