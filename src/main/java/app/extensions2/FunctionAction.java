/*
 * Adapts a Kotlin Function1 to an RxJava Action1: each value passed to call goes to the function,
 * and its result is discarded.
 */
package app.extensions2;

import rx.functions.Action1;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionAction implements Action1 {
    public final Function1 function;

    public FunctionAction(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void call(Object value) {
        this.function.invoke(value);
    }
}
