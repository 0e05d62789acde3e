/*
 * A ConstraintLayout widget that shows a transaction's date and time as two separate text views.
 * Every constructor inflates the same layout into this view and binds both views. So setDateTexts
 * works the same however the widget was created.
 */
package com.weltatro.bus.activities.widgets.ttbs

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.LayoutIds
import app.ui.Obfuscate
import app.ui.ResourceIds

@Obfuscate
class PaymentTransactionDate : ConstraintLayout {
    val dateView: TextView
    val timeView: TextView
    constructor(context: Context) : super(context) {
        val view = inflate(context, LayoutIds.transaction_date_layout, this)
        dateView = view.findViewById(ResourceIds.transaction_date)
        timeView = view.findViewById(ResourceIds.transaction_time)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = inflate(context, LayoutIds.transaction_date_layout, this)
        dateView = view.findViewById(ResourceIds.transaction_date)
        timeView = view.findViewById(ResourceIds.transaction_time)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val view = inflate(context, LayoutIds.transaction_date_layout, this)
        dateView = view.findViewById(ResourceIds.transaction_date)
        timeView = view.findViewById(ResourceIds.transaction_time)
    }

    /**
     * Takes already-formatted strings, because no parsing or formatting happens here. Each view
     * only gets its own argument.
     */
    fun setDateTexts(date: String, time: String) {
        dateView.text = date
        timeView.text = time
    }
}
