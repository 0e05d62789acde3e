package app.ui

import android.app.ApplicationExitInfo

/**
 * The application's analytics setting as StorageSettings stores it (DEFAULT, ENABLED, DISABLED) and the lifecycle
 * events that BankIDApplication publishes through the event queue (LOGIN at start, STOP, DESTROY, EXIT, and the
 * previous run's end by its exit reason); START when a screen starts, RESUME when a screen comes back, LINK when
 * a link in a screen's text is followed; DIALOG when a dialog's button is answered, DIALOG_DEFAULT its default answer;
 * the face step-up information's step-up (FACE, PHONE, SIGN), on premise or not, when it opens.
 */
enum class ActivityRoute {
    DEFAULT, ENABLED, DISABLED, LOGIN, EXIT, STOP, DESTROY, CRASH, ANR, START, RESUME, LINK, DIALOG, DIALOG_DEFAULT,
    FACE_STANDARD, FACE_ON_PREMISE, PHONE_STANDARD, PHONE_ON_PREMISE, SIGN_STANDARD, SIGN_ON_PREMISE;

    /** Analytics is on only once the user has turned it on. */
    fun isEnabled(): Boolean = this == ENABLED

    companion object {
        /** The stored text is the constant's name; any other text throws IllegalArgumentException. */
        @JvmStatic
        fun parse(text: String): ActivityRoute? = valueOf(text)

        /** The event for the previous run's ApplicationExitInfo reason. */
        @JvmStatic
        fun fromCode(reason: Int): ActivityRoute = when (reason) {
            ApplicationExitInfo.REASON_CRASH, ApplicationExitInfo.REASON_CRASH_NATIVE -> CRASH
            ApplicationExitInfo.REASON_ANR -> ANR
            ApplicationExitInfo.REASON_EXIT_SELF -> EXIT
            ApplicationExitInfo.REASON_USER_REQUESTED, ApplicationExitInfo.REASON_USER_STOPPED -> STOP
            else -> DEFAULT
        }
    }
}
