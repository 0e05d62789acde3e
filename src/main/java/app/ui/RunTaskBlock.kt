/*
 * A shared suspend lambda that only calls runTask on the TaskScope it is given.
 */
package app.ui

internal val runTaskBlock: suspend (TaskScope) -> Unit = { scope -> scope.runTask() }
