package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The camera permission explainer's state: whether the system would still show the permission's rationale (the
 * screen can ask again) or only the app's settings can grant it.
 */
class CameraViewModel : ViewModel() {

    private val permissionState = MutableLiveData<Boolean>()

    /** The first line of the explainer's text (the code gives no text of its own for it). */
    val statusText: String = ""

    fun setPermission(canAsk: Boolean) {
        permissionState.value = canAsk
    }

    fun getPermissionState(): LiveData<Boolean> = permissionState
}
