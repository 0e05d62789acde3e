package app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** Base of the screens' view models that read their texts when they are made. */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /** A text the model decoded (GUIDE rule 1: the decoders give their input back), as the screen shows it. */
    protected fun resolveText(text: String): String = text
}
