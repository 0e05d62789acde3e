package vh

/** What the scan fragment's controls ask of the screen. */
interface CameraController {
    fun toggleCamera()

    fun onActionButtonClicked()
}
