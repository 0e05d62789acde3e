/*
 * Waits until the geolocation listener has a location status, then either reads the listener's
 * data flag at once or waits a timeout from the bridge. A result of true clears the activity's
 * busy flag; anything else shows the banner.
 */
package app.ui

import com.weltatro.bus.activities.transfer.TransferIdentityQRCodeActivity

internal suspend fun transferLocationCoroutine(activity: TransferIdentityQRCodeActivity) {
    val listener = TransferIdentityQRCodeActivity.getGeolocationListener(activity)
        ?: throw UninitializedPropertyAccessException("")
    // With no status published yet, suspend until the status passes the validator.
    if (listener.locationStatus().value == null) {
        val innerListener = TransferIdentityQRCodeActivity.getGeolocationListener(activity)
            ?: throw UninitializedPropertyAccessException("")
        awaitState(innerListener.locationStatus(), activity, ValueValidator(2))
    }
    val timeoutMs = BankIdBridge.getInstance().timeout
    // Scaled by 1000, so a bridge timeout of 5 gives 5000.
    val timeoutValue = timeoutMs * 1000L
    val rawHasData = if (timeoutValue <= 0L) {
        val innerListener = TransferIdentityQRCodeActivity.getGeolocationListener(activity)
            ?: throw UninitializedPropertyAccessException("")
        val localData = innerListener.getData()
        localData.mHasData
    } else {
        val delayMarker = TransferIdentityQrCollector(activity, activity)
        DelayHelper.delay(timeoutValue, delayMarker)
    }
    val finalResult = rawHasData
    // A null result counts as not true, so it also shows the banner.
    if (finalResult != true) {
        TransferIdentityQRCodeActivity.getBannerController(activity).setVisible(true)
    } else {
        TransferIdentityQRCodeActivity.getBusyFlag(activity).set(false)
    }
}
