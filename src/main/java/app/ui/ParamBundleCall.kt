/*
 * Stores eleven arguments and two change masks so that a later call with a Composer can pass all
 * of them to the owner's dispatch.
 */
package app.ui

class ParamBundleCall(
    private val owner: Dispatcher3,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
    private val arg7: Any?,
    private val arg8: Any?,
    private val arg9: Any?,
    private val arg10: Any?,
    private val arg11: Any?,
    private val changed: Int,
    private val changed1: Int
) : BinaryFunction2<Composer, Int, Unit> {
    /**
     * The incoming Int is ignored. Both masks go through FlagUtils2.changedMask, and the first one
     * also has its lowest bit set by the or 1.
     */
    override fun invoke(c: Composer, i: Int) {
        owner.dispatch(
            arg1,
            arg2,
            arg3,
            arg4,
            arg5,
            arg6,
            arg7,
            arg8,
            arg9,
            arg10,
            arg11,
            c,
            FlagUtils2.changedMask(changed) or 1,
            FlagUtils2.changedMask(changed1)
        )
    }
}
