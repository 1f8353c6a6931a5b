/*
 * Draws an EPG grid on its own canvas instead of with child views. Scroll offsets are content
 * coordinates: x maps linearly to time from windowStart through xForTime and timeForX, and y maps
 * to rows of channel edges below the time bar. A GestureDetector and an OverScroller drive
 * scrollTo, which clamps to the content. Each scroll change reports newly visible days through
 * newDayInView, and taps are mapped back to a channel or broadcast for the EpgClickListener. Work
 * that needs a size waits in pendingActions until the first layout.
 */
package com.bradatra.android.mamo.ui.epg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import app.misc.IntegerRes;
import app.ui.binding.LocaleProvider;

import com.bradatra.android.mamo.api.model.Broadcast;
import com.bradatra.android.mamo.api.model.UserChannelsConnection;
import com.bradatra.android.mamo.api.model.UserChannelsEdge;
import com.bradatra.android.mamo.api.model.ViewableInterface;
import com.bradatra.api.utils.TimeHelper;

import epgview.EpgClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The EPG grid of fragment_epg_view: channels down, programmes across by time. The time axis runs
 * from midnight epg_load_days_back days ago to the end of the day epg_load_days_forward days ahead;
 * the channel names stay at the left and the hours at the top while the grid scrolls. Times are
 * epoch seconds.
 */
public class EpgView extends FrameLayout {
    /**
     * 86400 seconds, used to step the window in whole days.
     */
    private static final long DAY_SECONDS = TimeUnit.DAYS.toSeconds(1);

    private final float channelWidth = dp(96);
    private final float timeBarHeight = dp(32);
    private final float rowHeight = dp(64);
    /**
     * At 4dp a minute one hour is 240dp wide and a day 5760dp.
     */
    private final float pixelsPerMinute = dp(4);
    private final float textPadding = dp(8);

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Runs flings and animated scrolls; computeScroll reads it every frame.
     */
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    /** Start and end of the time axis. */
    private final long windowStart;
    private final long windowEnd;

    /**
     * May be null or have null edges; edges() turns both cases into an empty list.
     */
    private UserChannelsConnection epgData;
    private EpgClickListener epgClickListener;
    private Function1<? super Long, Unit> newDayInView;
    /** Dates (yyyy-MM-dd) already loaded or asked for; a day scrolled into view is reported once. */
    private final Set<String> knownDates = new HashSet<>();
    private String currentDate;
    /**
     * Actions waiting for a layout with a non-zero size; each runs once, in order, and is then
     * dropped.
     */
    private final List<Function0<Unit>> pendingActions = new ArrayList<>();

