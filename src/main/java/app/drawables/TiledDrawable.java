/*
 * Draws a wrapped drawable repeated in one horizontal row across its bounds, with a gap of spacing
 * pixels before each tile and the row shifted down by topOffset. Almost every other Drawable call
 * is forwarded to the wrapped drawable, so size, opacity, state, level, tint and filters come from
 * it or go to it. Its Drawable.Callback methods turn invalidate and schedule requests into its own
 * invalidateSelf, scheduleSelf and unscheduleSelf, ignoring which drawable sent them. The tint is
 * applied once, in the constructor.
 */
package app.drawables;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class TiledDrawable extends Drawable implements Drawable.Callback {
    /**
     * Every tile is drawn by this one drawable; draw moves its bounds to each tile in turn, so
     * after draw it holds the bounds of the last tile.
     */
    public final Drawable wrapped;
    /**
     * Horizontal gap in pixels added before the first tile and between tiles; each step in draw is
     * intrinsic width plus spacing.
     */
    public final int spacing;
    /**
     * Vertical offset from the top of the bounds at which every tile starts.
     */
    public final int topOffset;
    /**
     * Kept as given; only the constructor applies it, and later setTint calls tint the wrapped
     * drawable without changing this field.
     */
    public final int tintColor;

    public TiledDrawable(Drawable wrappedDrawable, int spacing, int topOffset, int tintColor) {
        super();
        this.wrapped = wrappedDrawable;
        this.spacing = spacing;
        this.topOffset = topOffset;
        this.tintColor = tintColor;
        // setTint resolves to the override below, which tints the wrapped drawable, so wrapped has
        // to be assigned before this call or it would be null.
        setTint(tintColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // If the intrinsic width plus the spacing is zero or less, x would never advance, so
        // nothing is drawn. This happens, for example, when the drawable has no intrinsic size and
        // spacing is 0.
        int intrinsicWidth = this.wrapped.getIntrinsicWidth();
        int intrinsicHeight = this.wrapped.getIntrinsicHeight();
        int gap = this.spacing;
        if (intrinsicWidth + gap <= 0) {
            return;
        }
        // The first tile starts one gap in from the left edge, not at the edge itself.
        int startX = getBounds().left + this.spacing;
        int top = getBounds().top + this.topOffset;
        // The loop runs while x is left of the right edge, so only the last tile may extend
        // past it. Example: bounds 0..100, width 20, spacing 10 gives tiles at x = 10, 40, 70.
        for (int x = startX; x < getBounds().right; x += intrinsicWidth + gap) {
            // Tiles take the wrapped drawable's intrinsic size, not the height of the bounds.
            this.wrapped.setBounds(x, top, x + intrinsicWidth, top + intrinsicHeight);
            this.wrapped.draw(canvas);
        }
    }

    @Override
    public int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    /**
     * Hands back the wrapped drawable's current drawable, so callers get a single untiled image
     * rather than this tiled one.
     */
    @Override
    public Drawable getCurrent() {
        Drawable current = this.wrapped.getCurrent();
        return current;
    }

    /**
     * Reports the size of one tile, not of the tiled row, so a view that sizes itself from this
     * value fits a single tile.
     */
    @Override
    public int getIntrinsicHeight() {
        return this.wrapped.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.wrapped.getIntrinsicWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.wrapped.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return this.wrapped.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return this.wrapped.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return this.wrapped.getPadding(padding);
    }

    @Override
    public int[] getState() {
        int[] state = this.wrapped.getState();
        return state;
    }

    @Override
    public Region getTransparentRegion() {
        return this.wrapped.getTransparentRegion();
    }

    /**
     * An invalidation from any drawable, not only the wrapped one, invalidates this whole
     * drawable.
     */
    @Override
    public void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    @Override
    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(this.wrapped);
    }

    @Override
    public boolean isStateful() {
        return this.wrapped.isStateful();
    }

    @Override
    public void jumpToCurrentState() {
        DrawableCompat.jumpToCurrentState(this.wrapped);
    }

    /**
     * Gives the wrapped drawable the full bounds; draw then replaces them with each tile's bounds.
     */
    @Override
    public void onBoundsChange(Rect bounds) {
        this.wrapped.setBounds(bounds);
    }

    /**
     * Returns whether the wrapped drawable reports a change at the new level, which tells the
     * framework whether a redraw is needed.
     */
    @Override
    public boolean onLevelChange(int level) {
        return this.wrapped.setLevel(level);
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable when, long delay) {
        scheduleSelf(when, delay);
    }

    @Override
    public void setAlpha(int alpha) {
        this.wrapped.setAlpha(alpha);
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        DrawableCompat.setAutoMirrored(this.wrapped, mirrored);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        this.wrapped.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.wrapped.setColorFilter(colorFilter);
    }

    @Override
    public void setDither(boolean dither) {
        this.wrapped.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        this.wrapped.setFilterBitmap(filter);
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableCompat.setHotspot(this.wrapped, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableCompat.setHotspotBounds(this.wrapped, left, top, right, bottom);
    }

    @Override
    public boolean setState(int[] stateSet) {
        return this.wrapped.setState(stateSet);
    }

    /**
     * Skips Drawable's own tint handling and tints the wrapped drawable through DrawableCompat, so
     * all tiles share that tint.
     */
    @Override
    public void setTint(int tintColor) {
        DrawableCompat.setTint(this.wrapped, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tintList) {
        DrawableCompat.setTintList(this.wrapped, tintList);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // The wrapped drawable's visibility is always updated, whatever the super call reports.
        boolean changed = super.setVisible(visible, restart);
        return this.wrapped.setVisible(visible, restart) || changed;
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable what) {
        unscheduleSelf(what);
    }
}
