/*
 * Custom ConstraintLayout that inflates a merchant row and holds the name text, the HTML
 * description text and an optional icon. Each of the three constructors delegates to the matching
 * super constructor, and the init block then inflates the layout and binds the three child views.
 * Each constructor body then fills the icon's content description and the name text, which it
 * decodes from seed-derived keys. Callers change the row afterwards only through setIconVisible
 * and setDescription.
 */
package com.weltatro.bus.activities.widgets.ttbs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.BitSource
import app.ui.CodePointIterator
import wz.CodeUnitTable
import androidx.core.text.HtmlCompat as HtmlText
import app.ui.ResourceIds as Ids
import app.ui.LabelDecoder
import app.ui.LayoutIds as Layouts
import app.ui.NoiseSource
import app.ui.Obfuscate as ProtectedClass
import app.ui.SeedProvider
import app.ui.SeedSource
import app.ui.ShiftSource
import app.ui.StringCipher
import app.ui.StringDecoder
import app.ui.StringScrambler
import app.ui.TextTransform
import wz.TitleDecoder

@ProtectedClass
class PaymentMerchant : ConstraintLayout {
    private val nameView: TextView
    private val descriptionView: TextView
    private val iconView: ImageView
    /**
     * Starts false and changes only through setIconVisible, so it mirrors the last value passed
     * there rather than the icon's actual visibility.
     */
    var isIconVisible = false
        private set

    /**
     * The init block runs before this body, so nameView and iconView are already bound when the
     * fields below are written.
     */
    constructor(context: Context) : super(context) {
        val key = (SeedSource.seed() xor 0xffffb265.toInt()).toShort()
        val offset = (SeedSource.seed() xor 0xffff84bf.toInt()).toShort()
        // Sized by UTF-16 length, which is never smaller than the code-point count, so the array
        // always has room; index ends at the number of code points.
        val codePoints = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        // Decodes the content description code point by code point.
        while (iterator.hasNext()) {
            val codePoint = iterator.next()
            val table = CodeUnitTable.forCodePoint(codePoint)
            val value = table.toValue(codePoint)
            // Each code point is shifted down by key plus its position plus offset, so the one at
            // index 2 becomes value - (key + 2) - offset.
            codePoints[index] = table.fromValue(value - (key + index) - offset)
            index++
        }
        iconView.contentDescription = TextTransform.transform(String(codePoints, 0, index))
        val seed = ShiftSource.seed()
        nameView.text = TextTransform.transform(
            StringDecoder.decode("", (((-30927).inv() and seed) or (seed.inv() and 0x78ce.inv())).toShort())
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val seed = NoiseSource.seed()
        iconView.contentDescription = TextTransform.transform(
            StringCipher.decode("", ((seed or 0xffffe346.toInt()) and (seed.inv() or (-7354).inv())).toShort())
        )
        val first = ShiftSource.seed()
        val second = ShiftSource.seed()
        nameView.text = TextTransform.transform(
            StringScrambler.scramble(
                "",
                (((-10075).inv() and first) or (first.inv() and 0x275a.inv())).toShort(),
                ((second or 0xffffda96.toInt()) and (second.inv() or (-9578).inv())).toShort()
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val seed = BitSource.seed()
        iconView.contentDescription = TextTransform.transform(
            LabelDecoder.decode("", ((20581.inv() and seed) or (seed.inv() and 0x5065)).toShort())
        )
        nameView.text = TextTransform.transform(
            TitleDecoder.decode("", (SeedProvider.seed() xor 0xffffdf12.toInt()).toShort())
        )
    }

    fun setIconVisible(isVisible: Boolean) {
        isIconVisible = isVisible
        // GONE removes the icon from layout, not just from sight, so the constraints around it
        // reflow.
        iconView.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setDescription(description: String) {
        // Flag 0 is the legacy HTML mode; markup in the string is rendered as styled text.
        descriptionView.text = HtmlText.fromHtml(description, 0)
    }

    init {
        // Passing this as root attaches the inflated children to this layout, so the lookups below
        // search its own subtree.
        val view: View = View.inflate(getContext(), Layouts.paymentMerchant, this)
        nameView = view.findViewById(Ids.paymentMerchantName)
        descriptionView = view.findViewById(Ids.paymentMerchantDescription)
        iconView = view.findViewById(Ids.paymentMerchantIcon)
    }
}
