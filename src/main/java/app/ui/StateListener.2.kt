/*
 * Declares three listener callbacks whose default bodies do nothing; onResult returns null by
 * default.
 */
package app.ui

internal interface StateListener {
    fun onResult(parentIdentity: ItemBinder3, index: Any?): ObserverHandle? = null
    fun onValue(value: Any?) = Unit
    fun onChange(parentIdentity: ItemBinder3) = Unit
}
