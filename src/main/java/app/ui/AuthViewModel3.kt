package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltatro.cava.BisaIdentity
import java.util.GregorianCalendar

/**
 * The settings' identities ([state], the core's list) and the entries each offers: changing the security code
 * where the identity may change it and is not blocked, removing where it may be removed, face step-up while it
 * is not blocked, and resetting the application once every identity has passed its end date.
 */
class AuthViewModel3 : ViewModel() {

    @JvmField val state = MutableLiveData<NativeHandle?>()

    /** The identity the settings work on: the one picked, or the only one. */
    @JvmField val selected = MutableLiveData<FaceStepUpSession?>()

    private fun identity(session: FaceStepUpSession) = BisaIdentity(session.nativeObject)

    fun loggedIn(session: FaceStepUpSession): Boolean {
        val identity = identity(session)
        return identity.flags and BisaIdentity.FLAG_CAN_CHANGE_SECURITY_CODE != 0 && !identity.isBlocked
    }

    fun stepUpRequired(session: FaceStepUpSession): Boolean =
        identity(session).flags and BisaIdentity.FLAG_CAN_DELETE != 0

    fun completed(session: FaceStepUpSession): Boolean = !identity(session).isBlocked

    fun isExpired(): Boolean {
        val sessions = state.value ?: return false
        val now = GregorianCalendar()
        val count = sessions.size
        return count > 0 && (0 until count).all { index ->
            val session = sessions.getSession(index)
            val end = session?.let { identity(it).endDate }
            end != null && end.before(now)
        }
    }
}
