/*
 * Declares a suspending computation that yields a T inside a ComputeScope.
 */
package app.ui

interface SuspendFunction<out T> {
    suspend fun compute(scope: ComputeScope): T
}
