package app.ui

internal fun awaitStepAction(holder: Holder): suspend TaskScope.() -> Unit = {
    holder.awaitStep()
}
