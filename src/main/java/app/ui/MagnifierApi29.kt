package app.ui

import android.widget.Magnifier

internal class MagnifierApi29(
    magnifier: Magnifier,
) : MagnifierBase(magnifier) {
    override fun update(sourceCenter: Long, size: Long, zoom: Float) {
        if (!zoom.isNaN()) {
            magnifier.zoom = zoom
        }

        // Both values pack two float bit patterns; the masked size equals the unspecified marker when no size is given
        if ((0x7fffffff7fffffffL and size) != 9205357640488583168L) {
            magnifier.show(
                Float.fromBits((sourceCenter shr 32).toInt()),
                Float.fromBits((sourceCenter and 0xffffffffL).toInt()),
                Float.fromBits((size shr 32).toInt()),
                Float.fromBits((size and 0xffffffffL).toInt())
            )
        } else {
            magnifier.show(
                Float.fromBits((sourceCenter shr 32).toInt()),
                Float.fromBits((sourceCenter and 0xffffffffL).toInt())
            )
        }
    }
}
