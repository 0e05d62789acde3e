/*
 * Passes one value to a dispatcher that picks its branch from the selector's remainder by a
 * computed divisor.
 */
package app.ui

fun DispatchHelper2(value: Any?): Any? = dispatch(584585, value)

// 仅分支 1 读取参数；每个分支都返回 null
fun dispatch(selector: Int, vararg args: Any?): Any? {
    when (selector % (0x866613cd.toInt() xor slotStore())) {
        1 -> {
            val arg = args[0]
            return null
        }
        else -> return null
    }
}
