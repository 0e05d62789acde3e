/*
 * Adapts a function into a ChainHandler by passing each chain to it.
 */
package app.ui

class LambdaWrapper(
    val block: (ProxyChain) -> ChainResult
) : ChainHandler {
    override fun dispatch(chain: ProxyChain): ChainResult {
        return block.invoke(chain)
    }
}
