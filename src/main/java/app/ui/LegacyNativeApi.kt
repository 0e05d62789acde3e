/*
 * Deprecated static shim that returns CameraController.isActive for the controller.
 */
package app.ui

object LegacyNativeApi {
    @Deprecated("Use CameraController.isActive instead.")
    @JvmStatic
    fun isCameraSupported(controller: CameraController): Boolean = CameraController.isActive(controller)
}
