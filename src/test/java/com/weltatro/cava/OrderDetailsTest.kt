/*
 * Checks how the two transaction models turn raw constructor codes into enums and choose labels
 * and names. A numeric status or operation code indexes the enum's values() array. A nullable kind
 * code maps to a StringKind, or to null when the code is absent. A nullable second text is
 * preferred over the first when present.
 */
package com.weltatro.cava

import app.ui.GattServerOperation
import app.ui.StringKind
import app.ui.TransactionStatus
import com.weltatro.cava.orderdetails.MultiTransactionItem
import com.weltatro.cava.orderdetails.SingleTransaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OrderDetailsTest {
    @Test
    fun singleTransactionMapsCodesAndPrefersSecondLabel() {
        // Status code 1 maps to TransactionStatus.values()[1] and kind code 6 gives PAYMENT. The
        // label is "second" because the second label is non-null.
        val tx = SingleTransaction(1, "ref", "desc", "first", "second", "a", "b", "c", "d", "name", 6, true)
        assertEquals(TransactionStatus.values()[1], tx.status)
        assertEquals(StringKind.PAYMENT, tx.kind)
        assertEquals("second", tx.label)

        // With a null second label, the label falls back to "first", and a null kind code gives a
        // null kind.
        val noKind = SingleTransaction(0, "ref", "desc", "first", null, "a", "b", "c", "d", "name", null, false)
        assertNull(noKind.kind)
        assertEquals("first", noKind.label)
    }

    @Test
    fun multiTransactionItemFallsBackOnlyForDisplayName() {
        // displayName falls back from the null second name to "name1". label has no fallback: it
        // stays null while labelFallback holds "label2". Kind code 0 gives LOGIN.
        val item = MultiTransactionItem(2, "ref", "desc", "name1", null, null, "label2", "note", "10.00", 0, "t", "x")
        assertEquals(GattServerOperation.values()[2], item.operation)
        assertEquals(StringKind.LOGIN, item.kind)
        assertEquals("name1", item.displayName)
        assertNull(item.label)
        assertEquals("label2", item.labelFallback)

        // With both names present, "name2" wins, and a present first label is used as label
        // directly.
        val named = MultiTransactionItem(0, "ref", "desc", "name1", "name2", "label1", null, "note", "1", null, "t", "x")
        assertEquals("name2", named.displayName)
        assertEquals("label1", named.label)
        assertNull(named.kind)
    }
}
