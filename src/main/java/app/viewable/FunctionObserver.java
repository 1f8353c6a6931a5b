package app.viewable;

import androidx.lifecycle.t_2;

import gk.c_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import tk.h_2;

/**
 * Observer that hands each value to the wrapped function; equality and hash come from that
 * function, not from this wrapper instance.
 */
public final class FunctionObserver implements t_2, h_2 {

    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override // tk.h_2
    public final c_2 a() {
        return this.function;
    }

    @Override // androidx.lifecycle.t_2
    public final void b(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Equal when the other object implements both interfaces and a() returns an equal function;
     * hashCode below uses the same value so the two agree.
     */
    public final boolean equals(Object obj) {
        if ((obj instanceof t_2) && (obj instanceof h_2)) {
            return Intrinsics.areEqual(a(), ((h_2) obj).a());
        }
        return false;
    }

    public final int hashCode() {
        return a().hashCode();
    }
}
