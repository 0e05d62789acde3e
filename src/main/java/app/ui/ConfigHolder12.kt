/*
 * Exposes one Config, fixed at Config.DEFAULT, through config().
 */
package app.ui

object ConfigHolder12 {

    private val config: Config = Config.DEFAULT

    fun config(): Config = config
}
