/*
 * Shows a payment line made of a title, an amount, a currency label and an optional icon, all
 * inflated from one layout into this ConstraintLayout. Each constructor inflates the layout and
 * looks up the five child views. It then sets the icon's content description from a decoded string
 * passed through TextResolver. Finally it picks an arrangement for the children once their widths
 * are known. That width check runs at once if the container already has a finished layout, or
 * otherwise once from a layout listener that removes itself; setValues fills the texts later and
 * does not rerun the check.
 */
package com.weltatro.bus.activities.widgets.ttbs

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.CharDecoder
import app.ui.KeySeed
import androidx.core.widget.TextViewCompat as LineHelper
import app.ui.PairCipher
import com.weltatro.bus.R
import app.ui.RuntimeSeed
import app.ui.SingleCipher
import app.ui.StaticSeed
import app.ui.StringCursor
import common.TextResolver

class PaymentAmount : ConstraintLayout {

    private val containerView : LinearLayout
    private val titleView : TextView
    private val amountView : AppCompatTextView
    private val currencyView : TextView
    private val iconView : ImageView

    /**
     * Amounts with more than this many digit characters get multiLineMax lines instead of
     * singleLineMax; separators, signs and the currency text are not counted.
     */
    private val digitLimit = 14
    private val singleLineMax = 1
    private val multiLineMax = 4

    /**
     * Used when the widget is built from code; the three constructors repeat the same setup and
     * differ only in how the icon description is decoded.
     */
    constructor(context : Context) : super(context) {
        val view = inflate(context, R.layout.layout_payment_amount, this)
        containerView = view.findViewById(R.id.containerId)
        titleView = view.findViewById(R.id.titleId)
        amountView = view.findViewById(R.id.amountId)
        currencyView = view.findViewById(R.id.currencyId)
        iconView = view.findViewById(R.id.iconId)

        // The description text is kept encoded and decoded here character by character.
        val seedA = KeySeed.current()
        // Since (-27944).inv() equals 0x6d27, this bitwise expression reduces to the complement of
        // seedA xor 0x6d27; toShort keeps only the low 16 bits.
        val keyA = ((-27944).inv() and seedA or (seedA.inv() and 0x6d27.inv())).toShort()
        val seedB = KeySeed.current()
        // Because (-24839).inv() is the complement of 0xffff9ef9, this reduces to seedB xor
        // 0xffff9ef9, cut to 16 bits.
        val keyB = ((seedB or 0xffff9ef9.toInt()) and (seedB.inv() or (-24839).inv())).toShort()
        // There is one output slot per input character; count tracks how many slots are filled,
        // and the String is built from that filled prefix only.
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CharDecoder.forChar(c)
            // Each character's numeric value is shifted by its position times keyB, xored with
            // keyA, so the offset changes from one position to the next; the codec chosen for c
            // converts in both directions.
            codes[count] = codec.fromValue(((count * keyB) xor keyA.toInt()) + codec.toValue(c))
            count++
        }
        iconView.contentDescription = TextResolver.resolve(String(codes, 0, count))

