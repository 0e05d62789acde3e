/*
 * Each sink() call returns whatever Sink4.create() produces, without caching it.
 */
package app.ui

class ValueHolder21 {

    fun sink(): Sink4 = Sink4.create()
}
