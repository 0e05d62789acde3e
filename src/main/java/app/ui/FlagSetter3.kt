/*
 * Applies a flag to the target's state and finishes the target, returning false when no state
 * exists.
 */
package app.ui

class FlagSetter3(
    private val target: FlagHost
) : SingleArgFunction<Boolean, Boolean> {

    override fun invoke(flag: Boolean): Boolean {
        if (FlagHost.stateOf(target) == null) return false
        FlagHost.stateOf(target)?.applyFlag(flag)
        FlagHost.finish(target)
        return true
    }
}
