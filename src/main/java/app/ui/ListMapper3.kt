package app.ui

import kotlin.jvm.internal.Lambda

/**
 * Converts each element of a list into a [DataBox] through the current value provider.
 */
object ListMapper3 : Lambda<List<DataBox<*>>>(1), Function1<Any?, List<DataBox<*>>> {

    override fun invoke(obj: Any?): List<DataBox<*>> {
        val items = obj as List<*>
        val result = ArrayList<DataBox<*>>(items.size)
        val size = items.size
        for (i in 0 until size) {
            val item = items[i]
            val evaluator = ValueProvider8.current()
            // A literal false is only converted when the provider is a SlotStore2
            val isFalse = item == false
            var box: DataBox<*>? = null
            if ((!isFalse || evaluator is SlotStore2) && item != null) {
                box = evaluator.act(item) as DataBox<*>?
            }
            result.add(box!!)
        }
        return result
    }
}
