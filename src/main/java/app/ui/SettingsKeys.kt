/*
 * Singleton spec that reads two ints from a value source and passes them to the builder as a
 * range.
 */
package app.ui

object SettingsKeys : AbstractRangeSpec(2, 0, 2, null) {

    // Positions of the two int arguments read in applyTo.
    val startIndex: Int get() = 0

    val endIndex: Int get() = 1

    override fun describe(i: Int): String = when (i) {
        0 -> ""
        1 -> ""
        else -> super.describe(i)
    }

    override fun applyTo(
        values: ValueSource3,
        builder: RangeBuilder<*>,
        context: Context,
        listener: RippleListener
    ) {
        // The positions are literals here, so editing startIndex or endIndex alone does not change
        // what is read.
        builder.setRange(
            values.getInt(0),
            values.getInt(1),
        )
    }

}
