/*
 * Supplies view-model creation extras for a fragment. It prefers the optional producer's result
 * and otherwise falls back to the host activity's default extras.
 */
package app.ui

import androidx.fragment.app.Fragment

class DefaultExtrasProvider(
    val producer: ValueProducer<out CreationExtras>?,
    val fragment: Fragment,
) : LambdaBase<CreationExtras>(0), ValueProducer<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A missing producer and a null result both lead to the activity fallback, and
        // requireActivity throws if the fragment has no activity.
        val existingExtras = producer?.invoke()
        if (existingExtras != null) {
            return existingExtras
        } else {
            val requireActivity = fragment.requireActivity()
            return requireActivity.getDefaultViewModelCreationExtras()
        }
    }
}
