package app.ui

/**
 * The identity transfer's status codes, as the QR screen reads them off its session ([LocationSession]'s codes;
 * the native core sets them).
 */
object TransferStatus {
    fun idleCode(): Int = LocationSession.getIdleCode()

    fun pendingStatus(): Int = LocationSession.getStateCode()

    fun failedStatus(): Int = LocationSession.getErrorCode()

    fun completedStatus(): Int = LocationSession.getDoneCode()

    fun cancelledStatus(): Int = LocationSession.getOffCode()

    fun expiredStatus(): Int = LocationSession.getPriorityCode()

    fun blockedStatus(): Int = LocationSession.getUpdateCode()

    /** True once the transfer has ended (completed): the screen then shows no empty state. */
    fun matchesCode(code: Int?): Boolean = code == completedStatus()
}
