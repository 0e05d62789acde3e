/*
 * Exposes the count, limit and start values of ConfigDefaults through instance methods.
 */
package app.ui

class ConfigFacade {
    fun count(): Int = ConfigDefaults.count()
    fun limit(): Int = ConfigDefaults.limit()
    fun start(): Int = ConfigDefaults.start()
}
