/*
 * A suspending action that hands its scope and stored block to FlowHelpersKt.awaitFirstItem and
 * finishes when that call returns.
 */
package app.ui

class FlowBuilder2(val block: SingleArgFunction<FlowSource, Unit>) :
	SuspendAction {
	override suspend fun run(scope: ActionScope) {
		FlowHelpersKt.awaitFirstItem(scope, block)
	}
}
