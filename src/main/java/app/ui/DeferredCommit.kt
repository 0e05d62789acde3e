/*
 * A zero-argument thunk that, when invoked, writes the captured length into the owner node's
 * marker; the marker must not be null.
 */
package app.ui

class DeferredCommit(@JvmField val owner: StateOwner, @JvmField val length: Long) : LambdaBase<Done>(0), Thunk<Done> {
    override fun invoke(): Done {
        this.commit ()
        return Done.instance
    }

    fun commit() {
        val foo = StateOwner.nodeOf(owner).marker()
        foo!!.setValue(length)
    }
}
