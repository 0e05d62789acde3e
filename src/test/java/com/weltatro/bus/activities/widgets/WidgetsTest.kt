/*
 * Builds each custom widget in the test application and checks one behaviour of each: auto-fit
 * text size, a bullet item's spans, a spinner's click listener and a button's dimmed drawable
 * state. Views are measured and laid out by hand with layoutAt, without a window.
 */
package com.weltatro.bus.activities.widgets

import android.app.Application
import android.util.TypedValue
import android.view.View
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.weltatro.bus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Exact width and a fixed height of 100, then layout at the origin, so the view measures and
     * lays out at the given width.
     */
    private fun View.layoutAt(width: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, 100)
    }

    @Test
    fun autoFitTextKeepsItsSizeWhenItFitsAndShrinksToTheFloorWhenNot() {
        val fitting = AutoFitTextView(context)
        val start = fitting.textSize
        fitting.text = "1"
        // Text that fits in 2000 px keeps its starting size.
        fitting.layoutAt(2000)
        assertEquals(start, fitting.textSize, 0f)

        val view = AutoFitTextView(context)
        view.text = "x".repeat(400)
        // 400 characters cannot fit in 40 px, so the size drops to its floor of 10.
        view.layoutAt(40)
        assertEquals(10f, view.textSize, 0f)
    }

    @Test
    fun bulletItemSetsItsLabelInBoldBehindABullet() {
        val item = BulletListItem(context)
        // With an empty value the text is just the label, bold over all six characters.
        item.setLabeledText("Amount", "")
        val text = item.text as android.text.Spanned
        assertEquals("Amount", text.toString())
        val bold = text.getSpans(0, text.length, android.text.style.StyleSpan::class.java).single()
        assertEquals(android.graphics.Typeface.BOLD, bold.style)
        assertEquals(6, text.getSpanEnd(bold))
        val bullet = text.getSpans(0, text.length, android.text.style.BulletSpan::class.java).single()
        // The leading margin is twice the bullet radius plus the gap, so taking off the bullet
        // leaves the item's gap width.
        assertEquals(item.gapWidth, bullet.getLeadingMargin(true) - 2 * bullet.bulletRadius)
        assertEquals(context.getColor(R.color.bullet_color), bullet.color)
    }

    @Test
    fun spinnerClickReachesItsListener() {
        val spinner = BisaSpinner(context)
        var clicked: View? = null
        // The listener gets the clicked view, which must be the spinner itself.
        spinner.setClickListener { v: View -> clicked = v }
        spinner.performClick()
        assertSame(spinner, clicked)
    }

    @Test
    fun dimmedButtonCarriesTheDimmedState() {
        // The button is built in a MaterialComponents theme rather than the bare application.
        val themed = ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val button = DimmableButton(themed)
        assertFalse(button.drawableState.contains(R.attr.state_dimmed))
        // Setting dimmed adds or removes state_dimmed in the drawable state at once, without a
        // layout pass.
        button.dimmed = true
        assertTrue(button.drawableState.contains(R.attr.state_dimmed))
        button.dimmed = false
        assertFalse(button.drawableState.contains(R.attr.state_dimmed))
    }
}
