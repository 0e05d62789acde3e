/*
 * Supplies three default integers, each taken directly from a ResultCode constant.
 */
package app.ui

class Defaults9 {

    fun getPrimaryDefault(): Int {
        return ResultCode.START_COLORS
    }

    fun getSecondaryDefault(): Int {
        return ResultCode.OFF
    }

    fun getTertiaryDefault(): Int {
        return ResultCode.END_COLORS
    }
}
