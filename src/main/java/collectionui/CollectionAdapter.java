/*
 * Turns a list of layout objects into RecyclerView rows for one viewable. The constructor asks
 * CollectionTextFormatter for each object's text and keeps only the objects that yield a non-null
 * string, pairing that string with its object; for a channel logo object the string is the
 * channel's dark logo, later handed to the image loader. getItemViewType reads the stored object's
 * type to choose a text or icon row, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it, with the featured, shadow and centerAligned flags fixed at
 * construction deciding size, alignment, shadow and text color.
 */
package collectionui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CollectionUiIconBinding;
import app.binding.CollectionUiTextBinding;
import app.extensions.ViewExtensionsKt;
import app.misc.ColorRes;
import app.misc.DimenRes;
import app.misc.LayoutRes;

import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.android.mamo.api.model.collectionUI.LayoutObject;
import com.bradatra.android.mamo.common.views.BradatraTextView;

import androidx.core.content.ContextCompat;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows the rows of a collection UI layout for a viewable.
 * Each layout object with a value becomes a text row or, for channel logos, an icon row.
 */
public final class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final class Companion {
    }
    /**
     * The nested class has no members, so this shared instance carries no state.
     */
    public static final Companion companion = new Companion();

    public final Context context;
    public final ViewableInterface viewable;
    /**
     * Filled once in the constructor and never changed afterwards, so positions stay stable; each
     * pair holds the display string (or logo image source) first and its layout object second.
     */
    public final List<Pair<String, LayoutObject>> items;

    /**
     * Featured picks the larger TV icon dimension for logo rows and is also passed to ColorParser
     * when coloring text rows.
     */
    public final boolean featured;
    public final boolean shadow;
    public final boolean centerAligned;

    public CollectionAdapter(
            Context context,
            List<LayoutObject> layoutObjects,
            ViewableInterface viewable,
            boolean featured,
            boolean shadow,
            boolean centerAligned) {
        super();
        this.context = context;
        this.viewable = viewable;
        this.featured = featured;
        this.shadow = shadow;
        this.centerAligned = centerAligned;
        this.items = new ArrayList<>();
        // Objects whose formatted text is null are dropped, so items can be shorter than
        // layoutObjects; for example three objects where one is a channelLogo and the viewable is
        // not a channel give two rows.
        for (LayoutObject layoutObject : layoutObjects) {
            String text = CollectionTextFormatter.instance.formatText(this.context, layoutObject, this.viewable);
            if (text != null) {
                items.add(new Pair<>(text, layoutObject));
            }
        }
    }

    /**
     * Returns 1 for channel logo rows and 0 for text rows.
     *
     * @param position Position of the item
     */
    @Override
    public int getItemViewType(int position) {
        // Objects.equals tolerates a null type, which yields 0 and a text row; the 1 returned here
        // must agree with the non-zero branch in onCreateViewHolder.
        return Objects.equals(items
                .get(position)
                .getSecond()
                .getType(), "channelLogo") ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than 0 gets the icon layout, matching the 0 and 1 values from
        // getItemViewType.
        if (viewType == 0) {
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    LayoutRes.collection_ui_text_row, parent, false);
            final CollectionUiTextBinding textBinding = (CollectionUiTextBinding) binding;
            viewHolder = new TextViewHolder(textBinding);
        } else {
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    LayoutRes.collection_ui_icon_row, parent, false);
            final CollectionUiIconBinding iconBinding = (CollectionUiIconBinding) binding;
            viewHolder = new IconViewHolder(iconBinding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Pair<String, LayoutObject> values = this.items.get(position);
        // The holder's class picks the branch; it matches the item because both were derived from
        // getItemViewType for the same position.
        if (holder instanceof TextViewHolder) {
            TextViewHolder textHolder = (TextViewHolder) holder;
            textHolder.getText().setText(values.getFirst());
            // Both alignment branches set a value, so a recycled holder never keeps the alignment
            // from an earlier bind.
            if (centerAligned) {
                textHolder.getText().setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            else {
                textHolder.getText().setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            }

            final int shadowColor = ContextCompat.getColor(
                    textHolder.getText().getContext(),
                    ColorRes.collection_ui_drop_shadow);
            // With shadow off the layer is cleared with radius 0 rather than left alone, for the
            // same recycling reason; radius 7 with offsets 3 and 3 draws the shadow color down and
            // to the right of the text.
            if (shadow) {
                textHolder.getText().setShadowLayer(7, 3, 3, shadowColor);
            } else {
                textHolder.getText().setShadowLayer(0, 0, 0, 0);
            }

            // Text color is applied last, from the layout object and the featured flag.
            ColorParser.applyTextColor(
                    textHolder.getText(),
                    values.getSecond(),
                    featured);
        } else if (holder instanceof IconViewHolder) {
            // Featured icons keep their existing layout params and only get new width and height,
            // while non-featured icons first get fresh LinearLayout params so gravity can follow
            // centerAligned.
            if (featured) {
                ((IconViewHolder) holder).getIcon().getLayoutParams().width = ((IconViewHolder) holder).getIcon().getContext().getResources().getDimensionPixelSize(
                        DimenRes.start_page_featured_icon_size_tv);
                ((IconViewHolder) holder).getIcon().getLayoutParams().height = ((IconViewHolder) holder).getIcon().getContext().getResources().getDimensionPixelSize(
                        DimenRes.start_page_featured_icon_size_tv);
                // The loader receives the dimension resource IDs rather than the pixel sizes,
                // together with the image source string stored in the pair.
                ViewExtensionsKt.loadImageWithPlaceholder(
                        ((IconViewHolder) holder).getIcon(),
                        values.getFirst(),
                        DimenRes.start_page_featured_icon_size_tv,
                        DimenRes.start_page_featured_icon_size_tv,
                        false,
                        null);
            } else {
                // Both branches build the same wrap-content params and differ only in gravity,
                // CENTER versus LEFT.
                final LinearLayout.LayoutParams params;
                if (centerAligned) {
                    params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                } else {
                    params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.LEFT;
                }
                ((IconViewHolder) holder).getIcon().setLayoutParams(params);
                ((IconViewHolder) holder).getIcon().getLayoutParams().width = ((IconViewHolder) holder).getIcon().getContext().getResources().getDimensionPixelSize(
                        DimenRes.start_page_featured_icon_size);
                ((IconViewHolder) holder).getIcon().getLayoutParams().height = ((IconViewHolder) holder).getIcon().getContext().getResources().getDimensionPixelSize(
                        DimenRes.start_page_featured_icon_size);
                // Width and height are set after setLayoutParams so the fixed icon size overwrites
                // the wrap-content values on the new params object.
                ViewExtensionsKt.loadImageWithPlaceholder(
                        ((IconViewHolder) holder).getIcon(),
                        values.getFirst(),
                        DimenRes.start_page_featured_icon_size,
                        DimenRes.start_page_featured_icon_size,
                        false,
                        null);
            }
        }
    }

    /**
     * Caches the row's text view once at creation so binding does not look it up again; the
     * binding field is a BradatraTextView, held here as a plain TextView.
     */
    public static final class TextViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public TextViewHolder(CollectionUiTextBinding binding) {
            super(binding.getRoot());
            BradatraTextView bradatraTextView = binding.text;
            this.text = bradatraTextView;
        }

        public final TextView getText() {
            return text;
        }
    }

    /**
     * Same caching pattern for the icon row's ImageView.
     */
    public static final class IconViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public IconViewHolder(CollectionUiIconBinding binding) {
            super(binding.getRoot());
            ImageView imageView = binding.icon;
            this.icon = imageView;
        }

        public final ImageView getIcon() {
            return icon;
        }
    }
}
