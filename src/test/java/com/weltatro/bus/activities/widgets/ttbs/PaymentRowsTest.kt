/*
 * Builds the payment detail rows and checks what each one shows: date and time, initiator title
 * and value, an amount with wrapping, icon and orientation, recipient and merchant rows that hide
 * what they are not given, and a text-to-be-signed item with a bold fallback title. Texts are read
 * back through each row's own view ids.
 */
package com.weltatro.bus.activities.widgets.ttbs

import android.app.Application
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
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

    /**
     * Counts as bold either from the typeface style or from fake bold on the paint, so either way
     * of making a view bold passes.
     */
    private fun bold(view: TextView) = ((view.typeface?.style ?: 0) and android.graphics.Typeface.BOLD) != 0 || view.paint.isFakeBoldText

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
        // false hides the icon, and a short amount stays on one line.
        amount.setValues("Amount", "1 234,50", "SEK", false)
        val amountView = amount.findViewById<TextView>(R.id.amountId)
        assertEquals(1, amountView.maxLines)
        assertEquals(View.GONE, amount.findViewById<View>(R.id.iconId).visibility)
        // A long amount may take up to four lines, and true shows the icon.
        amount.setValues("Amount", "123 456 789 012 345,00", "SEK", true)
        assertEquals(4, amountView.maxLines)
        assertEquals(View.VISIBLE, amount.findViewById<View>(R.id.iconId).visibility)

        // After the layout pass runs, the label and amount sit side by side in a horizontal
        // container.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LinearLayout.HORIZONTAL, amount.findViewById<LinearLayout>(R.id.containerId).orientation)
    }

    @Test
    fun recipientAndMerchantRowsShowOnlyWhatTheyAreGiven() {
        val recipient = PaymentRecipient(context)
        recipient.setName("Shop AB")
        // An empty extra hides its view; a non-empty one shows it again.
        recipient.setExtra("")
        assertEquals("Shop AB", shown(recipient, R.id.recipient_name))
        assertEquals(View.GONE, recipient.findViewById<View>(R.id.recipient_extra).visibility)
        recipient.setExtra("Ref 42")
        assertEquals(View.VISIBLE, recipient.findViewById<View>(R.id.recipient_extra).visibility)
        recipient.showIcon(false)
        assertEquals(View.GONE, recipient.findViewById<View>(R.id.recipient_icon).visibility)

        val merchant = PaymentMerchant(context)
        // HTML in the description is parsed: the tags are dropped from the text and one bold span
        // is kept.
        merchant.setDescription("Order <b>42</b>")
        val description = merchant.findViewById<TextView>(R.id.payment_merchant_description).text as Spanned
        assertEquals("Order 42", description.toString())
        assertEquals(1, description.getSpans(0, description.length, StyleSpan::class.java).size)
        merchant.setIconVisible(true)
        assertEquals(View.VISIBLE, merchant.findViewById<View>(R.id.payment_merchant_icon).visibility)
    }

    @Test
    fun textToBeSignedItemShowsTitleAndValueAndABoldFallbackTitle() {
        val item = TtbsListItem(context)
        item.setContent("Amount", SpannedString("100 SEK"))
        assertEquals("Amount", item.titleView.text.toString())
        assertEquals("100 SEK", item.valueView.text.toString())
        // A given title is not bold.
        assertEquals(false, bold(item.titleView))

        val untitled = TtbsListItem(context)
        // With no title, the title view is made bold.
        untitled.setContent(null, SpannedString("100 SEK"))
        assertEquals(true, bold(untitled.titleView))
    }
}
