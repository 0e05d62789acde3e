/*
 * Reads and clears private InputMethodManager state through Field handles supplied by the caller,
 * and turns access failures into null or false instead of exceptions.
 */
package app.ui

import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Field

internal class InputMethodReflector(
    private val mNextServedViewField: Field,
    private val mServedViewField: Field,
    private val mServedInputConnectionField: Field
) : InputMethodQuery() {

    override fun getServedView(manager: InputMethodManager): View? {
        return try {
            // A value that is not a View also yields null, because the ClassCastException from the
            // cast is caught.
            mServedViewField.get(manager) as View?
        } catch (_: IllegalAccessException) {
            null
        } catch (_: ClassCastException) {
            null
        }
    }

    override fun getPending(manager: InputMethodManager): Any? {
        return try {
            mNextServedViewField.get(manager)
        } catch (_: IllegalAccessException) {
            null
        }
    }

    override fun clearPending(manager: InputMethodManager): Boolean {
        return try {
            // Writing null into the served input connection field reports success as true.
            mServedInputConnectionField.set(manager, null)
            true
        } catch (_: IllegalAccessException) {
            false
        }
    }
}
