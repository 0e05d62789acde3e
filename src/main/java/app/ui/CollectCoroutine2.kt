/*
 * Wraps the receiver as a flow and collects it through a SharedFlowCollector that holds scope,
 * action and a fresh Holder2.
 */
package app.ui

public suspend fun Function0<Any?>.CollectCoroutine2(scope: CoroutineScope3, action: Function2<Any?, Any?, Any?>) {
    val modifier = Holder2<Any?>()
    val flow = FlowBuildersKt3.asCollectable(this)
    val collector = SharedFlowCollector(modifier, scope, action)

    flow.collect(collector)
}
