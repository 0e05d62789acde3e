/*
 * Instance wrapper that forwards start, end and center queries to IndexValue.
 */
package app.ui

class MetricsFacade {
    fun getStart(): Int {
        return IndexValue.getStart()
    }

    fun getEnd(): Int {
        return IndexValue.end()
    }

    fun getCenter(): Int {
        return IndexValue.center()
    }
}
