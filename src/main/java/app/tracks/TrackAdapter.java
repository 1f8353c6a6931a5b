/*
 * Feeds a list of TrackItem rows to a RecyclerView, one row per track, and marks the row equal to
 * the active track with a check icon. Rows are inflated from TrackPickerRowBinding and held in
 * TrackViewHolder. Tapping a row passes its TrackItem to the onTrackSelected callback, which
 * TrackPickerDialog uses to apply the selection.
 */
package app.tracks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import playerui.TrackPickerRowBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TrackAdapter extends RecyclerView.Adapter {
    /**
     * Read only by position. The adapter issues no change notifications, so the list is expected
     * to stay as it was passed.
     */
    public final List tracks;

    /**
     * Compared with equals, which checks all seven TrackItem fields, so the check appears only on
     * a list entry whose every field matches this value.
     */
    public final TrackItem activeTrack;

    public final Function1 onTrackSelected;

    public TrackAdapter(List tracks, TrackItem activeTrack, Function1 onTrackSelected) {
        super();
        Intrinsics.checkNotNullParameter(tracks, "availableTracks");
        Intrinsics.checkNotNullParameter(activeTrack, "activeTrack");
        Intrinsics.checkNotNullParameter(onTrackSelected, "onTrackSelected");

        this.tracks = tracks;
        this.activeTrack = activeTrack;
        this.onTrackSelected = onTrackSelected;
    }

    /**
     * Target of the row click listener. It only forwards the bound item to the callback, and the
     * callback's return value is ignored.
     */
    public static final void onItemClicked(TrackAdapter track, TrackItem trackItem, View view) {
        Intrinsics.checkNotNullParameter(track, "this$0");
        Intrinsics.checkNotNullParameter(trackItem, "$trackItem");

        track.onTrackSelected.invoke(trackItem);
    }

    @Override
    public int getItemCount() {
        return this.tracks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only TrackViewHolder instances.
        bindItem((TrackViewHolder) holder, position);
    }

    public void bindItem(TrackViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        final TrackItem trackItem = (TrackItem) this.tracks.get(position);
        
        // INVISIBLE rather than GONE keeps the icon's space, so labels stay aligned whether or not
        // a row is checked. Visibility is set on every bind because holders are reused for other
        // positions.
        holder.getCheckView().setVisibility(
            Intrinsics.areEqual(trackItem, this.activeTrack) ? View.VISIBLE : View.INVISIBLE
        );
        holder.getLabelView().setText(trackItem.getLabel());

        // A new listener is set on each bind, so a recycled row reports the track it now shows and
        // not the one it showed before.
        holder.getRowView().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onItemClicked(TrackAdapter.this, trackItem, view);
            }
        });
    }
    
    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        TrackPickerRowBinding trackPickerRowBinding = 
        TrackPickerRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        Intrinsics.checkNotNullExpressionValue(trackPickerRowBinding, "inflate(...)");

        return new TrackViewHolder(trackPickerRowBinding);
    }

    /**
     * Inner holder that looks up the three row views from the binding once, so bindItem reads
     * cached fields.
     */
    public final class TrackViewHolder extends RecyclerView.ViewHolder {
        public final TextView labelView;

        public final ImageView checkView;

        public final View rowView;

        public TrackViewHolder(TrackPickerRowBinding binding) {
            super(binding.getRoot());

            TextView labelView = binding.labelView;
            Intrinsics.checkNotNullExpressionValue(labelView, "trackRowLabelTv");
            this.labelView = labelView;

            ImageView checkIcon = binding.checkIcon;
            Intrinsics.checkNotNullExpressionValue(checkIcon, "trackRowCheckIv");
            this.checkView = checkIcon;

            LinearLayout rowRoot = binding.rowRoot;
            Intrinsics.checkNotNullExpressionValue(rowRoot, "trackRowLayout");
            this.rowView = rowRoot;
        }

        public final ImageView getCheckView() {
            return this.checkView;
        }

        public final TextView getLabelView() {
            return this.labelView;
        }

        public final View getRowView() {
            return this.rowView;
        }
    }
}
