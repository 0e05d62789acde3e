/*
 * Holds one history entry's display texts and three integer codes as a data class under
 * BaseHistoryItem. Equality is narrowed to title, subtitle and typeCode, and the companion adds
 * constants for type codes and positions.
 */
package com.weltatro.bus.history

import wz.BaseHistoryItem
import wz.SourceAnnotation

@SourceAnnotation
data class EventDetailsItem(
    override val id: Int,
    override val title: String,
    val subtitle: String,
    val detail: String,
    val status: String,
    val note: String,
    val typeCode: Int,
    val subtypeCode: Int,
    val baseCode: Int
) : BaseHistoryItem() {

    /**
     * Declared in the body, so the generated copy, toString and componentN functions leave it out,
     * and copy gives the new item an empty label.
     */
    var label: String = ""

    // Items are matched by title, subtitle and type code only.
    override fun equals(other: Any?): Boolean {
        return other is EventDetailsItem && title == other.title && subtitle == other.subtitle && typeCode == other.typeCode
    }

    override fun hashCode(): Int = super.hashCode()

    companion object {
        // TYPE_A and TYPE_D share 0 and TYPE_E and TYPE_F share 2, so comparing a code against
        // them cannot tell those pairs apart.
        const val TYPE_A: Int = 0

        const val TYPE_B: Int = 1

        const val TYPE_C: Int = 3

        const val TYPE_D: Int = 0

        const val TYPE_E: Int = 2

        const val TYPE_F: Int = 2

        const val POSITION_LAST: Int = 3

        // POSITION_SECOND and POSITION_NEXT both equal 1.
        const val POSITION_SECOND: Int = 1

        const val POSITION_FIRST: Int = 0

        const val POSITION_THIRD: Int = 2

        const val POSITION_NEXT: Int = 1
    }
}
