/*
 * Lays out all children stacked at the origin and sizes the layout to the widest and tallest
 * child. Each intrinsic measurement is the largest value among the children. After measuring, it
 * may store the packed size in holder's cache.
 */
package app.ui

class MaxSizeMeasurePolicy2(val holder: StateHolder12) : MeasurePolicy2 {
    /**
     * flag becomes true after the first enabled measure pass. After that, disabled passes stop
     * overwriting the cached size.
     */
    var flag = false

    override fun minIntrinsicWidth(scope: LayoutNodeProvider, measurables: List<IntCodec>, size: Int): Int {
        // An empty child list reports 0 for every intrinsic measurement.
        if (measurables.isEmpty()) return 0
        var max = measurables[0].minIntrinsicWidth(size)
        for (i in 1..measurables.lastIndex) {
            val width = measurables[i].minIntrinsicWidth(size)
            if (width > max) max = width
        }
        return max
    }

    override fun maxIntrinsicWidth(scope: LayoutNodeProvider, measurables: List<IntCodec>, size: Int): Int {
        if (measurables.isEmpty()) return 0
        var max = measurables[0].maxIntrinsicWidth(size)
        for (i in 1..measurables.lastIndex) {
            val width = measurables[i].maxIntrinsicWidth(size)
            if (width > max) max = width
        }
        return max
    }

    override fun minIntrinsicHeight(scope: LayoutNodeProvider, measurables: List<IntCodec>, size: Int): Int {
        if (measurables.isEmpty()) return 0
        var max = measurables[0].minIntrinsicHeight(size)
        for (i in 1..measurables.lastIndex) {
            val height = measurables[i].minIntrinsicHeight(size)
            if (height > max) max = height
        }
        return max
    }

    override fun maxIntrinsicHeight(scope: LayoutNodeProvider, measurables: List<IntCodec>, size: Int): Int {
        if (measurables.isEmpty()) return 0
        var max = measurables[0].maxIntrinsicHeight(size)
        for (i in 1..measurables.lastIndex) {
            val height = measurables[i].maxIntrinsicHeight(size)
            if (height > max) max = height
        }
        return max
    }

    override fun measure(scope: Constraints, measurables: List<IconSource>, constraints: Long): Dimensions {
        val items = ArrayList<Item4>(measurables.size)
        var maxWidth = 0
        var maxHeight = 0
        for (measurable in measurables) {
            val item = measurable.measure(constraints)
            maxWidth = maxOf(maxWidth, item.width)
            maxHeight = maxOf(maxHeight, item.height)
            items.add(item)
        }
        // Enabled passes always write the size. Disabled passes write it only until an enabled
        // pass has happened.
        if (scope.isEnabled()) {
            flag = true
            // The width goes in the upper 32 bits and the height in the lower 32. For example,
            // width 100 and height 40 pack to 429496729640. The mask stops a negative height from
            // spilling into the width bits.
            holder.cache().set(
                FocusRequesterValue.box(
                    FocusRequesterValue.pack(((maxWidth.toLong() shl 32) or (maxHeight.toLong() and 0xFFFF_FFFFL)))
                )
            )
        } else if (!flag) {
            holder.cache().set(
                FocusRequesterValue.box(
                    FocusRequesterValue.pack(((maxWidth.toLong() shl 32) or (maxHeight.toLong() and 0xFFFF_FFFFL)))
                )
            )
        }
        // Every child is placed at (0, 0), so children overlap. With no children, the layout is 0
        // by 0.
        return scope.layout(maxWidth, maxHeight) { items.forEach { it.place(0, 0) } }
    }
}
