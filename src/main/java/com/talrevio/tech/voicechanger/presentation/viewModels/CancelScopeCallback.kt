/*
 * Wraps a callback in a (Throwable?) -> Unit function that fires only when given null.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

internal class CancelScopeCallback(private val onCancelled: () -> Unit) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable == null) {
            onCancelled.invoke()
        }
    }
}
