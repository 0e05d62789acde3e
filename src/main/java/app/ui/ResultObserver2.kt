/*
 * Ties an owner to an observation session. At construction it registers itself and, if the owner
 * is not ready, stops the owner and observes source. Whenever an observation sets its flag, it
 * unobserves source, releases an owner that is still not ready, and refreshes, which applies the
 * session and then clears it.
 */
package app.ui

class ResultObserver2(
    @JvmField val owner: ObservedOwner,
    @JvmField val source: Function0<Boolean>,
) : Function0<Unit> {

    @JvmField
    val session = ComposedResult(SessionDefaults.DEFAULT).apply { start() }

    @JvmField
    val scopeHolder: Function1<Function0<Boolean>, Unit> = { observed: Function0<Boolean> -> observe(observed) }

    /**
     * session and scopeHolder are declared above this block, so both are initialized before
     * observe first runs here.
     */
    init {
        owner.register(this)
        if (!owner.isReady()) {
            owner.stop()
            observe(source)
        }
    }

    private fun observe(observed: Function0<Boolean>) {
        val flag = FlagHolder2()
        session.observe(observed, scopeHolder, FlagSetter(flag, observed))
        if (flag.value) {
            update()
        }
    }

    fun update() {
        session.unobserve(source)

        if (!owner.isReady()) {
            owner.release()
        }

        refresh()
    }

    override fun invoke() {
        refresh()
    }

    fun refresh() {
        session.apply()
        session.clear()
    }
}
