/*
 * Exposes three ResultCode2 values as properties, with no backing fields, so each access calls
 * ResultCode2 again.
 */
package app.ui

class InsetsHelper2 {
    val zeroValue: Int
        get() = ResultCode2.zero()
    val oneValue: Int
        get() = ResultCode2.one()
    val twoValue: Int
        get() = ResultCode2.two()
}
