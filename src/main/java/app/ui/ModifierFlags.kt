/*
 * Each accessor passes one power of two to FlagMask.of and returns the result, and NONE is a plain
 * zero. The @JvmStatic marks let Java callers use the accessors as static methods on
 * ModifierFlags.
 */
package app.ui

/**
 * Single-bit flag values.
 */
@Metadata2
object ModifierFlags {
    /**
     * Used to indicate that no flags are included.
     */
    const val NONE = 0

    /**
     * Passes 1, which is 1 shl 0; each following accessor doubles the value for its bit index.
     */
    @JvmStatic
    fun bit0(): Int = FlagMask.of(1)

    @JvmStatic
    fun bit1(): Int = FlagMask.of(2)

    @JvmStatic
    fun bit2(): Int = FlagMask.of(4)

    @JvmStatic
    fun bit3(): Int = FlagMask.of(8)

    @JvmStatic
    fun bit4(): Int = FlagMask.of(16)

    @JvmStatic
    fun bit5(): Int = FlagMask.of(32)

    @JvmStatic
    fun bit6(): Int = FlagMask.of(64)

    @JvmStatic
    fun bit7(): Int = FlagMask.of(128)

    @JvmStatic
    fun bit8(): Int = FlagMask.of(256)

    @JvmStatic
    fun bit9(): Int = FlagMask.of(512)

    @JvmStatic
    fun bit10(): Int = FlagMask.of(1024)

    @JvmStatic
    fun bit11(): Int = FlagMask.of(2048)

    @JvmStatic
    fun bit12(): Int = FlagMask.of(4096)

    @JvmStatic
    fun bit13(): Int = FlagMask.of(8192)

    @JvmStatic
    fun bit14(): Int = FlagMask.of(16384)

    @JvmStatic
    fun bit15(): Int = FlagMask.of(32768)

    /**
     * Passes 131072, which equals 1 shl 17.
     */
    @JvmStatic
    fun bit17(): Int = FlagMask.of(131072)

    @JvmStatic
    fun bit18(): Int = FlagMask.of(262144)

    @JvmStatic
    fun bit19(): Int = FlagMask.of(524288)

    /**
     * Passes 1048576, which is 1 shl 20, the largest value in this object.
     */
    @JvmStatic
    fun bit20(): Int = FlagMask.of(1048576)
}
