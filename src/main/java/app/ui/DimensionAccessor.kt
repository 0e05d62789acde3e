/*
 * Exposes each ChannelMode constant through an instance method that returns it unchanged.
 */
package app.ui

internal class DimensionAccessor {
    fun startMode(): Int = ChannelMode.startMode
    fun unsetMode(): Int = ChannelMode.unsetMode
    fun firstMode(): Int = ChannelMode.firstMode
    fun secondMode(): Int = ChannelMode.secondMode
    fun thirdMode(): Int = ChannelMode.thirdMode
}
