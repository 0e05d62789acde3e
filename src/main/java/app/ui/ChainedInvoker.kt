package app.ui

class ChainedInvoker(private val invoker: BinaryFunction<DelegatingContinuation<*>, Any?, *>) :
    SingleArgFunction<DelegatingContinuation<*>, Any?> {
    override fun invoke(continuation: DelegatingContinuation<*>): Any? {
        return invokeChain(continuation)
    }

    /**
     * Returns null if [ChainState.matches] holds for [continuation] or its chain element is null;
     * otherwise returns the result of [invoker] for the continuation and that element.
     */
    fun invokeChain(continuation: DelegatingContinuation<*>): Any? {
        if (ChainState.matches(ChainState.MARKER, continuation)) return null

        val chain = continuation.chain.getChainedInvoker() ?: return null
        return this.invoker.invoke(continuation, chain)
    }
}
