/*
 * Zero-argument function that builds a new Host from two captured integers on each call.
 */
package app.ui

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class PairFactory2(
    private val first: Int,
    private val second: Int,
) : Lambda<Host>(0), Function0<Host> {

    override fun invoke(): Host {
        return Host(first, second)
    }
}
