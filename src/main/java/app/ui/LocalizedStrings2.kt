/*
 * Gives String-typed access to a TokenValue2's items from index 1 onward; index 0 is never
 * exposed.
 */
package app.ui

class LocalizedStrings2(@JvmField val data: TokenValue2) {
    /**
     * Each getter casts on every read and throws if the item is not a String or the list is too
     * short.
     */
    private val firstItem: String
        get() = getData().items[1] as String

    private val secondItem: String
        get() = getData().items[2] as String

    private val thirdItem: String
        get() = getData().items[3] as String

    private val fourthItem: String
        get() = getData().items[4] as String

    private val fifthItem: String
        get() = getData().items[5] as String

    private val sixthItem: String
        get() = getData().items[6] as String

    private val seventhItem: String
        get() = getData().items[7] as String

    private val eighthItem: String
        get() = getData().items[8] as String

    private val ninthItem: String
        get() = getData().items[9] as String

    private val tenthItem: String
        get() = getData().items[10] as String

    /**
     * This is a view from index 1 to the end, and it throws when items is empty.
     */
    val pages: List<String>
        get() = data.items.subList(1, data.items.size)

    fun getData(): TokenValue2 = data
}
