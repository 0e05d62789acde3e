/*
 * Adapts a two-argument call into CallbackFactory.create, pairing each layout state and flow item
 * with the captured density host, configuration, constraint bounds and the default options.
 */
package app.ui

import android.content.res.Configuration

class ConfigurationLambda(private val host:DisplayDensity, private val configuration: Configuration, private val minConstraint:Long,private val maxConstraint:Long) : LambdaBase<CallbackHolder2>(2),
    Function2<LayoutState4, FlowItem, CallbackHolder2> {
    override fun invoke(layoutState: LayoutState4, flowItem: FlowItem): CallbackHolder2 {
        return CallbackFactory.create(layoutState, CallbackOptions.DEFAULT, host, configuration,minConstraint,maxConstraint, flowItem)
    }
}
