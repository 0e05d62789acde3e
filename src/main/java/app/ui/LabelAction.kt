/*
 * Function object that marks each Event3 it receives as a Button and uses the stored label as its
 * content description.
 */
package app.ui

class LabelAction(
    @JvmField val label: String,
) : SingleArgFunction<Event3, Unit> {

    override fun invoke(builder: Event3) {
        configure(builder)
    }

    fun configure(builder: Event3) {
        builder.role = Role.Button
        builder.contentDescription = this@LabelAction.label
    }
}
