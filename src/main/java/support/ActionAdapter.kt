package support

/** Hands a queued dialog entry's confirmation on to [action]. */
class ActionAdapter(private val action: Function0<*>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
