package com.weltatro.cava

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentDetailsTest {
    /** Each getter lands on its own field through the dispatch key; an unknown kind ordinal gives null. */
    @Test
    fun paymentDetailsGettersReadTheirFields() {
        val details = PaymentDetails(true, "payee", "message", "reference", 99)
        assertEquals("payee", details.getPayee())
        assertEquals("message", details.getMessage())
        assertEquals("reference", details.getReference())
        assertTrue(details.getFlag())
        assertNull(details.getKind())
    }
}
