/*
 * Combines coroutine contexts when building child scopes and finds undispatched coroutine frames
 * on a continuation's caller chain. mergeContexts, plusContext and newScopeContext join a parent
 * context with an added one, and newScopeContext falls back to Dispatchers.Default when no
 * interceptor is present. findUndispatchedFrame walks caller frames, and undispatchedCompletion
 * uses it to store thread-context state on the UndispatchedCoroutine it finds.
 */
package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal fun CoroutineContext.nameOrNull(): String? = null

internal val CoroutineContext.hasCopyableElements: Boolean get() =
    fold(false) { result, _ -> result }

/**
 * When neither side reports copyable elements, this is a plain plus, so right-hand elements
 * replace left ones with the same key. Otherwise each side is rebuilt by folding into
 * EmptyCoroutineContext, and the right side is added last so it still wins on key clashes.
 */
internal fun CoroutineContext.mergeContexts(
    context: CoroutineContext,
    foldCopies: Boolean
): CoroutineContext {
    val hasElementsLeft = hasCopyableElements
    val hasElementsRight = context.hasCopyableElements
    // No elements to copy
    if (!hasElementsLeft && !hasElementsRight) return plus(context)
    var leftoverContext = context
    // Rebuild both contexts element by element
    val folded = fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
        result + element
    }
    if (hasElementsRight) {
        leftoverContext = leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
            result + element
        }
    }
    return folded + leftoverContext
}

internal fun CoroutineContext.plusContext(context: CoroutineContext): CoroutineContext =
    if (!context.hasCopyableElements)
        plus(context)
    else
        mergeContexts(context, false)

internal fun CoroutineScope.newScopeContext(context: CoroutineContext): CoroutineContext {
    val combined = coroutineContext.mergeContexts(context, true)
    // The identity check skips adding anything when the result already is Dispatchers.Default.
    // Otherwise Default is added only if no ContinuationInterceptor key exists, so an explicit
    // dispatcher is kept.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        combined + Dispatchers.Default else combined
}

/**
 * The receiver is tested only for ScopeCoroutine before stepping to its caller, and
 * UndispatchedCoroutine is tested only on caller frames, so the receiver itself is never returned.
 */
internal fun CoroutineStackFrame.findUndispatchedFrame(): UndispatchedCoroutine? {
    var frame: CoroutineStackFrame? = this
    while (frame != null) {
        if (frame is ScopeCoroutine) return null // found coroutine, don't catch frames above it
        frame = frame.callerFrame
        if (frame is UndispatchedCoroutine) return frame
    }
    return null
}

internal fun Continuation<*>.undispatchedCompletion(
    context: CoroutineContext,
    state: Any?
): UndispatchedCoroutine? {
    // Returns null unless this continuation is a stack frame and the context carries
    // UndispatchedMarker; a frame that is found records context and state through
    // saveThreadContext.
    if (this !is CoroutineStackFrame) return null
    if (context[UndispatchedMarker] == null) return null
    return findUndispatchedFrame()?.apply {
        this.saveThreadContext(context, state)
    }
}
