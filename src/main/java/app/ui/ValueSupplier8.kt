/*
 * Supplies a SuspendingSource by calling owner.create().build() again on every invoke, with no
 * caching.
 */
package app.ui

internal class ValueSupplier8(
    private val owner: ComposeOwner
) : Function0<SuspendingSource> {

    override fun invoke(): SuspendingSource =
        owner.create().build()
}