    public EpgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; this turns drawing on.
        setWillNotDraw(false);
        textPaint.setTextSize(dp(14));
        scroller = new OverScroller(context);
        // Formatting now as a date and parsing it back drops the time of day, giving the start of
        // today.
        long today = LocaleProvider.parseIsoDateToSeconds(LocaleProvider.formatIsoDateMillis(nowMillis()));
        // Example with 7 days back: windowStart is today's start minus 604800 seconds.
        windowStart = today - context.getResources().getInteger(IntegerRes.epg_load_days_back) * DAY_SECONDS;
        // Adding one day covers the whole last forward day: with 7 forward, the axis ends where
        // the eighth day ahead begins.
        windowEnd = today + (context.getResources().getInteger(IntegerRes.epg_load_days_forward) + 1) * DAY_SECONDS;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops any running fling so the finger takes over.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so adding it moves the content
                // with the finger; scrollTo clamps the result.
                scrollTo((int) (getScrollX() + distanceX), (int) (getScrollY() + distanceY));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocities are negated because content moves opposite to the scroll offset, and
                // the bounds match the clamp limits, so a fling stops at the content edges.
                scroller.fling(getScrollX(), getScrollY(), (int) -velocityX, (int) -velocityY, 0, maxScrollX(), 0, maxScrollY());
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Converts the tap to content coordinates before hit-testing.
                return onTap(e.getX() + getScrollX(), e.getY() + getScrollY());
            }
        });
        // It stands at now from the start, so a day that fails before any data comes is in view.
        doWhenReady(() -> {
            // Not animated, so the first drawn frame already shows the current time.
            scrollToNow(false);
            return Unit.INSTANCE;
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static long nowMillis() {
        return TimeHelper.getActualTimeMillis();
    }

    public final UserChannelsConnection getEpgData() {
        return epgData;
    }

    public final void setEpgData(UserChannelsConnection epgData) {
        this.epgData = epgData;
        // Re-applying the current scroll clamps it to the new content size, so a shorter channel
        // list pulls the rows back into range.
        scrollTo(getScrollX(), getScrollY());
        invalidate();
    }

    /** Redraws after the held data changed in place. */
    public final void notifyDataChanged() {
        // Same re-clamp as in setEpgData, for content that changed size in place.
        scrollTo(getScrollX(), getScrollY());
        invalidate();
    }

    /** The date of the data just set. */
    public final void setCurrentDate(String date) {
        currentDate = date;
        // The date counts as known, so scrolling over it does not ask for it again.
        knownDates.add(date);
    }

    /** Notes that the date is loaded or asked for, so scrolling to it does not report it again. */
    public final void markDateLoaded(String date) {
        knownDates.add(date);
    }

    /** Called with a time of a day that comes into view and is not known yet. */
    public final void setNewDayInView(Function1<? super Long, Unit> listener) {
        this.newDayInView = listener;
    }

    public final void setEpgClickListener(EpgClickListener listener) {
        this.epgClickListener = listener;
    }

    /** Runs the action once the view has its size: at once if it has, else after its first layout. */
    public final void doWhenReady(Function0<Unit> action) {
        // Width and height stay zero until the first layout.
        if (getWidth() > 0 && getHeight() > 0) {
            action.invoke();
        } else {
            pendingActions.add(action);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getWidth() > 0 && getHeight() > 0 && !pendingActions.isEmpty()) {
            // Copying and clearing before the loop keeps it safe if an action touches
            // pendingActions.
            List<Function0<Unit>> actions = new ArrayList<>(pendingActions);
            pendingActions.clear();
            for (Function0<Unit> action : actions) {
                action.invoke();
            }
        }
    }

    /** Brings the current time into view, three quarters of an hour from the left edge. */
    public final void scrollToNow(boolean animate) {
        // The programmes' left edge is set to now minus 2700 seconds, which is 180dp at 4dp a
        // minute.
        scrollToTime(TimeUnit.MILLISECONDS.toSeconds(nowMillis()) - TimeUnit.MINUTES.toSeconds(45), getScrollY(), animate);
    }

    /** Puts the time at the left edge of the programmes. */
    public final void scrollToTime(long time) {
        scrollToTime(time, getScrollY(), true);
    }

    /** Puts the time at the left edge of the programmes and the rows at the vertical position. */
    public final void scrollToTime(long time, int yPosition, boolean animate) {
        // Times before windowStart give a negative x, which is clamped to 0.
        int x = (int) xForTime(time);
        if (animate) {
            scroller.forceFinished(true);
            // startScroll takes deltas, so the target is clamped before the current position is
            // subtracted; otherwise the scroller would keep running past the edges that scrollTo
            // holds.
            scroller.startScroll(getScrollX(), getScrollY(), clamp(x, maxScrollX()) - getScrollX(), clamp(yPosition, maxScrollY()) - getScrollY());
            postInvalidateOnAnimation();
        } else {
            // scrollTo clamps both values itself.
            scrollTo(x, yPosition);
        }
    }

    /** The time at the left edge of the programmes. */
    public final long getTimeFromCurrentPosition() {
        return timeForX(getScrollX());
    }

    /** The earliest time in view. */
    public final long getTimeLowerBoundary() {
        return timeForX(getScrollX());
    }

    /** The latest time in view. */
    public final long getTimeUpperBoundary() {
        // The programme area is the view width less the channel column: at density 3 a 1080px view
        // minus the 288px column leaves 792px, which at 12px a minute is 66 minutes.
        return timeForX(getScrollX() + getWidth() - channelWidth);
    }

    private float xForTime(long time) {
        // Example at density 3: 12px a minute, so a time two hours after windowStart lies at x
        // 1440.
        return (time - windowStart) / 60f * pixelsPerMinute;
    }

    private long timeForX(float x) {
        // The cast truncates toward zero, so fractions of a second are dropped.
        return windowStart + (long) (x / pixelsPerMinute * 60f);
    }

    private List<UserChannelsEdge> edges() {
        if (epgData == null || epgData.getEdges() == null) {
            return Collections.emptyList();
        }
        return epgData.getEdges();
    }

    private int maxScrollX() {
        // Content width is the whole time axis plus the channel column; minus the view width this
        // gives the furthest scroll, never below 0.
        return Math.max(0, (int) (xForTime(windowEnd) + channelWidth) - getWidth());
    }

    private int maxScrollY() {
        // Time bar plus all rows, less the view height; with few channels it is 0 and the grid
        // does not scroll vertically.
        return Math.max(0, (int) (timeBarHeight + edges().size() * rowHeight) - getHeight());
    }

    private static int clamp(int value, int max) {
        // The lower bound is applied last, so when max is 0 the result is 0.
        return Math.max(0, Math.min(value, max));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll path ends here, so the position always stays inside the content.
        super.scrollTo(clamp(x, maxScrollX()), clamp(y, maxScrollY()));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Every scroll change, from touch, fling or code, checks the days at both edges.
        reportDaysInView();
    }

    /** Reports each day at the edges of the view that is not known yet. */
    private void reportDaysInView() {
        // Without a listener nothing is reported or marked known, so those days are reported later
        // once one is set; before layout the upper edge has no meaning.
        if (newDayInView == null || getWidth() == 0) {
            return;
        }
        for (long time : new long[] {getTimeLowerBoundary(), getTimeUpperBoundary()}) {
            // Both edges are checked, so a day boundary inside the view reports the new day
            // whichever way the grid is scrolled.
            String date = LocaleProvider.formatIsoDateMillis(TimeUnit.SECONDS.toMillis(time));
            // add returns false for a date already known, so each date is reported at most once;
            // times outside the axis are never reported or marked.
            if (time >= windowStart && time < windowEnd && knownDates.add(date)) {
                newDayInView.invoke(time);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each animation frame moves to the scroller's position and asks for another frame
            // until the scroller finishes.
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector handles the event first; FrameLayout only gets it when the detector returns
        // false, for example a tap that hits nothing.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Finds the channel name or the broadcast at the point (in content coordinates). */
    private boolean onTap(float x, float y) {
        // At density 3 the bar is 96px and a row 192px, so y 500 gives (500 - 96) / 192, truncated
        // to row 2.
        int row = (int) ((y - timeBarHeight) / rowHeight);
        List<UserChannelsEdge> edges = edges();
        // The time bar stays at the top of the visible area, so it is tested against the scroll
        // offset; taps below the last row or on a null edge are ignored.
        if (epgClickListener == null || y < getScrollY() + timeBarHeight || row < 0 || row >= edges.size() || edges.get(row) == null) {
            return false;
        }
        ViewableInterface.Channel channel = edges.get(row).getNode();
        if (channel == null) {
            return false;
        }
        // The channel column stays at the left of the screen, so its test also uses the scroll
        // offset.
        if (x < getScrollX() + channelWidth) {
            epgClickListener.onChannelClicked(row, channel);
            return true;
        }
        // Removes the channel column before turning x into a time.
        long time = timeForX(x - channelWidth);
        if (channel.getBroadcasts() != null) {
            for (Broadcast broadcast : channel.getBroadcasts()) {
                // Start inclusive, stop exclusive, so a tap exactly on a boundary picks the
                // broadcast that starts there.
                if (broadcast != null && broadcast.getStart() <= time && time < broadcast.getStop()) {
                    epgClickListener.onBroadcastClicked(row, broadcast);
                    return true;
                }
            }
        }
        // A tap on an empty slot reports nothing and falls through to the superclass.
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<UserChannelsEdge> edges = edges();
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        long now = TimeUnit.MILLISECONDS.toSeconds(nowMillis());
        // Only rows in this range are drawn; lastRow is capped at the last channel, so with no
        // channels the row loops do not run.
        int firstRow = Math.max(0, (int) ((scrollY) / rowHeight));
        int lastRow = Math.min(edges.size() - 1, (int) ((scrollY + getHeight()) / rowHeight));
        // Broadcasts wholly outside these times are skipped.
        long firstTime = getTimeLowerBoundary();
        long lastTime = getTimeUpperBoundary();

        // Programmes
        for (int row = firstRow; row <= lastRow; row++) {
            ViewableInterface.Channel channel = edges.get(row) == null ? null : edges.get(row).getNode();
            if (channel == null || channel.getBroadcasts() == null) {
                continue;
            }
            float top = timeBarHeight + row * rowHeight;
            for (Broadcast broadcast : channel.getBroadcasts()) {
                if (broadcast == null || broadcast.getStop() < firstTime || broadcast.getStart() > lastTime) {
                    continue;
                }
                // Same start-inclusive, stop-exclusive rule as for taps.
                boolean onAir = broadcast.getStart() <= now && now < broadcast.getStop();
                // The block spans from start to stop on the time axis, shifted right by the
                // channel column, and the 1dp inset leaves a gap between blocks.
                rect.set(channelWidth + xForTime(broadcast.getStart()), top, channelWidth + xForTime(broadcast.getStop()), top + rowHeight);
                rect.inset(dp(1), dp(1));
                fillPaint.setColor(onAir ? Color.rgb(0x3a, 0x3a, 0x4a) : Color.rgb(0x24, 0x24, 0x2c));
                canvas.drawRect(rect, fillPaint);
                // When a broadcast began off-screen, its title starts at the visible left edge of
                // the programme area, so it stays readable.
                drawText(canvas, broadcast.getTitle(), Math.max(rect.left, scrollX + channelWidth) + textPadding, rect.right - textPadding, rect.centerY());
            }
        }

        // Now line
        fillPaint.setColor(Color.RED);
        // Drawn after the programmes but before the channel column and hour bar, so those cover
        // the line where they overlap.
        float nowX = channelWidth + xForTime(now);
        canvas.drawRect(nowX - dp(1), scrollY + timeBarHeight, nowX + dp(1), scrollY + getHeight(), fillPaint);

        // Channel names, fixed at the left
        fillPaint.setColor(Color.rgb(0x18, 0x18, 0x1e));
        // The column background is drawn at the scroll position, so it stays in place and hides
        // the programmes scrolled under it.
        canvas.drawRect(scrollX, scrollY, scrollX + channelWidth, scrollY + getHeight(), fillPaint);
        for (int row = firstRow; row <= lastRow; row++) {
            ViewableInterface.Channel channel = edges.get(row) == null ? null : edges.get(row).getNode();
            if (channel != null) {
                float top = timeBarHeight + row * rowHeight;
                drawText(canvas, channel.getTitle(), scrollX + textPadding, scrollX + channelWidth - textPadding, top + rowHeight / 2);
            }
        }

        // Hours, fixed at the top
        canvas.drawRect(scrollX, scrollY, scrollX + getWidth(), scrollY + timeBarHeight, fillPaint);
        long hour = TimeUnit.HOURS.toSeconds(1);
        // Starts at the multiple of 3600 epoch seconds at or before the left edge: a firstTime of
        // 4000 gives 3600.
        for (long time = firstTime - firstTime % hour; time <= lastTime; time += hour) {
            float x = channelWidth + xForTime(time);
            // Hour marks that fall under the channel column get no label.
            if (x >= scrollX + channelWidth) {
                // Each label may run up to the next hour mark, 240dp further on.
                drawText(canvas, LocaleProvider.formatTimeOfDay(time), x + textPadding, x + hour / 60f * pixelsPerMinute, scrollY + timeBarHeight / 2);
            }
        }
    }

    private void drawText(Canvas canvas, String text, float left, float right, float centerY) {
        // Null text, or no room left, draws nothing.
        if (text == null || right <= left) {
            return;
        }
        textPaint.setColor(Color.WHITE);
        // The text is measured with a TextPaint copy of the paint and cut with an ellipsis to fit
        // the width.
        CharSequence fitted = TextUtils.ellipsize(text, new android.text.TextPaint(textPaint), right - left, TextUtils.TruncateAt.END);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline below
        // centreY and centres the glyphs vertically.
        canvas.drawText(fitted, 0, fitted.length(), left, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
