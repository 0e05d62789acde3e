/*
 * Holds page state for the UI as LiveData. A page count feeds statusText and detailText through
 * formatStatus and formatDetail. A PageState feeds currentPageInfo through pageInfo. setPageCount
 * posts the count from a CameraHost. setPageState sets the state and schedules that state's
 * analytics event at most once per instance. Every shown string is decoded with keys derived from
 * seeds and then passed through TextResolver.resolve. scanVisibility is read on demand from the
 * scan session captured at construction.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import java.util.LinkedHashMap

class PageViewModel(account: Account?) : CloseableScope() {
    /**
     * Captured once at construction; it is null when account or its scanSession is null, which
     * keeps scanVisibility at 8.
     */
    private val scanSession = account?.scanSession

    /**
     * Starts at -1, the same value as PAGE_COUNT_SENTINEL, so before any setPageCount the mapped
     * texts come from formatStatus(-1) and formatDetail(-1).
     */
    private val pageCount = MutableLiveData(-1)

    private val pageState = MutableLiveData(PageState.INITIAL)
    /**
     * Only LOADING and LOADED have an event; any other state looks up null and schedules nothing.
     */
    private val pageLoaders = mapOf(
        PageState.LOADING to AnalyticsEvent.PAGE_LOADING,
        PageState.LOADED to AnalyticsEvent.PAGE_LOADED
    )

    /**
     * Records each state already passed to setPageState; only whether a key is present is read,
     * and the values are always true.
     */
    private val loaded = LinkedHashMap<PageState, Boolean>()

    /**
     * Computed once per instance when the view model is built, so it does not follow later state
     * changes.
     */
    val defaultTitle: String = TextResolver.resolve(
        SingleKeyDecoder.decode("", (PrimarySeed.value() xor 0xffffb41b.toInt()).toShort())
    )

    val statusText: LiveData<String>

    val detailText: LiveData<String>

    val caption: String

    val currentPageInfo: LiveData<TextPair?>

    init {
        // Recomputed on every count update, even when the same number is posted again.
        this.statusText = pageCount.map { value ->
            formatStatus(value)
        }

        this.detailText = pageCount.map { value ->
            formatDetail(value)
        }

        // Decodes the text one code point at a time with a rolling key
        val offset = (PrimarySeed.value() xor 0xfffffd86.toInt()).toShort()
        // toShort keeps only the low 16 bits of the xor, and the value is sign-extended again when
        // factor takes part in Int arithmetic.
        val factor = (PrimarySeed.value() xor -71).toShort()
        // The array is sized by UTF-16 length, which is at least the number of code points, so the
        // string is built only from the first index slots.
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            val value = codec.decode(codePoint)
            // Keys cycle through KeyTable.KEYS by index modulo its size; with a table of 4
            // entries, for example, index 5 reuses entry 1.
            val key = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
            // The mask grows linearly with position: index 3 gives 3 * factor + offset. The key is
            // xored with this mask, and the result is subtracted from the decoded value.
            val mask = index * factor + offset
            codePoints[index] = codec.encode(value - (key.toInt() xor mask))
            index++
        }
        this.caption = TextResolver.resolve(String(codePoints, 0, index))

        // Recomputed on every state change; the value is null for every state except LOADING.
        this.currentPageInfo = pageState.map { value ->
            pageInfo(value)
        }
    }

    // 0 = visible, 8 = gone
    val scanVisibility: Int
        get() = if (scanSession != null && scanSession.currentMode() == ScanSession.DEFAULT.mode()) 0 else 8

    fun setPageCount(current: CameraHost?) {
        // postValue lets this run off the main thread, and the count reaches the mapped texts
        // later on the main thread. If several posts arrive before then, only the last one is
        // delivered. A null host or a null pageCount posts -1.
        pageCount.postValue(current?.pageCount ?: PAGE_COUNT_SENTINEL)
    }

    fun setPageState(state: PageState) {
        // setValue must run on the main thread, which also keeps every access to loaded on that
        // thread. Observers see the new state before the event is scheduled. Example: LOADING,
        // LOADED, LOADING schedules PAGE_LOADING and then PAGE_LOADED, and the second LOADING only
        // updates pageState. INITIAL is recorded but schedules nothing.
        pageState.value = state
        if (!loaded.containsKey(state)) {
            pageLoaders[state]?.schedule()
            loaded.put(state, true)
        }
    }

    /**
     * False whenever currentPageInfo holds null, which pageInfo returns for every state other than
     * LOADING. It reads the mapped value and does not call pageInfo itself.
     */
    val hasPageCount: Boolean
        get() = currentPageInfo.value != null

    companion object {
        private const val PAGE_COUNT_SENTINEL = -1

        /**
         * Picks one of three cases by count: exactly 1, exactly 0, or anything else. The last case
         * covers null, negative values such as the -1 sentinel, and counts above 1.
         */
        @JvmStatic
        fun formatStatus(count: Int?): String {
            val text = when (count) {
                1 -> {
                    // Decodes the text one code point at a time with a rolling key
                    val base = (MaskSeed.value() xor 0x7d3e.inv()).toShort()
                    val codePoints = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        val value = codec.decode(codePoint)
                        // Each code point is shifted by base * 3 plus its position; at index 2,
                        // for example, the added amount is base * 3 + 2.
                        codePoints[index] = codec.encode(base * 3 + index + value)
                        index++
                    }
                    String(codePoints, 0, index)
                }
                0 -> {
                    // Both keys are derived from CommonSeed with different constants and truncated
                    // to 16 bits.
                    val first = (CommonSeed.value() xor 0x1cce).toShort()
                    val seed = CommonSeed.value()
                    TextDecoder.unmask("", first, (seed xor 0x7a84).toShort())
                }
                else -> DualKeyDecoder.decode(
                    "",
                    (CommonSeed.value() xor 0x31ae).toShort(),
                    (CommonSeed.value() xor 0x7cd6).toShort()
                )
            }
            // Every branch ends in TextResolver.resolve, so callers always receive resolved text.
            return TextResolver.resolve(text)
        }

        /**
         * Uses the same three-way split as formatStatus, but each branch decodes differently. The
         * 1 case adds a position shift, the 0 case uses a single table key, and every other count
         * uses a mask built from index times step.
         */
        @JvmStatic
        fun formatDetail(count: Int?): String {
            val text = when (count) {
                1 -> {
                    // Decodes the text one code point at a time with a rolling key
                    val shift = (ShiftSeed.value() xor 0x2f07).toShort()
                    val codePoints = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        val value = codec.decode(codePoint)
                        codePoints[index] = codec.encode(shift + index + value)
                        index++
                    }
                    String(codePoints, 0, index)
                }
                0 -> {
                    val seed = CommonSeed.value()
                    KeyTable.decode("", (seed xor 0x459e).toShort())
                }
                else -> {
                    // Decodes the text one code point at a time with a rolling key
                    val base = (StepSeed.value() xor 0x788d.inv()).toShort()
                    val step = (StepSeed.value() xor 0xffffca6f.toInt()).toShort()
                    val codePoints = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.of(codePoint)
                        val value = codec.decode(codePoint)
                        // The position term is (index * step) xor base, so neighbouring positions
                        // do not differ by a constant amount; index 0 subtracts base itself.
                        codePoints[index] = codec.encode(value - ((index * step) xor base.toInt()))
                        index++
                    }
                    String(codePoints, 0, index)
                }
            }
            return TextResolver.resolve(text)
        }

        @JvmStatic
        fun pageInfo(state: PageState?): TextPair? {
            // Returns a title and body pair only for LOADING; a null state and every other state
            // give null.
            return if (state == PageState.LOADING) {
                val first = (MaskSeed.value() xor 0xffffbdfc.toInt()).toShort()
                val seed = MaskSeed.value()
                val title = TextResolver.resolve(
                    TextDecoder.unscramble("", first, (seed xor 0xffffd1bc.toInt()).toShort())
                )
                // Decodes the text one code point at a time with a rolling key
                val shift = (ShiftSeed.value() xor 0x64b2).toShort()
                val codePoints = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.of(codePoint)
                    val value = codec.decode(codePoint)
                    // Subtracts shift + index, so the amount removed rises by one at each
                    // position.
                    codePoints[index] = codec.encode(value - (shift + index))
                    index++
                }
                val body = TextResolver.resolve(String(codePoints, 0, index))
                TextPair(title, body)
            } else null
        }
    }
}
