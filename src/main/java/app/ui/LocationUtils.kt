/*
 * Derives an integer code from a packed range value, a flag, a mode and a ratio, then packs that
 * code back with the range's level through SpacingUtils. isSupportedMode decides whether the
 * range's limit can cap the code and how adjustCode treats it.
 */
package app.ui

object LocationUtils {
    fun isSupportedMode(mode: Int): Boolean {
        // The mode counts as supported if it matches any of three variants of MODE_1.
        val supportedMode = DecodeMode.MODE_1
        return DecodeMode.isSameMode(mode, supportedMode.getMode5()) ||
            DecodeMode.isSameMode(mode, supportedMode.getMode2()) ||
            DecodeMode.isSameMode(mode, supportedMode.getMode3())
    }

    fun encodeRange(value: Long, flag: Boolean, mode: Int, ratio: Float): Long {
        val level = SpacingUtils.getLevel(value)
        return SpacingUtils.encode(
            0,
            computeCode(value, flag, mode, ratio),
            0,
            level
        )
    }

    fun computeCode(
        range: Long,
        isSingle: Boolean,
        mode: Int,
        ratio: Float
    ): Int {
        // The cap is the range's limit only when isSingle is true or the mode is supported, and
        // the range has a limit; otherwise it is Int.MAX_VALUE.
        val maxSingle = if (isSingle || isSupportedMode(mode)) {
            if (SpacingUtils.hasLimit(range)) {
                SpacingUtils.getLimit(range)
            } else {
                Int.MAX_VALUE
            }
        } else {
            Int.MAX_VALUE
        }

        // When the base already equals the cap, the cap is returned without converting ratio.
        if (SpacingUtils.getBase(range) == maxSingle) {
            return maxSingle
        }

        val chunkSize = FeatureFlags10.ratioToInt(ratio)
        // The converted ratio is clamped against the range's base and the cap.
        return ArrayUtils.clamp(chunkSize, SpacingUtils.getBase(range), maxSingle)
    }

    fun adjustCode(isSingle: Boolean, mode: Int, code: Int): Int {
        val min = 1
        // isSingle or an unsupported mode gives ArrayUtils.next(code, 1); a supported mode with
        // isSingle false always gives 1.
        return if (isSingle || !isSupportedMode(mode)) {
            ArrayUtils.next(code, min)
        } else {
            min
        }
    }
}
