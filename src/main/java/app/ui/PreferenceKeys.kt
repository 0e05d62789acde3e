/*
 * Typed factory functions for Key, one for each supported value type. The type exists only as the
 * generic argument, since each factory passes nothing but the name to Key, so the caller must
 * choose the factory that matches the stored value's type.
 */
@file:JvmName("PreferenceKeys")

package app.ui

public fun intKey(name: String): Key<Int>  = Key(name)
public fun doubleKey(name: String): Key<Double>  = Key(name)
public fun stringKey(name: String): Key<String>  = Key(name)
public fun booleanKey(name: String): Key<Boolean>  = Key(name)
public fun longKey(name: String): Key<Long>  = Key(name)
public fun floatKey(name: String): Key<Float>  = Key(name)
public fun bytesKey(name: String): Key<ByteArray> = Key(name)
public fun stringSetKey(name: String): Key<Set<String>> = Key(name)
