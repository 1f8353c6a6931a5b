/*
 * Feeds download rows to a RecyclerView on top of SelectableAdapter; each row is a pair of a
 * DownloadedAsset and its viewable, which may be null. getItemViewType picks one of three layouts
 * from the viewable's type name and the showSeasons flag. onCreateViewHolder inflates that layout
 * and builds either a DownloadItemViewHolder or a DownloadGroupViewHolder with the owner's
 * callbacks. onBindViewHolder gives each item holder the selection state and whether it starts a
 * new season. updateStatus changes one asset in place and refreshes only that row, while
 * updateData swaps in a new list together with a new flag.
 */
package app.downloads;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.SelectableAdapter;

import com.bradatra.android.downloader.database.DownloadedAsset;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.common.extensions.ModelExtensionsKt;

import kotlin.Pair;

import app.downloads.ids.LayoutIds;

import java.util.Iterator;
import java.util.List;

import app.ui.download.DownloadItemBindingBase;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadsAdapter extends SelectableAdapter<Pair<DownloadedAsset, ViewableInterface>, RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion(null);

    /**
     * Selects the episode layout for shows and turns on season headers. It is read whenever view
     * types and binds are computed, so changing it needs a data refresh.
     */
    public boolean showSeasons;

    /**
     * Shared with every holder created here; the group holder receives only this callback.
     */
    public final Function3 clickAction;

    public final Function0 toggleSelectedAction;

    public final Function4 showMenuAction;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public DownloadsAdapter(List<Pair<DownloadedAsset, ViewableInterface>> items, boolean showSeasons, Function3 clickAction, Function0 function0, Function4 showMenuAction) {
        super(items);
        Intrinsics.checkNotNullParameter(items, "data");
        Intrinsics.checkNotNullParameter(clickAction, "clickAction");
        Intrinsics.checkNotNullParameter(function0, "onToggleSelected");
        Intrinsics.checkNotNullParameter(showMenuAction, "showMenuAction");
        this.showSeasons = showSeasons;
        this.clickAction = clickAction;
        this.toggleSelectedAction = function0;
        this.showMenuAction = showMenuAction;
    }

    /**
     * Returns true when asset begins a season in list: either it is the first item, or the
     * previous item's episode has a different season number. Season numbers come from looking up
     * each asset id among its show's episodes. A non-show viewable or a missing episode counts as
     * null, so two neighbouring non-show items compare equal. Example: S1E3 followed by S2E1 gives
     * true, while S1E3 followed by S1E4 gives false. The first item with a matching asset id is
     * used, and callers pass an asset taken from list.
     */
    public final boolean isNewSeason(DownloadedAsset asset, List list) {
        Iterator iterator = list.iterator();
        boolean newSeason = false;
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(((DownloadedAsset) ((Pair) iterator.next()).getFirst()).getAssetId(), asset.getAssetId())) {
                break;
            }
            index++;
        }

        // Index 0 skips the comparison and falls through to true.
        if (index != 0) {
            int previousIndex = index - 1;
            Pair previous = (Pair) list.get(previousIndex);
            Pair current = (Pair) list.get(index);

            Object p = ((Pair) list.get(previousIndex)).getSecond();
            Integer currentSeason = null;

            ViewableInterface.Show show;
            if (p instanceof ViewableInterface.Show) {
                show = (ViewableInterface.Show) p;
            } else {
                show = null;
            }

            Object object = ((Pair) list.get(index)).getSecond();
            ViewableInterface.Show show2;
            if (object instanceof ViewableInterface.Show) {
                show2 = (ViewableInterface.Show) object;
            } else {
                show2 = null;
            }

            Integer seasonNumber;
            if (show != null) {
                String assetId = ((DownloadedAsset) previous.getFirst()).getAssetId();
                Intrinsics.checkNotNullExpressionValue(assetId, "getAssetId(...)");
                ViewableInterface.VideoViewable.Episode episode = ModelExtensionsKt.findEpisodeByPlayableId(show, assetId);
                if (episode != null) {
                    seasonNumber = episode.getSeasonNumber();
                } else {
                    seasonNumber = null;
                }
            } else {
                seasonNumber = null;
            }

            if (show2 != null) {
                String assetId = ((DownloadedAsset) current.getFirst()).getAssetId();
                Intrinsics.checkNotNullExpressionValue(assetId, "getAssetId(...)");
                ViewableInterface.VideoViewable.Episode episode = ModelExtensionsKt.findEpisodeByPlayableId(show2, assetId);
                if (episode != null) {
                    currentSeason = episode.getSeasonNumber();
                }
            }
            // Equal seasons, including both null, return false; newSeason is never changed from
            // false.
            if (Intrinsics.areEqual(seasonNumber, currentSeason)) {
                return newSeason;
            }
        }

        return true;
    }

    /**
     * Fills the defaults before updateStatus. The 4 bit of mask drops progress and the 8 bit drops
     * licenseExpiration, so those fields keep their current values. A mask of 12 drops both, and
     * only the state is written.
     */
    public static void updateAssetStateDefault(DownloadsAdapter adapter, String assetId, int state, Integer progress, Long licenseExpiration, int mask, Object o) {
        if ((mask & 4) != 0) {
            progress = null;
        }

        if ((mask & 8) != 0) {
            licenseExpiration = null;
        }

        adapter.updateStatus(assetId, state, progress, licenseExpiration);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        RecyclerView.ViewHolder holder;
        if (viewType != 0) {
            if (viewType != 2) {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds
                        .view_holder_downloader_group_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

                holder = new DownloadGroupViewHolder((DownloadItemBindingBase) binding,
                        clickAction);
            } else {
                ViewDataBinding seasonBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds
                        .view_holder_downloader_item_episode, parent, false);
                Intrinsics.checkNotNullExpressionValue(seasonBinding, "inflate(...)");

                holder = new DownloadItemViewHolder(seasonBinding, clickAction,
                        toggleSelectedAction, showMenuAction);
            }
        } else {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.
                    view_holder_downloader_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

            holder = new DownloadItemViewHolder(binding, clickAction,
                    toggleSelectedAction, showMenuAction);
        }

        return holder;
    }

    @Override
    public boolean areItemsTheSame(Pair<DownloadedAsset, ViewableInterface> p1, Pair<DownloadedAsset, ViewableInterface> p2) {
        return isSameAsset(p1, p2);
    }

    @Override
    public boolean areContentsTheSame(Pair<DownloadedAsset, ViewableInterface> p1, Pair<DownloadedAsset, ViewableInterface> p2) {
        return isSameContent(p1, p2);
    }

    /**
     * Content covers the asset id, state, progress and license expiration; a change to the
     * viewable alone does not count as a change of content.
     */
    public boolean isSameContent(Pair oldItem, Pair newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(((DownloadedAsset) oldItem.getFirst()).getAssetId(), ((DownloadedAsset) newItem
                .getFirst()).getAssetId()) && ((DownloadedAsset) oldItem.getFirst()).getState() == ((DownloadedAsset)
                newItem.getFirst()).getState() && ((DownloadedAsset) oldItem.getFirst()).getProgress() == ((DownloadedAsset)
                newItem.getFirst()).getProgress() && ((DownloadedAsset) oldItem.getFirst()).getLicenseExpiration() == ((DownloadedAsset)
                newItem.getFirst()).getLicenseExpiration();
    }

    public boolean isSameAsset(Pair oldItem, Pair newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(((DownloadedAsset) oldItem.getFirst()).getAssetId(), ((DownloadedAsset) newItem.getFirst()).getAssetId());
    }

    public final boolean getShowSeasons() {
        return showSeasons;
    }

    /**
     * showSeasons is assigned before super.updateData, so the view types and season headers
     * computed for the new list use the new flag.
     */
    public final void updateData(List<Pair<DownloadedAsset, ViewableInterface>> list, boolean showSeasons) {
        Intrinsics.checkNotNullParameter(list, "data");
        this.showSeasons = showSeasons;
        super.updateData(list);
    }

    /**
     * Finds the first item whose asset id matches; an unknown id changes nothing. The found
     * DownloadedAsset is changed in place: the state always, the license expiration and progress
     * only when non-null. For example, ("a", 1, 40, null) sets state 1 and progress 40 and keeps
     * the old expiration. notifyItemChanged then redraws only that row.
     */
    public final void updateStatus(String assetId, int state, Integer progress, Long licenseExpiration) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");

        Iterator iterator = getItems().iterator();
        int pos = 0;
        while (true) {
            if (!iterator.hasNext()) {
                pos = -1;
                break;
            }
            if (Intrinsics.areEqual(((DownloadedAsset) ((Pair) iterator.next()).getFirst()).getAssetId(), assetId)) {
                break;
            }
            pos++;
        }

        if (pos >= 0) {
            DownloadedAsset downloadedAsset = (DownloadedAsset) ((Pair) getItems().get(pos)).getFirst();

            downloadedAsset.setState(state);

            if (licenseExpiration != null) {
                downloadedAsset.setLicenseExpiration(licenseExpiration);
            }
            if (progress != null) {
                downloadedAsset.setProgress(progress.intValue());
            }

            notifyItemChanged(pos);
        }
    }

    @Override
    public int getItemViewType(int n) {
        // The second element may be null; the type name comparison then fails and view type 0 is
        // used.
        ViewableInterface dataItem = (ViewableInterface) ((Pair) getItems().get(n)).getSecond();

        // Only the exact type name "Show" gets a show layout: 2 with seasons, 1 without.
        if (Intrinsics.areEqual(dataItem != null ? dataItem.getTypeName() : null, "Show")) {
            return showSeasons ? 2 : 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof DownloadItemViewHolder) {
            boolean seasonsList;
            Pair downloadItem = (Pair) getItems().get(position);
            // The list from getSelectedItems is passed on as is, so the holder's checkmark
            // listener changes it directly.
            List selectedItems = getSelectedItems();
            boolean selectionMode = isSelectionMode();
            // The season check runs only when showSeasons is set; otherwise no header is shown. It
            // scans the list from the start, so each bind takes time linear in the list's length.
            if (showSeasons) {
                seasonsList = isNewSeason((DownloadedAsset) ((Pair) getItems().get(position)).getFirst(), getItems());
            } else {
                seasonsList = false;
            }
            ((DownloadItemViewHolder) holder).bind(downloadItem, selectedItems, selectionMode, seasonsList);
        } else if (holder instanceof DownloadGroupViewHolder) {
            ((DownloadGroupViewHolder) holder).bind((Pair) getItems().get(position));
        }
    }
}
