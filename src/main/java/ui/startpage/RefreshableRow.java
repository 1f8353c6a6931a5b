package ui.startpage;

/**
 * Marks a start-page row whose items the page tracks for impressions and can refresh.
 */
public interface RefreshableRow {
}
