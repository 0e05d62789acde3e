/*
 * Caches one JVM system property, read at object initialization; !! throws if unset.
 */
package app.ui

object SystemProperties {
    @JvmField
    val PROPERTY: String = System.getProperty(
        StringUtil.decode(
            "",
            (MaskKey.value() xor 0x3f67.inv()).toShort(),
            (MaskKey.value() xor 0xffffcb75.toInt()).toShort()
        )
    )!!
}
