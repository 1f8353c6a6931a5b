/*
 * Listens to a media3 Player and routes each callback on. Every override except j1 hands this
 * listener and the callback's arguments to a static method of d1_2 and does nothing else. j1 is
 * the only method that reads the Collector: a PlaybackException that is a v_2 goes to
 * PlaybackErrorReporter, and any other becomes an ErrorEvent built here. z1 also takes a
 * PlaybackException, but it goes to d1_2 like the rest, so only j1 reports errors to the
 * collector.
 */
package app.player3;

import java.util.List;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.Player;
import q1.d1_2;
import androidx.media3.common.MediaItem;
import androidx.media3.common.VideoSize;
import androidx.media3.common.Timeline;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.PlaybackException;

import s1.d_2;

import kotlin.jvm.internal.Intrinsics;

import app.player2.Collector;
import app.player2.ErrorEvent;

import y1.v_2;

public final class PlayerEventForwarder implements Player.Listener {

    /**
     * Stored as passed, with no copy, so errors reach the caller's collector.
     */
    public final Collector collector;

    /**
     * A null collector fails here at construction rather than later, when the first error arrives.
     */
    public PlayerEventForwarder(Collector collector) {
        Intrinsics.checkNotNullParameter(collector, "collector");
        this.collector = collector;
    }

    /**
     * Like every override here except j1, this passes this listener plus its arguments unchanged
     * to a d1_2 static method.
     */
    @Override // androidx.media3.common.Player.Listener
    public void A(d_2 value) {
        d1_2.c(this, value);
    }

    @Override // androidx.media3.common.Player.Listener
    public void C(int i) {
        d1_2.p(this, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public void D(int i) {
        d1_2.w(this, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public void D0(int i, boolean flag) {
        d1_2.e(this, i, flag);
    }

    @Override // androidx.media3.common.Player.Listener
    public void E0(Player.Commands value) {
        d1_2.a(this, value);
    }

    @Override // androidx.media3.common.Player.Listener
    public void G0(Player player, Player.Events events) {
        d1_2.f(this, player, events);
    }

    @Override // androidx.media3.common.Player.Listener
    public void I(boolean flag) {
        d1_2.i(this, flag);
    }

    @Override // androidx.media3.common.Player.Listener
    public void I1(boolean flag) {
        d1_2.h(this, flag);
    }

    @Override // androidx.media3.common.Player.Listener
    public void K(int i) {
        d1_2.t(this, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public void O(Tracks value) {
        d1_2.C(this, value);
    }

    @Override // androidx.media3.common.Player.Listener
    public void T(boolean flag) {
        d1_2.g(this, flag);
    }

    @Override // androidx.media3.common.Player.Listener
    public void W0() {
        d1_2.v(this);
    }

    @Override // androidx.media3.common.Player.Listener
    public void Y(DeviceInfo value) {
        d1_2.d(this, value);
    }

    @Override // androidx.media3.common.Player.Listener
    public void a0(MediaItem value, int i) {
        d1_2.j(this, value, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public void c(boolean flag) {
        d1_2.y(this, flag);
    }

    /**
     * The two PositionInfo values and the int are passed to d1_2.u in the order received.
     */
    @Override // androidx.media3.common.Player.Listener
    public void c1(Player.PositionInfo first, Player.PositionInfo second, int i) {
        d1_2.u(this, first, second, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public void d0(int i) {
        d1_2.o(this, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public void e0(TrackSelectionParameters value) {
        d1_2.B(this, value);
    }

    @Override // androidx.media3.common.Player.Listener
    public void g0(Timeline value, int i) {
        d1_2.A(this, value, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public void h1(boolean flag, int i) {
        d1_2.m(this, flag, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public void j1(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The type test comes first so that v_2 errors reach PlaybackErrorReporter as their own
        // type, and the other branch is never used for them.
        if (error instanceof v_2) {
            PlaybackErrorReporter.report(this.collector, error.a, (v_2) error);
        } else {
            // Built by string concatenation, so a null getMessage() yields error.a followed by ":
            // null" rather than an exception.
            String message = error.a + ": " + error.getMessage();
            // error.a is used both as the event's first argument and as the message prefix, so the
            // two always match.
            this.collector.reportError(new ErrorEvent(error.a, message));
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public void l(Metadata value) {
        d1_2.l(this, value);
    }

    @Override // androidx.media3.common.Player.Listener
    public void n(boolean flag, int i) {
        d1_2.s(this, flag, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public void o0(boolean flag) {
        d1_2.x(this, flag);
    }

    @Override // androidx.media3.common.Player.Listener
    public void r(List list) {
        d1_2.b(this, list);
    }

    @Override // androidx.media3.common.Player.Listener
    public void r0(MediaMetadata value) {
        d1_2.k(this, value);
    }

    @Override // androidx.media3.common.Player.Listener
    public void r1(int i, int i2) {
        d1_2.z(this, i, i2);
    }

    @Override // androidx.media3.common.Player.Listener
    public void w(VideoSize value) {
        d1_2.D(this, value);
    }

    @Override // androidx.media3.common.Player.Listener
    public void x(PlaybackParameters value) {
        d1_2.n(this, value);
    }

    /**
     * Although it takes a PlaybackException, it goes to d1_2.r and never reaches the collector.
     */
    @Override // androidx.media3.common.Player.Listener
    public void z1(PlaybackException error) {
        d1_2.r(this, error);
    }
}
