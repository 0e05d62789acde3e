/*
 * Acts as a one-argument function that returns null for any input.
 */
package app.ui

internal object VoidFunction : LambdaBase(1), Function1<Any?, Nothing?> {
    override fun invoke(arg: Any?): Nothing? = null

    // Routes a member id to the matching body.
    override fun dispatch(id: Int, vararg args: Any?): Any? {
        // Remainders 1 and 1225 both run invoke, so both return null. Any other remainder goes to
        // the parent dispatch.
        return when (val index = id % (0x866613cd.toInt() xor KeySeed.key())) {
            1 -> invoke(args[0])
            1225 -> invoke(args[0])
            else -> super.dispatch(index, *args)
        }
    }
}
