/*
 * Returns the environment's map, which may be null, on each call.
 */
package app.ui

class MapProvider(private val environment: Environment3) : Function0<Map<*, *>?> {
    override fun invoke(): Map<*, *>? = environment.getMap()
}
