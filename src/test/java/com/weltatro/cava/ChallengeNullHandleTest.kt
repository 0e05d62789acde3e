/*
 * Builds each challenge wrapper from a message made by empty(), which carries a what code but no
 * object, and asserts the fallback each call gives: zero, null, false or a fixed state number.
 * clear, releaseNative and cancel must also return without throwing.
 */
package com.weltatro.cava

import android.os.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/**
 * A challenge message whose native object is gone must give the defaults without calling into the
 * native library (a native call here would throw UnsatisfiedLinkError).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeNullHandleTest {
    /**
     * The target Handler is null and only the what code is set; obj, arg1 and arg2 keep their
     * defaults of null and 0.
     */
    private fun empty(what: Int): Message = Message.obtain(null, what)

    @Test
    fun challengesWithoutHandleAnswerDefaults() {
        // Only the what code differs between these messages (2 here, 5 for the order, 0
        // elsewhere).
        val securityCode = EnrollSecurityCodeChallenge(empty(2))
        assertEquals(0, securityCode.getEnrollType())
        assertEquals(0, securityCode.cancel(true))
        assertNull(securityCode.getSecurityCodeValidLength())
        // The only check here is that clear() returns without throwing when there is no handle.
        securityCode.clear()

        val token = EnrollTokenChallenge(empty(0))
        assertNull(token.getTokenValidRange())
        assertNull(token.getUserIdValidRange())

        val otp = OtpChallenge(empty(0))
        // With no handle, getState gives exactly 11 and checkState gives false; the test pins both
        // values.
        assertEquals(11, otp.getState())
        assertFalse(otp.checkState())
        assertNull(otp.getCodeCards())
        assertEquals(0, otp.cancel())

        val pending = PendingChallenge(empty(0))
        assertFalse(pending.isInvalidated())

        val error = ErrorChallenge(empty(0))
        assertEquals(0, error.getErrorCode())
    }

    /** An order without native challenge is in state 9: neither pending nor ready, with no texts. */
    @Test
    fun orderWithoutHandleIsNeitherPendingNorReady() {
        val order = OrderChallenge(empty(5))
        assertEquals(9, order.getState())
        assertFalse(order.hasPendingIdentity())
        assertFalse(order.isReadyOrDone())
        assertNull(order.getText())
        assertNull(order.getMruUniqueId())
        assertNull(order.getDisplayName())
        assertEquals(0, order.cancelNative())
        order.releaseNative()
        // getIsInRange is static and needs no challenge; it is probed at 2, just below 3, and at 3
        // and 8.
        assertTrue(OrderChallenge.getIsInRange(3))
        assertTrue(OrderChallenge.getIsInRange(8))
        assertFalse(OrderChallenge.getIsInRange(2))
    }

    @Test
    fun rangeWithoutHandleHoldsOnlyZero() {
        // The range takes its handle directly. With null, of the probes -1, 0 and 1 only 0 is
        // contained, so it behaves like the range from 0 to 0.
        val range = IntegralRangeInt(null)
        assertTrue(range.containsInteger(0))
        assertFalse(range.containsInteger(1))
        assertFalse(range.containsInteger(-1))
        // Releasing a range with a null handle must not throw.
        range.releaseNative()
    }
}
