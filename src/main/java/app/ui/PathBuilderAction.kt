/*
 * Stateless singleton that calls markNode on each Event3 passed to it.
 */
package app.ui

object PathBuilderAction : SingleArgFunction<Event3, Unit> {
    override fun invoke(builder: Event3) {
        configure(builder)
    }

    fun configure(builder: Event3) {
        builder.markNode()
    }
}
