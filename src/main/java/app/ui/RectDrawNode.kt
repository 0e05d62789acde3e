/*
 * A draw modifier node that paints rectangles packed as longs in the owner's index table, using
 * one blue paint built at construction. onAttach registers a holder of this node with the owner
 * and keeps the returned handle in value. onDetach hands that handle back to the owner's clear, so
 * it relies on onAttach having run first.
 */
package app.ui

import android.graphics.Paint

class RectDrawNode : ModifierNodeBase(), Renderable2 {

    @JvmField
    var paint: Paint

    init {
        val builder = PaintFactory.builder()
        builder.setColor(Color2.Blue.whiteValue())
        builder.setStyle(PaintStyles.instance.style())
        paint = builder.build()
    }

    var value: Any? = null

    override fun draw (canvas4: Canvas4) {
        val buffer = FocusOwner.get(this).owner().indexTable()
        val canvas = CanvasInterop.wrapCanvas(canvas4.canvas().nativeCanvas())
        val paint = this.paint
        val array = buffer.values
        val count = buffer.size

        // Each rect takes three longs; the first two hold its corners with x in the high and y in the low 32 bits.
        var j = 0
        // The bound array.size - 2 keeps the j + 2 read inside the array, and count limits the
        // loop to the table's used entries.
        while (j < array.size - 2 && j < count) {
            val left = array[j]
            val top = array[j + 1]
            val right = array[j + 2]
            canvas.drawRect(
                (left shr 32).toInt().toFloat(),
                left.toInt().toFloat(),
                (top shr 32).toInt().toFloat(),
                top.toInt().toFloat(),
                paint,
            )
            j += 3
        }
    }

    override fun onDetach() {
        FocusOwner.get(this).owner().clear(value)
    }

    override fun onAttach() {
        value = FocusOwner.get(this).owner().remember(Function1Holder(this))
    }
}
