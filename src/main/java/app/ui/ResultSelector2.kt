/*
 * Stateless lambda that returns the result of the given channel source.
 */
package app.ui

object ResultSelector2 : LambdaBase<Any?>(2), Callable2<ChannelContext, ChannelSource, Any?> {

    override fun invoke(channel: ChannelContext, flow: ChannelSource): Any? {
        return flow.result()
    }
}
