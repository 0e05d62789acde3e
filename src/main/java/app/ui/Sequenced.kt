/*
 * Exposes a timestamp, a boolean flag and a collectable flow of sequence events.
 */
package app.ui

internal interface Sequenced {
    fun timestamp(): Long
    fun isFlag(): Boolean
    fun collectFlow(): CollectableFlow<SequenceEvent>
}
