package app.ui

interface Tracer2 {
    // Return true if a tracing session is active
    val isTraceInProgress: Boolean
    fun traceEventStart(solverId: Int, traceMode: Int, category: Int, name: String)
    fun traceEventEnd()
}
