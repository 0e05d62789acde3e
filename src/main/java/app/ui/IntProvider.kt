/*
 * Gives Scheduler3.pageIndex while the scope is running, and otherwise its current index.
 */
package app.ui

class IntProvider(@JvmField val scope: Scheduler3) : LambdaBase<Int>(0), _u1ac1u1ace<Int> {

    override fun invoke(): Int =
        if (scope.isRunning()) Scheduler3.pageIndex(scope) else scope.currentIndex()
}
