/*
 * Every start-page row implements this. The page uses the layout id as the view type, binds
 * holders through the row and calls unbind when it drops the row.
 */
package ui.startpage;

/**
 * One row of the start page: the layout it is drawn with, the block it shows, and how it binds to
 * and lets go of its holder.
 */
public interface BlockRow {

    /** The layout of the row, also its view type. */
    int getLayoutResId();

    /** What the row shows, kept with the page's state. */
    Object getItems();

    void bindViewHolder(StartPageRowViewHolder viewHolder, int position);

    /** Lets go of what the row holds (subscriptions, timers) when the page drops it. */
    void unbind();
}
