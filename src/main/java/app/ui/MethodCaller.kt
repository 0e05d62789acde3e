/*
 * Declares one operation that calls methods on a lifecycle source for an action spec.
 */
package app.ui

interface MethodCaller{
    fun callMethods(owner: LifecycleSource, actionSpec: ActionSpec, flag: Boolean, logger: MethodCallLog)
}
