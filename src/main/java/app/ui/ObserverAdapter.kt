package app.ui

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [function]. */
class ObserverAdapter(private val function: Function1<Any?, Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
