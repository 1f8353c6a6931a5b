/*
 * Checked-change callback for one row's checkmark. It adds the row's item to the shared selected
 * list or removes it, then invokes the holder's toggleSelectedAction.
 */
package app.downloads;

import kotlin.Pair;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionToggleListener extends Lambda implements Function1 {

    public final List selectedList;

    public final Pair item;

    public final DownloadItemViewHolder holder;

    public
    SelectionToggleListener(List selectedList, Pair downloadItem, DownloadItemViewHolder downloadItemViewHolder) {
        super(1);
        this.selectedList = selectedList;
        this.item = downloadItem;
        this.holder = downloadItemViewHolder;
    }

    /**
     * The list is changed first, so toggleSelectedAction already sees the updated selection.
     */
    public final void toggle(boolean selected) {
        if (selected) {
            this.selectedList.add(this.item);
        } else {
            this.selectedList.remove(this.item);
        }

        Function0 toggleSelected = DownloadItemViewHolder
                .getToggleSelectedAction(this.holder);
        toggleSelected.invoke();
    }

    @Override
    public Object invoke(Object arg) {
        this.toggle((Boolean) arg);
        return Unit.INSTANCE;
    }
}
