/*
 * For each item whose value is a Bindable13, invokes its action with a Key3 of its anchor's
 * position and a colour from the presenter's formatter, then adds it to the presenter's list;
 * finally the formatter applies the given ReportFormatter.
 */
package app.ui

internal class ApplyToAllTask(
    private val items: List<Anchor3>,
    private val presenter: ClipboardPresenter,
    private val formatter: ReportFormatter,
) : LambdaBase(0), ValueProducer<Any?> {

    override fun invoke(): Any? {
        apply()
        return Unit2.INSTANCE
    }

    fun apply() {
        val size = items.size
        for (i in 0 until size) {
            val key = items[i].value() as? Bindable13
            if (key != null) {
                val messages = key.anchor()
                val color: ColorData = presenter.formatter().colorFor(messages)
                key.action().invoke(Key3(messages.position(), color))
            }
            // This runs for every item, so a value that is not a Bindable13 is added as null.
            ClipboardPresenter.list(presenter).add(key)
        }
        presenter.formatter().applyAll(formatter)
    }
}
