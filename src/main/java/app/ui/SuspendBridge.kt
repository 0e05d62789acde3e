/*
 * Forwards the sink, flag, mask and extra unchanged to SelectorSink.select.
 */
package app.ui

internal fun suspendBridge(sink: SelectorSink, flag: Boolean, mask: Int, extra: Any?) {
    SelectorSink.select(sink, flag, mask, extra)
}
