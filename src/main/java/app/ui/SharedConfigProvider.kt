/*
 * Hands out SharedConfig's default on request, so callers can reach it through an instance.
 */
package app.ui

class SharedConfigProvider {

    fun defaultConfig(): SharedConfig = SharedConfig.getDefault()
}
