/*
 * A key-value entry whose setValue calls ReadOnlyGuard.fail() instead of storing anything.
 */
package app.ui

class SimpleEntry<K, V>(override val key: K, override val value: V) : MutableMap.MutableEntry<K, V>, MotionCallback {

    override fun setValue(newValue: V): V {
        ReadOnlyGuard.fail()

    }


}
