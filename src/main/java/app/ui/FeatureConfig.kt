package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The feature configuration the account reads while it is busy: readiness, whether the feature is on, and the
 * key, id and name lists as separated text. Until one is set up, the account uses its defaults.
 */
class FeatureConfig {
    private val sessionState = MutableLiveData<Boolean>()
    private var ready = true
    private var enabled = false
    private var keys: String? = null
    private var ids: String? = null
    private var names: String? = null

    fun isReady(): Boolean = ready
    fun isEnabled(): Boolean = enabled
    fun getKeys(): String? = keys
    fun getIds(): String? = ids
    fun getNames(): String? = names
    fun getSessionState(): LiveData<Boolean> = sessionState

    companion object {
        @Volatile
        private var instance: FeatureConfig? = null

        @JvmStatic
        fun isInitialized(): Boolean = instance != null

        @JvmStatic
        fun getInstance(): FeatureConfig = instance ?: throw IllegalStateException()
    }
}
