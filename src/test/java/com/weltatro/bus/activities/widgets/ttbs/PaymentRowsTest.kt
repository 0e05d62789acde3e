package com.weltatro.bus.activities.widgets.ttbs

import android.app.Application
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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

    private fun shown(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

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

    @Test
    fun amountRowWrapsLongAmountsHidesTheIconOnRequestAndLaysOutSideBySideWhenThereIsRoom() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val amount = PaymentAmount(activity)
        activity.setContentView(amount)
        amount.setValues("Amount", "1 234,50", "SEK", false)
        val amountView = amount.findViewById<TextView>(R.id.amountId)
        assertEquals(1, amountView.maxLines)
        assertEquals(View.GONE, amount.findViewById<View>(R.id.iconId).visibility)
        amount.setValues("Amount", "123 456 789 012 345,00", "SEK", true)
        assertEquals(4, amountView.maxLines)
        assertEquals(View.VISIBLE, amount.findViewById<View>(R.id.iconId).visibility)

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LinearLayout.HORIZONTAL, amount.findViewById<LinearLayout>(R.id.containerId).orientation)
    }
}
