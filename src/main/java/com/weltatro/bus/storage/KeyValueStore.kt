package com.weltatro.bus.storage

/** The application's persistent key-value settings; a missing key reads as null, false or 0. */
interface KeyValueStore {
    fun contains(key: String): Boolean

    fun loadString(key: String): String?

    fun saveString(key: String, value: String?)

    fun loadBoolean(key: String): Boolean

    fun saveBoolean(key: String, value: Boolean)

    fun loadInt(key: String): Int

    fun saveInt(key: String, value: Int)

    fun loadLong(key: String): Long

    fun saveLong(key: String, value: Long)
}
