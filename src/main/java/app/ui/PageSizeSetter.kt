/*
 * Forwards a float pair to the source as width, then height.
 */
package app.ui

class PageSizeSetter(val source: ChannelSource) : FloatPairConsumer {
    override fun accept(f: Float, f1: Float) {
        ChannelSource.setWidth(source, f)
        ChannelSource.setHeight(source, f1)
    }
}
