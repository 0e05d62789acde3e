/*
 * An operation that calls up() on the applier once for each unit of the count in its first int
 * argument, so a zero or negative count does nothing.
 */
package app.ui

object RepeatOperation : Lambda0(1) {
    override fun execute(args: OperationArgs, applier: SuspendLambda3<*>, slots: SlotEditor, rememberManager: RememberTracker) {
        val count = args.getInt(0)
        repeat(count) {
            applier.up()
        }
    }

    /**
     * The count's position among the int arguments, matching args.getInt(0).
     */
    fun countParameter(): Int = 0

    override fun intParamName(i: Int): String {
        // Only index 0 gets its own name.
        if (i != 0) return super.intParamName(i)
        return NameDecoder.decode("", (SaltProvider.get() xor 0x7090).toShort())
    }
}
