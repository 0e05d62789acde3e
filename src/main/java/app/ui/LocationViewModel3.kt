/*
 * Holds the location screen's state as flows built from the repository's current session, the
 * selected account and the selection state. Construction resolves several option, hint and title
 * labels, each from a key value and TextResolver. Construction also combines the flows down to
 * viewState. Kotlin runs initializers in declaration order, and every session!! read needs the
 * repository to have a current session at that time, otherwise construction throws. Geolocation
 * and address handling are launched as tasks in holderScope and return at once.
 */
package app.ui

import com.weltatro.bus.location.Geolocation

/**
 * Holds the state of the location screen and starts its background work.
 */
class LocationViewModel(
    private val repository: LocationRepository,
    dispatcher: StateHolder3 = DefaultDispatchers.provide(),
) : StateHolder() {

    /**
     * Starts as null, and every new value re-runs EntriesTransform through the entries flow.
     */
    internal val account: MutableStateDataFlow<String?> = StateDataFlows.mutableOf(null)

    internal val primaryOption: LabelOption

    init {
        // Decodes the label of the first option.
        val seed = LabelKey.value()
        // Because 0x7e2b equals 32299, this expression is seed xor 0x7e2b, cut to a Short.
        val shift = ((seed or 0x7e2b) and (seed.inv() or 32299.inv())).toShort()
        val codes = IntArray("".length)
        val chars = CodePointIterator("")
        var index = 0
        while (chars.hasNext()) {
            val c = chars.next()
            val codec = CharCodec.forChar(c)
            val code = codec.toCode(c)
            // Together, the two carry loops compute sum = shift + index. For example, shift 3 and
            // index 1 give 4, which is then subtracted from the character's code.
            var sum = shift.toInt()
            var carry = shift.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            var addend = index
            while (addend != 0) {
                val partial = sum xor addend
                addend = (sum and addend) shl 1
                sum = partial
            }
            codes[index] = codec.fromCode(code - sum)
            // Equals index + 1. For example, index 2 gives 0 + 3 = 3.
            index = (index and 1) + (index or 1)
        }
        primaryOption = LabelOption(-1, TextResolver.resolve(String(codes, 0, index)))
    }

    internal val secondaryOption: LabelOption

    init {
        // Decodes the label of the second option.
        val mask = (OptionKey.value() xor 0xffffa261.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val chars = CodePointIterator("")
        var index = 0
        while (chars.hasNext()) {
            val c = chars.next()
            val codec = CharCodec.forChar(c)
            // The subtracted amount is index xor mask.
            codes[index] = codec.fromCode(codec.toCode(c) - ((index.inv() and mask) or (mask.inv() and index)))
            index++
        }
        secondaryOption = LabelOption(-2, TextResolver.resolve(String(codes, 0, index)))
    }

    internal val markerOption: MarkerOption = MarkerOption(-3, "")

    internal val actionOption: ActionOption

    init {
        val seed = ActionKey.value()
        val label = TextResolver.resolve(
            MaskedText.decode("", ((seed or 0x6344) and (seed.inv() or 25412.inv())).toShort())
        )
        actionOption = ActionOption(-4, label)
    }

    internal val hintText: String

    init {
        // HintKey is read twice. Because ~(-5272) is 0x1497 and ~(-28687) is 0x700e, the two keys
        // are the complements of first xor 0x1497 and second xor 0x700e.
        val first = HintKey.value()
        val second = HintKey.value()
        hintText = TextResolver.resolve(
            PairKeyText.decode(
                "",
                (((-5272).inv() and first) or (first.inv() and 0x1497.inv())).toShort(),
                (((-28687).inv() and second) or (second.inv() and 0x700e.inv())).toShort(),
            )
        )
    }

    internal val selection: MutableStateDataFlow<SelectionState> = StateDataFlows.mutableOf(IdleSelection)

    /**
     * Recomputes whenever the session's updates or account emit, and runs on the given dispatcher.
     */
    private val entries: DataFlow<List<LocationEntry>> =
        DataFlows.flowOn(DataFlows.combine(session!!.updates(), account, EntriesTransform(null)), dispatcher)

    /**
     * Read once at construction and not refreshed afterwards.
     */
    val userLabel: String? = repository.userInfo()?.label()

    val titleText: String

    init {
        val seed = TitleKey.value()
        titleText = TextResolver.resolve(
            ShiftedText.decode("", ((seed or 0xffff86ed.toInt()) and (seed.inv() or (-30995).inv())).toShort())
        )
    }

    val statusFlag: DataFlow<Boolean> =
        DataFlows.combine(session!!.status(), session!!.updates(), StatusFlagTransform(null))

    val selectionView: DataFlow<SelectionView> = SelectionViewFlow(selection)

    /**
     * Passes this into ItemsTransform while the object is still being constructed. It recomputes
     * on any change to entries, status or selection.
     */
    private val items: DataFlow<List<LocationItem>> =
        DataFlows.combine(entries, session!!.status(), selection, ItemsTransform(this, null))

    val viewState: DataFlow<MessageCollector> = ViewStateFlow(items)

    /**
     * Queries the repository on every access, so each status check below sees the current session.
     */
    internal val session: LocationSession?
        get() = repository.currentSession()

    fun isActive(): Boolean {
        // A missing session or a null status value makes each of these checks return false.
        val status = session?.status()?.value
        return status == SessionStatus.ACTIVE
    }

    fun isFailed(): Boolean {
        val status = session?.status()?.value
        return status == SessionStatus.FAILED
    }

    fun isActiveOrPending(): Boolean {
        val status = session?.status()?.value
        return status == SessionStatus.ACTIVE || status == SessionStatus.PENDING
    }

    fun hasSession(): Boolean = session != null

    fun handleGeolocation(geolocation: Geolocation) {
        holderScope.launchTask(block = HandleGeolocationTask(this, geolocation, null))
    }

    fun handleAddress(address: String) {
        holderScope.launchTask(block = HandleAddressTask(this, address, null))
    }

    /**
     * Resetting to IdleSelection makes the items flow recompute from the idle state.
     */
    fun resetSelection() {
        selection.value = IdleSelection
    }

    companion object {
        /**
         * The values -1 to -4 equal the ids given to the four options above.
         */
        const val STATE_CANCEL = -5
        const val STATE_FETCH = -4
        const val MODE_RETRY = -3
        const val STATE_DONE = -2
        const val STATE_IDLE = -1
    }
}
