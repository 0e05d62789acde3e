/*
 * Supplies a ResultMapper whose onEvent does nothing, for callers that need a listener but have no
 * work to do.
 */
package app.ui

class NoOpListener3 : ResultMapper {
    override fun onEvent() {
    }
}
