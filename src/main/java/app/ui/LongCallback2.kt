/*
 * Passes each Long it receives to OptionRegistry.set, together with its registry.
 */
package app.ui

internal class LongCallback2(private val registry: OptionRegistry) : SingleArgFunction<Long, Unit> {
    override fun invoke(value: Long) {
        handle(value)
    }

    fun handle(value: Long): Unit = OptionRegistry.set(registry, value)
}
