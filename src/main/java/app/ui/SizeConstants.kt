package app.ui

/**
 * 2 shl 8 is 512, 2 shl 11 is 4096, 2 shl 12 is 8192.
 */
object SizeConstants {

    const val SIZE_512 = 2 shl 8

    const val SIZE_4K = 2 shl 11

    const val SIZE_8K = 2 shl 12
}
