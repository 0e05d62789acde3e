/*
 * Returns a suspend block that collects with launch and callback lambdas bound to owner.
 */
package app.ui

fun observe(owner: TimedState): suspend HandlerScope.() -> Unit = {
    collectWith(launchJob = LaunchJobLambda(owner), callback = CallbackLambda(owner))
}
