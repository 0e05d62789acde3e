/*
 * Throttles update lookups through AppUpdateManager2 and publishes the result as LiveData.
 * fetchUpdateInfo records the fetch time and passes the completed status to publishInfo.
 * publishInfo wraps it as RootPathNode when an update is available and as DefaultStateHolder3
 * otherwise. tryStartUpdate needs info to already hold a value. The Presenter methods store or
 * compare the available version code under a key for each FontSpec2.
 */
package app.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.weltatro.bus.storage.KeyValueStore
import java.time.Duration
import java.util.Objects

/**
 * Fetches and exposes app update information using [AppUpdateManager2].
 *
 * The update fetch is throttled to at most once per [FETCH_INTERVAL] unless the current state is a [RootPathNode].
 */
class UpdateChecker(
    private val appUpdateManager: AppUpdateManager2,
    private val store: KeyValueStore
) : Presenter {

    val info: LiveData<UpdateStatus>

    /**
     * The fetch time is held only in memory, so the first fetch on each new instance is never
     * throttled.
     */
    private var lastFetch: Long? = null

    private val stateData = MutableLiveData<BaseWrapper?>()

    init {
        @Suppress("UNCHECKED_CAST")
        info = stateData.map(ReportDispatcher() as (BaseWrapper?) -> UpdateStatus)
    }

    fun fetchUpdateInfo() {
        val now = ElapsedClock.now()

        val until = getTimeUntilNextFetch(now)
        // A RootPathNode state, set when an update is available or has been started, bypasses the
        // throttle.
        if ((stateData.value !is RootPathNode) && !until.isZero) {

            until.toString()
            return
        }

        // The time is saved before the asynchronous result arrives, so a fetch that fails or
        // returns null still counts toward the interval.
        saveFetchTime(now)

        appUpdateManager.fetchUpdateInfo()
            .whenComplete { tagged, e ->
                Objects.toString(tagged)
                Objects.toString(e)
                publishInfo(tagged)
            }
    }

    private fun getTimeUntilNextFetch(now: Long): Duration {
        val last = readFetchTime() ?: return Duration.ZERO
        // For example, a last fetch 6 hours ago leaves 18 hours to wait, while anything over a day
        // gives a negative duration that is clamped to zero.
        val time = FETCH_INTERVAL.minusMillis(now - last)
        return maxOf(time, Duration.ZERO)
    }

    fun tryStartUpdate(launcher: ActivityResultLauncher<IntentSenderRequest>): Boolean {
        val updateInfo = info.value
        if (updateInfo != null && updateInfo.isUpdateTypeAllowed(UpdateType.IMMEDIATE)) {
            val success = appUpdateManager.startUpdateFlow(updateInfo, launcher)
            if (success) {
                stateData.value = RootPathNode(updateInfo)
            }
            return success
        }
        return false
    }

    private fun publishInfo(tagged: UpdateStatus?) {
        if (tagged != null) {
            val isUpdateable = tagged.updateAvailability == AppUpdateAvailability.AVAILABLE
            val value: BaseWrapper = if (isUpdateable) RootPathNode(tagged) else DefaultStateHolder3(tagged)
            stateData.value = value
        }
    }

    private fun saveFetchTime(now: Long) {
        lastFetch = now
    }

    private fun readFetchTime(): Long? = lastFetch

    override fun canHandle(type: FontSpec2): Boolean = type == FontSpec2.NONE

    override fun clear(type: FontSpec2) {
        store.saveLong(type.storageKey(), -1L)
    }

    override fun applyTo(type: FontSpec2) {
        store.saveLong(type.storageKey(), info.value?.availableVersionCode ?: -1L)
    }

    // Seen when the current info is not newer than the stored value
    override fun isSatisfiedBy(type: FontSpec2): Boolean {
        val lastSeen = store.loadLong(type.storageKey())
        // With no info, the stored value is compared with itself and counts as seen, while an
        // available version of 12 against a stored 10 does not.
        return (info.value?.availableVersionCode ?: lastSeen) <= lastSeen
    }

    companion object {

        private val FETCH_INTERVAL = Duration.ofDays(1)

        @JvmStatic
        fun getInfo(state: BaseWrapper): UpdateStatus = state.info
    }
}
