/*
 * Abstract base that stores the two metadata texts and the live indicator text in final public
 * fields; the subclass passes them in that order and supplies the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradatra.android.mamo.common.views.BradatraTextView;

/**
 * Abstract base for the details_header_metadata include of the player overlay: the two metadata
 * lines and the live button.
 */
public abstract class SeekPositionBinding extends ViewDataBinding {
    public final BradatraTextView detailsHeaderMetadataFirstTv;
    public final BradatraTextView detailsHeaderMetadataSecondTv;
    public final BradatraTextView liveButton;

    public SeekPositionBinding(Object bindingComponent, View root, int localFieldCount,
            BradatraTextView detailsHeaderMetadataFirstTv, BradatraTextView detailsHeaderMetadataSecondTv,
            BradatraTextView liveButton) {
        // All three view parameters share one type, so swapping them compiles but binds the wrong
        // text.
        super(bindingComponent, root, localFieldCount);
        this.detailsHeaderMetadataFirstTv = detailsHeaderMetadataFirstTv;
        this.detailsHeaderMetadataSecondTv = detailsHeaderMetadataSecondTv;
        this.liveButton = liveButton;
    }
}
