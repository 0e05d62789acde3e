/*
 * A ConstraintLayout widget that shows a third-party initiator as a title and a value. All three
 * constructors inflate the same layout into this view and bind both text views. So whichever
 * constructor the framework or code calls, the fields are set before setTitleAndValue can run.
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
class PaymentThirdPartyInitiator : ConstraintLayout {
    val titleView: TextView
    val valueView: TextView
    constructor(context: Context) : super(context) {
        val view = inflate(context, LayoutIds.third_party_initiator_layout, this)
        titleView = view.findViewById(ResourceIds.initiator_title)
        valueView = view.findViewById(ResourceIds.initiator_value)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = inflate(context, LayoutIds.third_party_initiator_layout, this)
        titleView = view.findViewById(ResourceIds.initiator_title)
        valueView = view.findViewById(ResourceIds.initiator_value)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val view = inflate(context, LayoutIds.third_party_initiator_layout, this)
        titleView = view.findViewById(ResourceIds.initiator_title)
        valueView = view.findViewById(ResourceIds.initiator_value)
    }

    /**
     * Sets both texts in one call. Visibility is never changed, so an empty string still leaves
     * its view in the layout.
     */
    fun setTitleAndValue(title: String, value: String) {
        titleView.text = title
        valueView.text = value
    }
}
