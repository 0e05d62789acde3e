/*
 * Returns a new SparseArray filled by saveHierarchyState, called on the object that
 * ViewFactoryHolder._᫊ returns for holder, so the array holds that hierarchy's saved state.
 */
package app.ui

import android.os.Parcelable
import android.util.SparseArray
import androidx.compose.ui.viewinterop.ViewFactoryHolder

class SavedViewStateProvider(
    @JvmField val holder: ViewFactoryHolder<*>,
) : LambdaBase<Any>(0), ValueProducer<Any> {
    override fun invoke(): Any {
        val value = SparseArray<Parcelable>()
        ViewFactoryHolder.`_᫊`(holder).saveHierarchyState(value)
        return value
    }
}
