package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.annotation.Keep as Marker4

/**
 * A factory that creates [IconInfo] instances.
 */
@Marker4
class ProviderFactory5(val authViewModel: Account?) : ViewModelProvider.Factory {

    /**
     * Creates an [IconInfo] for [modelClass].
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom also matches supertypes of IconInfo, so a request for ViewModel itself
        // still gets an IconInfo.
        if (modelClass.isAssignableFrom(IconInfo::class.java)) {
            // Every IconInfo made here shares the same authViewModel, which may be null.
            return IconInfo(authViewModel) as T
        }

        // Any unrelated class fails with no message.
        throw IllegalArgumentException()
    }

    companion object {
        const val dispatch6 = 8
    }
}
