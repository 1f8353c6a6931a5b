/*
 * Binds a list of OfferItem objects to recycled rows inflated through data binding, showing each
 * item's title with its time-left text beneath it. onCreateViewHolder inflates a row and wraps its
 * binding in TvodViewHolder, which keeps the two text views; onBindViewHolder clears and refills
 * them for the requested position. The list is kept by reference, and its size is the item count.
 */
package app.offers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bradatra.android.mamo.common.views.BradatraTextView;

import app.databinding.TitleSubtitleBinding;

import java.util.List;

import main.AppResources;

public final class TvodAdapter extends RecyclerView.Adapter<TvodAdapter.TvodViewHolder> {
    /**
     * Elements are cast to OfferItem when bound, so any other element type fails at bind time.
     */
    public final List tvodList;
    /**
     * When false, each title is limited to one line.
     */
    public final boolean multiline;

    public TvodAdapter(List tvodList, boolean multiline) {
        super();
        this.tvodList = tvodList;
        this.multiline = multiline;
    }

    @Override
    public void onBindViewHolder(TvodAdapter.TvodViewHolder holder, int position) {
        // Rows are recycled, so both views are emptied before the new text is set.
        clearText(holder);
        if (!multiline) {
            // The limit is never lifted; since multiline is fixed for the adapter, every row gets
            // the same setting.
            holder.getTitleView().setMaxLines(1);
        }
        holder.getTitleView().setText(((OfferItem) tvodList.get(position)).getTitle());
        holder.getDescriptionView().setText(((OfferItem) tvodList.get(position)).getTimeLeft());
    }

    @Override
    public TvodAdapter.TvodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast below requires this layout to generate a TitleSubtitleBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                AppResources.setting_tvod_item, parent, false);
        TitleSubtitleBinding itemBinding = (TitleSubtitleBinding) binding;
        return new TvodAdapter.TvodViewHolder(itemBinding);
    }

    public final void clearText(TvodAdapter.TvodViewHolder holder) {
        holder.getTitleView().setText("");
        holder.getDescriptionView().setText("");
    }

    @Override
    public int getItemCount() {
        return tvodList.size();
    }

    public static final class TvodViewHolder extends RecyclerView.ViewHolder {
        public final BradatraTextView titleView;
        public final BradatraTextView descriptionView;

        /**
         * Keeps direct references to the bound title and subtitle views so binding does not look
         * them up again.
         */
        public TvodViewHolder(TitleSubtitleBinding itemView) {
            super(itemView.getRoot());
            BradatraTextView title = itemView.titleText;
            titleView = title;
            BradatraTextView description = itemView.subtitleText;
            descriptionView = description;
        }

        public final BradatraTextView getDescriptionView() {
            return descriptionView;
        }

        public final BradatraTextView getTitleView() {
            return titleView;
        }
    }
}
