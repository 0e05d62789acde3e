/*
 * Contract for receiving a camera host, base constants and names, plus selector-keyed dispatch.
 */
package app.ui

interface Callbacks4 {
    fun applyCamera(p0: CameraHost)
    fun applyBase(p0: BaseConstants)
    fun setNames(p0: List<String>)
    fun dispatch(selector: Int, vararg args: Any?): Any?
}
