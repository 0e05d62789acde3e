/*
 * Registers itself with SidecarRegistrar, paired with a RegistrationAction, in both onStart and
 * onResume, so registration repeats on every start and every resume. The delegate field holds the
 * node attached by createDelegate, which passes the constructor's source, pinned and scale
 * together with a DelegateCallback and a LazyDisplayFeatureHolder bound to this node;
 * releaseDelegate detaches that node when one is present.
 */
package app.ui

class ObserverNode(
    private val source: PageProvider,
    private val pinned: Boolean,
    private val scale: Float,
    private val config: TimestampSource2
) : BaseState(), ColorSpaceSource, SidecarOwner {

    private var delegate: OwnerBase? = null

    private fun register() {
        SidecarRegistrar.attach(
            this,
            RegistrationAction(this)
        )
    }

    override fun onStart() {
        register()
    }

    override fun onResume() {
        register()
    }

    private fun createDelegate() {
        val consumer = DelegateCallback(this)
        val strategy = LazyDisplayFeatureHolder(this)
        delegate = attachDelegate(createDelegateNode(source, pinned, scale, consumer, strategy))
    }

    private fun releaseDelegate() {
        delegate?.let { detach(it) }
    }
}
