/*
 * Adapts an Offset callback: when source is ready it calls the function source.callback() returns,
 * ignoring the offset.
 */
package app.ui

class TriggerAction(val source: TriggerSource) : (Offset) -> Unit {
    override fun invoke(offset: Offset) = onTrigger(offset.value())

    fun onTrigger(l: Long) {
        if (source.ready())  source.callback()()
    }
}
