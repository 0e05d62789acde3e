/*
 * Keeps year, month, day offset and week offset in one Long, packed by PackedFieldsBuilder and
 * read back through PackedFields. For any axis other than horizontal, the axis-aware constructor
 * and toFields swap the first pair of fields with the second, so values stored in axis order can
 * be moved in and out. The limit accessors also choose their field by axis.
 */
package app.ui

@JvmInline
value class PackedDate(private val packed: Long) {
    constructor(year: Int, month: Int, dayOffset: Int, weekOffset: Int) :
        this(PackedFieldsBuilder.pack(year, month, dayOffset, weekOffset))

    // Reads the fields in their own order along the horizontal axis, swapped pairwise otherwise
    constructor(fields: Long, axis: LayoutAxis) : this(
        if (axis == LayoutAxis.HORIZONTAL) PackedFields.getYear(fields) else PackedFields.getDayOffset(fields),
        if (axis == LayoutAxis.HORIZONTAL) PackedFields.getMonth(fields) else PackedFields.getWeekOffset(fields),
        if (axis == LayoutAxis.HORIZONTAL) PackedFields.getDayOffset(fields) else PackedFields.getYear(fields),
        if (axis == LayoutAxis.HORIZONTAL) PackedFields.getWeekOffset(fields) else PackedFields.getMonth(fields),
    )

    fun year(): Int = PackedFields.getYear(packed)
    fun month(): Int = PackedFields.getMonth(packed)
    fun dayOffset(): Int = PackedFields.getDayOffset(packed)
    fun weekOffset(): Int = PackedFields.getWeekOffset(packed)

    /**
     * Copies the week offset into the day offset unless it is Int.MAX_VALUE, in which case the day
     * offset stays as it is; for example, week offset 4 makes day offset 4.
     */
    fun withDayOffset(): PackedDate = PackedDate(
        PackedFields.getYear(packed),
        PackedFields.getMonth(packed),
        if (PackedFields.getWeekOffset(packed) != Int.MAX_VALUE) {
            PackedFields.getWeekOffset(packed)
        } else {
            PackedFields.getDayOffset(packed)
        },
        PackedFields.getWeekOffset(packed),
    )

    fun copy(
        year: Int = PackedFields.getYear(packed),
        month: Int = PackedFields.getMonth(packed),
        dayOffset: Int = PackedFields.getDayOffset(packed),
        weekOffset: Int = PackedFields.getWeekOffset(packed),
    ): PackedDate = PackedDate(year, month, dayOffset, weekOffset)

    fun toFields(axis: LayoutAxis): Long =
        if (axis == LayoutAxis.HORIZONTAL) {
            PackedFieldsBuilder.pack(
                PackedFields.getYear(packed),
                PackedFields.getMonth(packed),
                PackedFields.getDayOffset(packed),
                PackedFields.getWeekOffset(packed),
            )
        } else {
            // Applies the same pairwise swap as the axis-aware constructor, so the two stay
            // consistent.
            PackedFieldsBuilder.pack(
                PackedFields.getDayOffset(packed),
                PackedFields.getWeekOffset(packed),
                PackedFields.getYear(packed),
                PackedFields.getMonth(packed),
            )
        }

    /**
     * Returns the month on the horizontal axis and the week offset otherwise; verticalLimit
     * returns the other of the two.
     */
    fun horizontalLimit(axis: LayoutAxis): Int =
        if (axis == LayoutAxis.HORIZONTAL) PackedFields.getMonth(packed) else PackedFields.getWeekOffset(packed)

    fun verticalLimit(axis: LayoutAxis): Int =
        if (axis == LayoutAxis.HORIZONTAL) PackedFields.getWeekOffset(packed) else PackedFields.getMonth(packed)

    /**
     * Joins a decoded prefix, the PackedFields description of the raw value and a closing
     * parenthesis.
     */
    override fun toString(): String =
        DecryptHelper.decodeString(
            "",
            (SeedSeq.seed5() xor 0xFFFFE273.toInt()).toShort(),
            (SeedSeq.seed5() xor 0xFFFFECC3.toInt()).toShort(),
        ) + PackedFields.describe(packed) + ')'
}
