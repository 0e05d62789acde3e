/*
 * Reports true only while the state's offset is below its page count.
 */
package app.ui

class LessThanCheck(@JvmField val state: _u1ac6u1ac0u1acf) : LambdaBase<Boolean>(0), _u1ac1u1ace<Boolean> {
    override fun invoke(): Boolean = state.offset() < state.pageCount()
}
