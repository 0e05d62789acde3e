/*
 * Property delegate that persists its value through prefs under a string key. The first get
 * derives the key, registers a saver with writeKey, and loads the value from the stored bundle or,
 * failing that, from factory. The value is cached in a field, and a cached null counts as
 * unloaded. So when both the bundle and factory give null, each get registers again and calls
 * throwUninitialized.
 */
package app.ui

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceDelegate<T : Any?>(
    prefs: SequenceEntry,
    private val key: ConstraintHandler<T>,
    private val keyName: String?,
    private val default: Args?,
    private val factory: () -> T
) : ReadWriteProperty<Any?, T> {
    private var value: T? = null
    @Override
    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The saver is registered only while nothing is cached, so repeated sets after a load do
        // not register the key again.
        if (this.value == null) writeKey(keyName ?: buildKey(thisRef, property))
        this.value = value
    }

    @Override
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value == null) {
            val key: String = keyName ?: buildKey(thisRef, property)
            writeKey(key)
            value = readFromBundle(key) ?: factory()
        }
        // A null here means both the bundle and factory produced null, and the uninitialized check
        // runs.
        var current: Any? = value
        if (current == null) {
            PropertyChecks.throwUninitialized(StringScrambler.unscramble("", (KeySeed.value() xor 0x826).toShort()))
            current = Unit
        }
        return current as T
    }

    private val prefs = prefs

    private fun readFromBundle(key: String): T? {
        val bundle: Bundle = prefs.bundleFor(key) ?: return null
        return BundleDecoder.decode(this.key, bundle, default)
    }

    private fun buildKey(thisRef: Any?, property: KProperty<*>): String {
        // Builds the key by appending the property name to a prefix derived from the receiver's
        // class name when thisRef is non-null.
        return StringBuilders.create(if (thisRef != null) ClassNames.nameOf(thisRef::class) + "" else "")
            .append(property.name).toString()
    }

    private fun writeKey(key: String) {
        // The block reads the value field when prefs runs it, so it encodes the latest value
        // assigned, not the one present at registration.
        prefs.put(key) {
            var current: Any? = value
            if (current == null) {
                PropertyChecks.throwUninitialized(
                    StringCipher.decode("", (MessageSeed.value() xor 0xffffa5a3.toInt()).toShort())
                )
                current = Unit
            }
            BundleEncoder.encode(this.key, current, default)
        }
    }
}
