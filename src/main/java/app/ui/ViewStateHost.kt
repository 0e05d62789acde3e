/*
 * Restates two StateHostBase members, marking the result of implies as ignorable by callers.
 */
package app.ui

import kotlin.IgnorableReturnValue

interface ViewStateHost : StateHostBase {
    @IgnorableReturnValue
    override fun implies(flag: Boolean): LayoutInfo
    override fun dispatchOp(i: Int, vararg args: Any?): Any?
}
