package com.weltatro.bus.activities.widgets.ttbs

import android.app.Application
import android.widget.TextView
import com.weltatro.bus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentRowsTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun shown(row: android.view.View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun paymentRowsShowTheirTextsInTheirOwnLayouts() {
        val date = PaymentTransactionDate(context)
        date.setDateTexts("2026-12-15", "21:30")
        assertEquals("2026-12-15", shown(date, R.id.transaction_date))
        assertEquals("21:30", shown(date, R.id.transaction_time))

        val initiator = PaymentThirdPartyInitiator(context)
        initiator.setTitleAndValue("Initiated by", "Shop AB")
        assertEquals("Initiated by", shown(initiator, R.id.initiator_title))
        assertEquals("Shop AB", shown(initiator, R.id.initiator_value))
    }
}
