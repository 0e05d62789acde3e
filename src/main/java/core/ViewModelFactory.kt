package core

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Makes (or finds) the scan screen's model, owned by the activity so that its fragment shares it. */
class ViewModelFactory(private val activity: ComponentActivity) : () -> ScanQrCodeModel {
    override fun invoke(): ScanQrCodeModel = ViewModelProvider(activity)[ScanQrCodeModel::class.java]
}
