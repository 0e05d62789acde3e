/*
 * Keeps a shared, mutable map from names to four-argument handlers, where registering an existing
 * name replaces its handler.
 */
package app.ui

import app.ui.Composer
import java.util.HashMap

internal object HandlerRegistry {
    val LIMIT=8
    var handlers=HashMap<String, Function4<String, HashMap<String, String>, Composer, Int, Unit>>()
    
    fun register(name: String, handler: Function4<String, HashMap<String, String>, Composer, Int, Unit>) {
        handlers[name]=handler
    }
}
