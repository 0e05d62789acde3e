/*
 * Keeps a mode flag in a mutable holder, boxed as ModeValue. setFlag and currentFlags write and
 * read that stored flag, while testFlag ignores it and asks the predicate about the flag passed
 * in.
 */
package app.ui

class LazyPredicate(initial: Int, val predicate: SingleArgFunction<ModeValue, Boolean>) : FlagChecker {
    val holder: MutableValueHolder<ModeValue> = FlowBuildersKt3.createHolder(ModeValue.box(initial))

    fun setFlag(value: Int) {
        holder.setValue(ModeValue.box(value))
    }

    override fun currentFlags(): Int = holder.getValue().unbox()

    override fun testFlag(flag: Int): Boolean = predicate.invoke(ModeValue.box(flag))
}