        // Measured widths only mean something after a layout pass with no pending request;
        // otherwise the same check is deferred to the listener below.
        if (containerView.isLaidOut && !containerView.isLayoutRequested) {
            val widgetWidth = containerView.measuredWidth
            // Sum of the three children's measured widths, for example 300 + 100 + 48 = 448 px.
            val textWidth = amountView.measuredWidth + currencyView.measuredWidth + iconView.measuredWidth

            // With a 600 px container and the 448 px sum above, the row fits, so the children go
            // side by side; at exactly 448 px the test fails and the else branch runs instead.
            if (widgetWidth > textWidth) {
                containerView.orientation = LinearLayout.HORIZONTAL
                invalidate()
            } else {
                // Acts only when the amount's first text line was cut with an ellipsis; a narrow
                // amount that is not cut keeps its layout.
                if (amountView.layout.getEllipsisCount(0) > 0) {
                    // Gives the amount the full row width with no padding, then turns on uniform
                    // auto-sizing (type 1) so the text shrinks to fit rather than being cut.
                    amountView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    amountView.setPadding(0, 0, 0, 0)
                    LineHelper.setAutoSizeTextTypeWithDefaults(amountView, 1)
                    // Copies the amount's pixel size so the currency label matches it.
                    currencyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountView.textSize)
                }
            }
        } else {
            // Deferred path: runs the same width check after the container's next layout.
            containerView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener is removed first so the check runs just once, not on every
                    // later relayout.
                    v.removeOnLayoutChangeListener(this)

                    val widgetWidth = containerView.measuredWidth
                    val textWidth = amountView.measuredWidth + currencyView.measuredWidth + iconView.measuredWidth

                    if (widgetWidth > textWidth) {
                        containerView.orientation = LinearLayout.HORIZONTAL
                        invalidate()
                    } else {
                        if (amountView.layout.getEllipsisCount(0) > 0) {
                            amountView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            amountView.setPadding(0, 0, 0, 0)
                            LineHelper.setAutoSizeTextTypeWithDefaults(amountView, 1)
                            currencyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountView.textSize)
                        }
                    }
                }
            })
        }
    }

    /**
     * Used for XML inflation; here the description comes from a single PairCipher call with two
     * 16-bit keys.
     */
    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs) {
        val view = inflate(context, R.layout.layout_payment_amount, this)
        containerView = view.findViewById(R.id.containerId)
        titleView = view.findViewById(R.id.titleId)
        amountView = view.findViewById(R.id.amountId)
        currencyView = view.findViewById(R.id.currencyId)
        iconView = view.findViewById(R.id.iconId)

        // The first key reduces to seed xor 0x5594; the second reads RuntimeSeed again instead of
        // reusing seed.
        val seed = RuntimeSeed.current()
        iconView.contentDescription = TextResolver.resolve(PairCipher.decode("",
            ((seed or 0x5594) and (seed.inv() or 21908.inv())).toShort(), (RuntimeSeed.current() xor 0x373b).toShort()))

        // Same two-path width check as in the first constructor.
        if (containerView.isLaidOut && !containerView.isLayoutRequested) {
            val widgetWidth = containerView.measuredWidth
            val textWidth = amountView.measuredWidth + currencyView.measuredWidth + iconView.measuredWidth

            if (widgetWidth > textWidth) {
                containerView.orientation = LinearLayout.HORIZONTAL
                invalidate()
            } else {
                if (amountView.layout.getEllipsisCount(0) > 0) {
                    amountView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    amountView.setPadding(0, 0, 0, 0)
                    LineHelper.setAutoSizeTextTypeWithDefaults(amountView, 1)
                    currencyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountView.textSize)
                }
            }
        } else {
            containerView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // One-shot listener, as in the first constructor.
                    v.removeOnLayoutChangeListener(this)

                    val widgetWidth = containerView.measuredWidth
                    val textWidth = amountView.measuredWidth + currencyView.measuredWidth + iconView.measuredWidth

                    if (widgetWidth > textWidth) {
                        containerView.orientation = LinearLayout.HORIZONTAL
                        invalidate()
                    } else {
                        if (amountView.layout.getEllipsisCount(0) > 0) {
                            amountView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            amountView.setPadding(0, 0, 0, 0)
                            LineHelper.setAutoSizeTextTypeWithDefaults(amountView, 1)
                            currencyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountView.textSize)
                        }
                    }
                }
            })
        }
    }

    /**
     * Style-aware constructor; its single description key is StaticSeed xor 0xb19, cut to 16 bits.
     */
    constructor(context : Context, attrs : AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr) {
        val view = inflate(context, R.layout.layout_payment_amount, this)
        containerView = view.findViewById(R.id.containerId)
        titleView = view.findViewById(R.id.titleId)
        amountView = view.findViewById(R.id.amountId)
        currencyView = view.findViewById(R.id.currencyId)
        iconView = view.findViewById(R.id.iconId)

        iconView.contentDescription = TextResolver.resolve(SingleCipher.decode("",
            (StaticSeed.current() xor 0xb19).toShort()))

        if (containerView.isLaidOut && !containerView.isLayoutRequested) {
            val widgetWidth = containerView.measuredWidth
            val textWidth = amountView.measuredWidth + currencyView.measuredWidth + iconView.measuredWidth

            if (widgetWidth > textWidth) {
                containerView.orientation = LinearLayout.HORIZONTAL
                invalidate()
            } else {
                if (amountView.layout.getEllipsisCount(0) > 0) {
                    amountView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    amountView.setPadding(0, 0, 0, 0)
                    LineHelper.setAutoSizeTextTypeWithDefaults(amountView, 1)
                    currencyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountView.textSize)
                }
            }
        } else {
            // Deferred path, identical to the other constructors.
            containerView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)

                    val widgetWidth = containerView.measuredWidth
                    val textWidth = amountView.measuredWidth + currencyView.measuredWidth + iconView.measuredWidth

                    if (widgetWidth > textWidth) {
                        containerView.orientation = LinearLayout.HORIZONTAL
                        invalidate()
                    } else {
                        if (amountView.layout.getEllipsisCount(0) > 0) {
                            amountView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            amountView.setPadding(0, 0, 0, 0)
                            LineHelper.setAutoSizeTextTypeWithDefaults(amountView, 1)
                            currencyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountView.textSize)
                        }
                    }
                }
            })
        }
    }

    /**
     * Fills the texts and the icon state after construction, since the constructors leave the
     * inflated texts untouched; title and currency are shown as given.
     */
    fun setValues(title : String, text : String, currency : String, useIcon : Boolean) {
        titleView.text = title
        // Counts only digit characters: "1,234.50" gives 6 and stays on one line, while a 15-digit
        // amount exceeds digitLimit and may wrap to four lines.
        val contLimits = text.count { it.isDigit() }

        // maxLines is set before the text so the new text is laid out under the new limit.
        amountView.maxLines = if (contLimits > digitLimit) multiLineMax else singleLineMax
        amountView.text = text
        currencyView.text = currency
        // A false useIcon hides the icon with GONE (8), which also drops its width from the row;
        // true sets VISIBLE (0).
        iconView.visibility = if (!useIcon) hiddenVisibility else 0
    }

    companion object {
        /**
         * Same value as View.GONE.
         */
        const val hiddenVisibility = 8
    }
}
