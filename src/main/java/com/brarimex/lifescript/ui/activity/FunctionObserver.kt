/*
 * Wraps a function as a LiveData Observer that passes each new value straight to it. Equality and
 * hash code follow the wrapped function, so two wrappers around the same callback compare equal.
 */
package com.brarimex.lifescript.ui.activity

import androidx.lifecycle.Observer
import com.brarimex.lifescript.util.PaymentHandler
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards every change to a function; equal to observers wrapping the same function. */
class FunctionObserver(
    private val function: Function1<Any?, Any?>,
    private val type: Int,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) { function.invoke(p0) }
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Each of these constructors casts its callback to a one-argument function, so the callback
     * class must implement Function1 or construction fails with a cast error.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(callback: PaymentHandler) : this(callback as Function1<Any?, Any?>, 0)

    @Suppress("UNCHECKED_CAST")
    constructor(callback: CommonWebViewCallback) : this(callback as Function1<Any?, Any?>, 1)

    @Suppress("UNCHECKED_CAST")
    constructor(callback: UiEventCallback) : this(callback as Function1<Any?, Any?>, 5)

    @Suppress("UNCHECKED_CAST")
    internal constructor(callback: TargetDetailCallback) : this(callback as Function1<Any?, Any?>, 2)

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
