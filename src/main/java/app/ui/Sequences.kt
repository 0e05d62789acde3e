/*
 * Holds state constants and factories for generator-style sequences driven by a two-argument
 * suspending block. build wraps the block in a ResultsBuilder. iterate creates an
 * IteratorCoroutine, starts the block unintercepted and stores the started step as the iterator's
 * next step. dispatchBuilder maps reduced opcodes 2 and 3 to iterate and build and returns null
 * for any other code.
 */
package app.ui

open class Sequences {
    companion object {
        const val STATE_INITIAL: Int = 0
        const val STATE_PENDING: Int = 1
        const val STATE_BUFFERED: Int = 2
        const val STATE_HAS_VALUE: Int = 3
        const val STATE_FINISHED: Int = 4
        const val STATE_ERROR: Int = 5

        @JvmStatic
        fun <T> build(block: TwoArgFunction<AbstractYielder<in T>, Resumable<in UnitValue>, Any?>): SeqBuilder<T> {
            return ResultsBuilder<T>(block)
        }

        @JvmStatic
        fun <T> iterate(block: TwoArgFunction<AbstractYielder<in T>, Resumable<in UnitValue>, Any?>): Iterator<T> {
            val iterator = IteratorCoroutine<T>()
            // The iterator is passed twice, so it is both the yielder the block writes into and
            // the continuation resumed when the block finishes.
            iterator.setNext(CoroutineStarter.createUnintercepted(block, iterator, iterator))
            return iterator
        }

        @JvmStatic
        fun dispatchBuilder(opcode: Int, vararg args: Any?): Any? {
            return when (opcode % (0x866613cd.toInt() xor DispatchSeed.value())) {
                2 -> iterate<Any?>(args[0] as TwoArgFunction<AbstractYielder<in Any?>, Resumable<in UnitValue>, Any?>)
                3 -> build<Any?>(args[0] as TwoArgFunction<AbstractYielder<in Any?>, Resumable<in UnitValue>, Any?>)
                else -> null
            }
        }
    }
}
