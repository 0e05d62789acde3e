/*
 * Supplies a default rectangle: each rect() call returns FloatRect3.empty().
 */
package app.ui

class DefaultsProvider {

    fun rect(): FloatRect3 = FloatRect3.empty()
}
