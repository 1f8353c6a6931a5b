package app.drawables;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * Performs the same tiling as TiledDrawable, but on top of DrawableWrapper, which handles the
 * delegation and callbacks.
 */
public final class TiledDrawableWrapper extends DrawableWrapper {
    public final Drawable wrapped;
    public final int spacing;
    public final int topOffset;
    public final int tintColor;

    public TiledDrawableWrapper(Drawable wrappedDrawable, int spacing, int topOffset, int tintColor) {
        super(wrappedDrawable);
        this.wrapped = wrappedDrawable;
        this.spacing = spacing;
        this.topOffset = topOffset;
        this.tintColor = tintColor;
        setTint(tintColor);
    }

    @Override
    public void draw(Canvas canvas) {
        int intrinsicWidth = this.wrapped.getIntrinsicWidth();
        int intrinsicHeight = this.wrapped.getIntrinsicHeight();
        int gap = this.spacing;
        int startX = getBounds().left + this.spacing;
        int top = getBounds().top + this.topOffset;
        // If the intrinsic width plus the spacing is zero or less, no tiles are drawn. Tiles may
        // also extend past the right edge of the bounds.
        for (int x = startX; intrinsicWidth + gap > 0 && x < getBounds().right + intrinsicWidth + gap; x += intrinsicWidth + gap) {
            this.wrapped.setBounds(x, top, x + intrinsicWidth, top + intrinsicHeight);
            this.wrapped.draw(canvas);
        }
    }
}
