/*
 * Holds the state of a search: the query text, an optional list of filter strings, the result
 * sections and whether results show as a grid. Equality and hashing compare all four values, with
 * a missing filter equal only to another missing filter.
 */
package app.search;

import app.search2.SearchSection;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchState
{
   public String query;
   public final List<String> filter;
   public List<SearchSection> sections;
   public boolean isGrid;

   /**
    * query and sections are rejected when null; filter may be null.
    */
   public SearchState(String query, List<String> filter, List<SearchSection> sections, boolean isGrid) {
      
      Intrinsics.checkNotNullParameter(query, "query");
      Intrinsics.checkNotNullParameter(sections, "sections");
      this.query = query;
      this.filter = filter;
      this.sections = sections;
      this.isGrid = isGrid;
   }

   public final List<String> getFilter() {
      return this.filter;
   }

   public final String getQuery() {
      return this.query;
   }

   public final List<SearchSection> getSections() {
      return this.sections;
   }

   public final boolean isGrid() {
      return this.isGrid;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SearchState)) {
         return false;
      }
      SearchState that = (SearchState)other;
      if (!Intrinsics.areEqual(this.query, that.query)) {
         return false;
      }else if (!Intrinsics.areEqual(this.filter, that.filter)) {
         return false;
      }else if (!Intrinsics.areEqual(this.sections, that.sections)) {
         return false;
      }else return this.isGrid == that.isGrid;
   }

   /**
    * Standard 31-multiplier combination with a null filter counted as 0; because query, sections
    * and isGrid are reassignable public fields, the hash changes when they do.
    */
   public int hashCode() {
      int queryHash = this.query.hashCode();
      int filterHash = this.filter == null ? 0 : this.filter.hashCode();
      // The last term is Boolean.hashCode, which is 1231 for true and 1237 for false.
      return ((queryHash * 31 + filterHash) * 31 + this.sections.hashCode()) * 31 + Boolean.hashCode(this.isGrid);
   }

   public String toString() {
      return "SearchState(query=" + this.query + ", filter=" + this.filter + ", sections=" + this.sections + ", isGrid=" + this.isGrid + ")";
   }
}
