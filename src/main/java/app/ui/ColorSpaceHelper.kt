/*
 * Converts between the two color space types, and maps only BT.2020 HLG and BT.2020 PQ.
 */
package app.ui

import android.graphics.ColorSpace

object ColorSpaceHelper {

    @JvmStatic
    fun obtainAndroidColorSpace(colorSpace: ColorSpace2): ColorSpace? {
        // Matching compares against the two known spaces; any other space yields null because no
        // Android counterpart is mapped here.
        return when (colorSpace) {
            ColorSpaces2.bt2020Hlg() -> {
                ColorSpace.get(ColorSpace.Named.BT2020_HLG)
            }
            ColorSpaces2.bt2020Pq() -> {
                ColorSpace.get(ColorSpace.Named.BT2020_PQ)
            }
            else -> {
                null
            }
        }
    }

    @JvmStatic
    fun obtainComposeColorSpaceFromId(id: Int): ColorSpace2 {
        // Ids are matched against ColorSpace.Named ordinals, so an unknown id falls back to sRGB
        // instead of failing.
        return when (id) {
            ColorSpace.Named.BT2020_HLG.ordinal -> {
                ColorSpaces2.bt2020Hlg()
            }
            ColorSpace.Named.BT2020_PQ.ordinal -> {
                ColorSpaces2.bt2020Pq()
            }
            else -> {
                ColorSpaces2.srgb()
            }
        }
    }
}
