package app.ui

/** What the app-update service says of this app (see [AppUpdateState]). */
abstract class UpdateStatus {
    abstract val availableVersionCode: Long

    abstract val updateAvailability: AppUpdateAvailability

    abstract fun isUpdateTypeAllowed(type: UpdateType): Boolean
}
