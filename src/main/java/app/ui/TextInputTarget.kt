/*
 * Contract for input targets that callers query for their state and invoke by index, passing a
 * variable number of arguments.
 */
package app.ui

interface TextInputTarget : Marker13 {
    fun isEnabled() : Boolean
    fun kind() : Kind
    val name: String
    fun dispatch(index: Int, vararg values: Any?) : Any?
    fun faceDescriptors(): List<FaceDescriptor>
}
