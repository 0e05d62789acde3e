/*
 * Contract through which input updates reach an implementer, from raw key events to a chosen
 * index, option flags and view dimensions.
 */
package app.ui

import android.view.KeyEvent

@Marker4
internal interface InputCallbacks {
    fun setItems(items: List<Element6>)
    fun onKeyEvent(event: KeyEvent)
    fun setIndex(index: Int)
    fun setFlags(
        tokenize: Boolean,
        eol: Boolean,
        quote: Boolean,
        literal: Boolean,
        string: Boolean,
        unaryNeg: Boolean
    )
    fun setSpec(spec: ViewDimensions)
}
