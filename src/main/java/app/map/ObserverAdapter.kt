/*
 * Adapts a CrownObserver to a LiveData Observer by forwarding each value to onSubscribedChanged.
 * Equality and hash follow the wrapped observer, so two adapters around the same CrownObserver
 * compare equal.
 */
package app.map

import androidx.lifecycle.Observer

class ObserverAdapter(@Suppress("unused")
val function: CrownObserver) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.onSubscribedChanged(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is ObserverAdapter && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
