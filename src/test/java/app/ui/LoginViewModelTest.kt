package app.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The fingerprint configuration's switches against the identity's flags: what they show and when saving is open. */
class LoginViewModelTest {

    @Test
    fun switchesShowTheIdentitysFlagsUntilTurnedAndSaveOpensOnlyOnAChange() {
        val identity = BooleanPair(first = true, second = false)
        assertEquals(identity, LoginViewModel.combineFlags(null, null, identity))
        assertEquals(BooleanPair(false, true), LoginViewModel.combineFlags(false, true, identity))
        assertNull(LoginViewModel.combineFlags(null, true, null))

        assertFalse(LoginViewModel.pendingChangeOf(null, null, identity))
        assertFalse(LoginViewModel.pendingChangeOf(true, false, identity))
        assertTrue(LoginViewModel.pendingChangeOf(null, true, identity))
        assertFalse(LoginViewModel.pendingChangeOf(false, true, null))
    }
}
