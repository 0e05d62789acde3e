@file:JvmName("SizeDefaults3")

package app.ui

public val DEFAULT_SIZE: FloatDp = FloatDp(10.0f)

public val DEFAULT: Modifier3 = Modifier3
    .withElement(DefaultElement)
    .withFlag(true, DefaultOption)
    .size(DEFAULT_SIZE)

/** Does nothing; calling it makes sure the values above are initialized. */
public fun ensureInitialized() {}
