package vh

import androidx.fragment.app.Fragment
import core.ScanQrCodeModel
import core.ViewModelFactory

/** Finds the model of the activity that hosts [fragment]. */
class ScanQrCodeViewModelInit(private val fragment: Fragment) : () -> ScanQrCodeModel {
    override fun invoke(): ScanQrCodeModel = ViewModelFactory(fragment.requireActivity()).invoke()
}
