/*
 * Integer flag constants in which each FLAG_n holds the value n and FLAG_NONE is zero; the
 * single-bit ones can be combined with bitwise or.
 */
package app.ui

@Marker4
internal object ViewFlags {
    const val FLAG_NONE = 0
    const val FLAG_1 = 1
    const val FLAG_2 = 2
    const val FLAG_4 = 4
    const val FLAG_8 = 8
    const val FLAG_16 = 16
    const val FLAG_32 = 32
    const val FLAG_64 = 64
    const val FLAG_128 = 128
    const val FLAG_256 = 256
    const val FLAG_512 = 512
    const val FLAG_1024 = 1024
    const val FLAG_2048 = 2048
    const val FLAG_4096 = 4096
    const val FLAG_8192 = 8192
    const val FLAG_16384 = 16384
    const val FLAG_32768 = 32768
    const val FLAG_131072 = 131072
    const val FLAG_7963 = 7963
}
