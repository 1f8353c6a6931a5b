package app.player3;

import java.util.List;

import q1.a1_2;
import q1.a2_2;
import q1.b1_2;
import q1.d1_2;
import q1.f0_2;
import q1.f2_2;
import q1.p1_2;
import q1.q0_2;
import q1.r0_2;
import q1.u_2;
import q1.x1_2;
import q1.y0_2;

import s1.d_2;

import kotlin.jvm.internal.Intrinsics;

import app.player2.Collector;
import app.player2.ErrorEvent;

import y1.v_2;

/**
 * Player listener whose only own logic is j1, which reports errors to the collector; every other
 * callback delegates to the matching d1_2 helper with this listener and its arguments unchanged.
 */
public final class PlayerEventForwarder implements b1_2.d_2 {

    public final Collector collector;

    public PlayerEventForwarder(Collector collector) {
        Intrinsics.checkNotNullParameter(collector, "collector");
        this.collector = collector;
    }

    @Override // q1.b1_2.d_2
    public void A(d_2 value) {
        d1_2.c(this, value);
    }

    @Override // q1.b1_2.d_2
    public void C(int i) {
        d1_2.p(this, i);
    }

    @Override // q1.b1_2.d_2
    public void D(int i) {
        d1_2.w(this, i);
    }

    @Override // q1.b1_2.d_2
    public void D0(int i, boolean flag) {
        d1_2.e(this, i, flag);
    }

    @Override // q1.b1_2.d_2
    public void E0(b1_2.b_2 value) {
        d1_2.a(this, value);
    }

    @Override // q1.b1_2.d_2
    public void G0(b1_2 player, b1_2.c_2 events) {
        d1_2.f(this, player, events);
    }

    @Override // q1.b1_2.d_2
    public void I(boolean flag) {
        d1_2.i(this, flag);
    }

    @Override // q1.b1_2.d_2
    public void I1(boolean flag) {
        d1_2.h(this, flag);
    }

    @Override // q1.b1_2.d_2
    public void K(int i) {
        d1_2.t(this, i);
    }

    @Override // q1.b1_2.d_2
    public void O(a2_2 value) {
        d1_2.C(this, value);
    }

    @Override // q1.b1_2.d_2
    public void T(boolean flag) {
        d1_2.g(this, flag);
    }

    @Override // q1.b1_2.d_2
    public void W0() {
        d1_2.v(this);
    }

    @Override // q1.b1_2.d_2
    public void Y(u_2 value) {
        d1_2.d(this, value);
    }

    @Override // q1.b1_2.d_2
    public void a0(f0_2 value, int i) {
        d1_2.j(this, value, i);
    }

    @Override // q1.b1_2.d_2
    public void c(boolean flag) {
        d1_2.y(this, flag);
    }

    @Override // q1.b1_2.d_2
    public void c1(b1_2.e_2 first, b1_2.e_2 second, int i) {
        d1_2.u(this, first, second, i);
    }

    @Override // q1.b1_2.d_2
    public void d0(int i) {
        d1_2.o(this, i);
    }

    @Override // q1.b1_2.d_2
    public void e0(x1_2 value) {
        d1_2.B(this, value);
    }

    @Override // q1.b1_2.d_2
    public void g0(p1_2 value, int i) {
        d1_2.A(this, value, i);
    }

    @Override // q1.b1_2.d_2
    public void h1(boolean flag, int i) {
        d1_2.m(this, flag, i);
    }

    @Override // q1.b1_2.d_2
    public void j1(y0_2 error) {
        // Errors of type v_2 take a dedicated reporting path; any other error becomes a generic
        // ErrorEvent.
        Intrinsics.checkNotNullParameter(error, "error");
        if (error instanceof v_2) {
            // The error's a field is passed as the code alongside the full error object.
            PlaybackErrorReporter.report(this.collector, error.a, (v_2) error);
        } else {
            // The message joins the code and the exception message, for example code 1002 with
            // message "timeout" gives "1002: timeout"; a null message prints as "null".
            String message = error.a + ": " + error.getMessage();
            this.collector.reportError(new ErrorEvent(error.a, message));
        }
    }

    @Override // q1.b1_2.d_2
    public void l(r0_2 value) {
        d1_2.l(this, value);
    }

    @Override // q1.b1_2.d_2
    public void n(boolean flag, int i) {
        d1_2.s(this, flag, i);
    }

    @Override // q1.b1_2.d_2
    public void o0(boolean flag) {
        d1_2.x(this, flag);
    }

    @Override // q1.b1_2.d_2
    public void r(List list) {
        d1_2.b(this, list);
    }

    @Override // q1.b1_2.d_2
    public void r0(q0_2 value) {
        d1_2.k(this, value);
    }

    @Override // q1.b1_2.d_2
    public void r1(int i, int i2) {
        d1_2.z(this, i, i2);
    }

    @Override // q1.b1_2.d_2
    public void w(f2_2 value) {
        d1_2.D(this, value);
    }

    @Override // q1.b1_2.d_2
    public void x(a1_2 value) {
        d1_2.n(this, value);
    }

    /**
     * This callback also receives an error but only delegates; nothing here calls the collector
     * directly.
     */
    @Override // q1.b1_2.d_2
    public void z1(y0_2 error) {
        d1_2.r(this, error);
    }
}
