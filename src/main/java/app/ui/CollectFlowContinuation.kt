/*
 * Returns a suspend function that collects its ValueFlow argument through a ValueCollector.
 */
package app.ui

fun CollectableFlow.collectValueFlow(): suspend (ValueFlow) -> Unit = { valueFlow ->
    collect(ValueCollector(valueFlow))
}
