/*
 * CancellationException whose no-argument form goes through the mask constructor with bit 1 set,
 * so its message ends up null.
 */
package app.ui

import java.util.concurrent.CancellationException

@CompiledInfo
class ScopeCancellationException2 : CancellationException {

    constructor() : this(null, 1, null)

    constructor(message: String?) : super(message)

    constructor(message: String?, mask: Int, marker: DefaultConstructorMarker?) :
        this(if ((mask and 1) != 0) null else message)

    companion object {
        const val STABLE = 0
    }
}
