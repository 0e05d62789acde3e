/*
 * Exposes a face entry's slots, enabled state, config, annotations and coded dispatch.
 */
package app.ui

interface FaceDescriptor : Annotated {
    fun slots(): List<Slot>
    fun isEnabled(): Boolean
    fun getConfig(): Marker13
    override fun getAnnotations(): List<Annotation>
    override fun dispatch(code: Int, vararg args: Any?): Any?
}
