/*
 * Holds the state of a camera scan screen: a current TransitionBase2, the camera host's analysis
 * size and rotation, and a phase that is published only after a debounce. Every public entry point
 * passes an integer code and its arguments to one private dispatcher. The dispatcher picks a
 * branch from the code modulo a value read at run time, so the source does not fix which branch a
 * given code reaches. The result LiveData combines state and phase. For an EmptyState3 state it
 * maps the phase ordinal to a pair of strings passed through PropertyLoader, and for any other
 * state it yields null.
 */
package app.ui

import android.app.Application
import android.graphics.Bitmap
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weltatro.bus.application.BankIDApplication

/**
 * Receives the Application so the bitmap-processing account can be looked up once at construction;
 * the exposed LiveData fields are read-only views over private mutable ones.
 */
class ScanViewModel2(application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * Added to lastUpdateTime when the debounce winner equals the phase already published, so
         * an unchanged winner starts its next window only this much later than the previous one.
         */
        const val SHORT_DELAY_MS = 250L
        /**
         * Minimum time since lastUpdateTime before tallied phases are compared and a winner may be
         * published.
         */
        const val LONG_DELAY_MS = 1500L
    }

    /**
     * The safe cast makes this null when the Application is not a BankIDApplication; bitmap
     * submission then skips processing but still moves the state on.
     */
    private val frameProcessor: Account? =
        (application as? BankIDApplication)?.account

    /**
     * Starts at NoopScope, so result's non-null assertion on state holds from the first emission.
     */
    private val mutableState = MutableLiveData<TransitionBase2>(NoopScope)
    val state: LiveData<TransitionBase2> = mutableState

    /**
     * Null until a camera host reports an analysis size, and set back to null when the host branch
     * receives null.
     */
    private val mutableSize = MutableLiveData<Size?>(null)
    val size: LiveData<Size?> = mutableSize

    /**
     * Starts at -1 rather than null, so the value before any host report differs from the null
     * written when a null host is passed.
     */
    private val rotationData = MutableLiveData<Int?>(-1)

    /**
     * Counts how often each phase was requested since the last published phase; cleared every time
     * a winner is chosen.
     */
    private val phaseCounts = HashMap<Phase, Long>()
    /**
     * Starting at 0 means the first phase request passes the long-delay check whenever
     * ElapsedClock.now() is at least 1500.
     */
    private var lastUpdateTime: Long = 0

    private val phaseData = MutableLiveData(Phase.NONE)
    /**
     * Consumers observe this wrapped view, while the debounce branch writes phaseData directly.
     */
    val phase: LiveData<Phase> = distinctValues(phaseData)

    // Text is rebuilt code point by code point from an encoded source.
    val label: String = PropertyLoader.load(
        run {
            // Each key is xored with a constant, optionally inverted, then toShort().toInt()
            // sign-extends it, so mask and step always lie in -32768..32767.
            val mask = (OffsetSource.nextInt() xor 0x5d35).inv().toShort().toInt()
            val step = (OffsetSource.nextInt() xor -4592).toShort().toInt()
            val source = ""
            // Sized by UTF-16 length; a surrogate pair yields one code point from two units, so n
            // can end below codes.size and only the first n entries form the string.
            val codes = IntArray(source.length)
            var n = 0
            val cursor = StringCursor(source)
            while (cursor.hasNext()) {
                val cp = cursor.nextCodePoint()
                val entry = CharDecoder.entryFor(cp)
                val key = entry.keyOf(cp)
                // n serves both as the write position and as the position-dependent part of the
                // key, so the character at index 2 is shifted by (2 * step) xor mask.
                codes[n] = entry.codeOf(((n * step) xor mask) + key)
                n++
            }
            String(codes, 0, n)
        }
    )

    /**
     * Recomputed whenever state or phase changes; the !! relies on mutableState never holding
     * null, which holds because the store branch casts its argument to a non-null TransitionBase2
     * and throws on null.
     */
    val result: LiveData<StringPair2?> =
        combine(state, phaseData) { currentState, currentPhase ->
            computeResult(currentState!!, currentPhase)
        }

    /**
     * Passes the host, or null to detach, under its own code.
     */
    private fun applyFrame(frame: CameraHost?) {
        dispatch(617823, frame)
    }

    /**
     * The cast throws if the branch this code reaches returns something other than a StringPair2
     * or null.
     */
    private fun computeResult(
        state: TransitionBase2,
        phase: Phase?
    ): StringPair2? = dispatch(657680, state, phase) as StringPair2?

    fun showValue(value: BaseConstants) {
        // Forwards a BaseConstants value; the branch that wraps such a value in ValueBox4 before
        // storing it is the one taking this argument type.
        dispatch(391950, value)
    }

    /**
     * The bitmap branch hands the bitmap to frameProcessor when present and then sets the state to
     * NullObject.
     */
    fun submitBitmap(bitmap: Bitmap) {
        dispatch(651030, bitmap)
    }

    /**
     * Feeds one phase observation into the debounce rather than setting the published phase
     * directly.
     */
    fun setPhase(phase: Phase) {
        dispatch(524814, phase)
    }

    /**
     * The branch taking a CameraHost? applies it as the frame source and then sets the state to
     * EmptyState3, the only state for which result yields a pair.
     */
    fun attachCamera(host: CameraHost?) {
        dispatch(66444, host)
    }

    /**
     * Setters called from inside dispatch branches re-enter dispatch, so nested calls also go
     * through the run-time modulus.
     */
    fun setState(state: TransitionBase2) {
        dispatch(657675, state)
    }

    /**
     * Takes no arguments, so only a branch that never reads a can run safely for this code.
     */
    fun reset() {
        dispatch(86374)
    }

    /**
     * Exposes the dispatcher to callers: branches cast their arguments, so a wrong argument type
     * throws ClassCastException, and missing arguments throw an index error.
     */
    fun callByCode(op: Int, vararg args: Any?): Any? = dispatch(op, *args)

    // Every member routes through here; the operation is selected from the code modulo a runtime value.
    private fun dispatch(op: Int, vararg a: Any?): Any? {
        // SlotStore.nextInt() is read on every call. A divisor of zero throws ArithmeticException,
        // and Kotlin's % keeps the dividend's sign. For example, a divisor of 1000 sends 617823 to
        // 823, which matches no branch and returns null.
        when (op % (0x866613cd.toInt() xor SlotStore.nextInt())) {
            // Branches 8 to 12 return the exposed values; every other branch falls through to the
            // final return null.
            8 -> return label
            9 -> return size
            10 -> return phase
            11 -> return result
            12 -> return state
            // The wrapped value goes through setState, so it reaches mutableState only if
            // setState's code lands on the store branch.
            13 -> setState(ValueBox4(a[0] as BaseConstants))
            14 -> {
                // The frame is applied before the state changes, so observers of EmptyState3 see a
                // state set after the host was forwarded.
                applyFrame(a[0] as CameraHost?)
                setState(EmptyState3)
            }
            15 -> {
                // The phase goes back to NONE in every case. After a bitmap has been submitted
                // (state NullObject), the state and the attached host are left untouched.
                setPhase(Phase.NONE)
                if (mutableState.value !is NullObject) {
                    setState(NoopScope)
                    applyFrame(null)
                }
            }
            16 -> {
                val b = a[0] as Bitmap
                // Runs before the state change, so any work processBitmap does synchronously
                // finishes before observers see NullObject.
                frameProcessor?.processBitmap(b)
                setState(NullObject)
            }
            17 -> {
                val phase = a[0] as Phase
                // A phase seen for the first time starts from 0, so its count becomes 1.
                phaseCounts[phase] = (phaseCounts[phase] ?: 0L) + 1L
                val now = ElapsedClock.now()
                // Elapsed time since the last published window, compared against LONG_DELAY_MS
                // below.
                val threshold = now - lastUpdateTime
                // After the long delay, the most frequent phase wins; repeating the current one only adds the short delay.
                val candidate = if (threshold >= LONG_DELAY_MS) {
                    // The map is never empty here because the current phase was just counted, so a
                    // winner always exists once the delay has passed. When counts tie, HashMap
                    // iteration order decides.
                    phaseCounts.entries.maxByOrNull { it.value }?.let { e ->
                        lastUpdateTime = if (e.key == phaseData.value) lastUpdateTime + SHORT_DELAY_MS else now
                        // Clearing here means each window tallies only the requests made after the
                        // previous winner was picked.
                        phaseCounts.clear()
                        e.key
                    }
                } else null
                // NONE is published at once whatever the debounce says, though it is still counted
                // and may still close a window above.
                val finalPhase = if (phase == Phase.NONE) Phase.NONE else candidate
                // A null candidate, meaning the window has not yet elapsed, leaves the published
                // phase as it was.
                finalPhase?.let { phaseData.value = it }
            }
            // The only write to mutableState; every state change, including those from other
            // branches, ends here.
            18 -> mutableState.value = a[0] as TransitionBase2
            23 -> {
                val state = a[0] as TransitionBase2
                // A null phase has a null ordinal and so takes the else pair below, as do ordinal
                // 0 and any ordinal above 13.
                val phase = a[1] as Phase?
                return when (state) {
                    is EmptyState3 -> {
                        // Computed and consuming RandomSource2 values on every EmptyState3 call,
                        // although only ordinals 6 and 8 use it as their second string.
                        val fallbackSeed = RandomSource2.nextInt()
                        val fallback = StringShifter.decodeDual(
                            "",
                            (fallbackSeed xor 0x60fd).toShort(),
                            (RandomSource2.nextInt() xor 0x189e).toShort()
                        )
                        // Each listed ordinal builds its own pair of strings from helper calls or
                        // position-keyed loops, each with its own seeds and formula.
                        when (phase?.ordinal) {
                            1 -> {
                                val firstText = StringRotator.decode("", (SlotStore.nextInt() xor 0x37a4).toShort())
                                val shift = (PcgRandom.nextInt() xor 0x2970).inv().toShort().toInt()
                                val offset = (PcgRandom.nextInt() xor -21415).toShort().toInt()
                                val secondText = run {
                                    val source = ""
                                    val codes = IntArray(source.length)
                                    var n = 0
                                    val cursor = StringCursor(source)
                                    while (cursor.hasNext()) {
                                        val cp = cursor.nextCodePoint()
                                        val entry = CharDecoder.entryFor(cp)
                                        val key = entry.keyOf(cp)
                                        // Adds the position to the key and then subtracts offset,
                                        // so the character at index 3 uses shift + 3 + key -
                                        // offset.
                                        codes[n] = entry.codeOf(shift + n + key - offset)
                                        n++
                                    }
                                    String(codes, 0, n)
                                }
                                firstText to secondText
                            }
                            2 -> {
                                val shift = (SeedGenerator2.nextInt() xor 0x43ab).toShort().toInt()
                                val firstText = run {
                                    val source = ""
                                    val codes = IntArray(source.length)
                                    var n = 0
                                    val cursor = StringCursor(source)
                                    while (cursor.hasNext()) {
                                        val cp = cursor.nextCodePoint()
                                        val entry = CharDecoder.entryFor(cp)
                                        val key = entry.keyOf(cp)
                                        // Subtracts the shifted position from the key, the reverse
                                        // direction of the label loop.
                                        codes[n] = entry.codeOf(key - (shift + n))
                                        n++
                                    }
                                    String(codes, 0, n)
                                }
                                val secondText = StringMasker.decode(
                                    "",
                                    (SeedSource2.nextInt() xor 0xffffdf67.toInt()).toShort()
                                )
                                firstText to secondText
                            }
                            3 -> {
                                val mask = (PcgRandom.nextInt() xor -20696).toShort().toInt()
                                val step = (PcgRandom.nextInt() xor -30123).toShort().toInt()
                                val firstText = run {
                                    val source = ""
                                    val codes = IntArray(source.length)
                                    var n = 0
                                    val cursor = StringCursor(source)
                                    while (cursor.hasNext()) {
                                        val cp = cursor.nextCodePoint()
                                        val entry = CharDecoder.entryFor(cp)
                                        val key = entry.keyOf(cp)
                                        // Same position mix as the label, (n * step) xor mask, but
                                        // subtracted from the key instead of added.
                                        codes[n] = entry.codeOf(key - ((n * step) xor mask))
                                        n++
                                    }
                                    String(codes, 0, n)
                                }
                                val secondText = StringMixer.decodeDual(
                                    "",
                                    (RandomSource2.nextInt() xor 0x755d).toShort(),
                                    (RandomSource2.nextInt() xor 0x37bb).toShort()
                                )
                                firstText to secondText
                            }
                            4 -> {
                                val shift = (PcgRandom.nextInt() xor -16981).toShort().toInt()
                                val firstText = run {
                                    val source = ""
                                    val codes = IntArray(source.length)
                                    var n = 0
                                    val cursor = StringCursor(source)
                                    while (cursor.hasNext()) {
                                        val cp = cursor.nextCodePoint()
                                        val entry = CharDecoder.entryFor(cp)
                                        val key = entry.keyOf(cp)
                                        // Each character is shifted by shift plus its index, so
                                        // index 0 gets shift and index 4 gets shift + 4.
                                        codes[n] = entry.codeOf(shift + n + key)
                                        n++
                                    }
                                    String(codes, 0, n)
                                }
                                val offset = (PcgRandom.nextInt() xor 0xfffff5b7.toInt()).toShort().toInt()
                                val secondText = run {
                                    val source = ""
                                    val codes = IntArray(source.length)
                                    var n = 0
                                    val cursor = StringCursor(source)
                                    while (cursor.hasNext()) {
                                        val cp = cursor.nextCodePoint()
                                        val entry = CharDecoder.entryFor(cp)
                                        val key = entry.keyOf(cp)
                                        // offset is counted three times, so an offset of 5 at
                                        // index 2 subtracts 17 from the key.
                                        codes[n] = entry.codeOf(key - (offset + offset + offset + n))
                                        n++
                                    }
                                    String(codes, 0, n)
                                }
                                firstText to secondText
                            }
                            5 -> {
                                val mask = (MaskSource.nextInt() xor 0x7129).inv().toShort().toInt()
                                val step = (MaskSource.nextInt() xor 0xffffd2e7.toInt()).toShort().toInt()
                                val firstText = run {
                                    val source = ""
                                    val codes = IntArray(source.length)
                                    var n = 0
                                    val cursor = StringCursor(source)
                                    while (cursor.hasNext()) {
                                        val cp = cursor.nextCodePoint()
                                        val entry = CharDecoder.entryFor(cp)
                                        val key = entry.keyOf(cp)
                                        codes[n] = entry.codeOf(((n * step) xor mask) + key)
                                        n++
                                    }
                                    String(codes, 0, n)
                                }
                                val shift = (RandomSource2.nextInt() xor 0x5bf).toShort().toInt()
                                val offset = (RandomSource2.nextInt() xor 0x4aa3).toShort().toInt()
                                val secondText = run {
                                    val source = ""
                                    val codes = IntArray(source.length)
                                    var n = 0
                                    val cursor = StringCursor(source)
                                    while (cursor.hasNext()) {
                                        val cp = cursor.nextCodePoint()
                                        val entry = CharDecoder.entryFor(cp)
                                        val key = entry.keyOf(cp)
                                        // Subtracts both the shifted position and a second fixed
                                        // offset.
                                        codes[n] = entry.codeOf(key - (shift + n) - offset)
                                        n++
                                    }
                                    String(codes, 0, n)
                                }
                                firstText to secondText
                            }
                            6 -> StringShifter.decode(
                                "",
                                (PcgRandom.nextInt() xor 0xffffc0e2.toInt()).toShort()
                            ) to fallback
                            7 -> {
                                val shift = (RandomSource2.nextInt() xor 0x5a58).toShort().toInt()
                                val firstText = run {
                                    val source = ""
                                    val codes = IntArray(source.length)
                                    var n = 0
                                    val cursor = StringCursor(source)
                                    while (cursor.hasNext()) {
                                        val cp = cursor.nextCodePoint()
                                        val entry = CharDecoder.entryFor(cp)
                                        val key = entry.keyOf(cp)
                                        // Cycles through StringKeyTable.keys by index modulo its
                                        // size, so an empty table would throw ArithmeticException;
                                        // each table value is xored with twice the shift plus the
                                        // index.
                                        val mixed = StringKeyTable.keys[n % StringKeyTable.keys.size].toInt() xor
                                                (shift + shift + n)
                                        codes[n] = entry.codeOf(mixed + key)
                                        n++
                                    }
                                    String(codes, 0, n)
                                }
                                // Both seeds are read before the call, so SeedSource is consumed
                                // in this order whatever decodeDual does with them.
                                val seedA = SeedSource.nextInt()
                                val seedB = SeedSource.nextInt()
                                val secondText = StringRotator.decodeDual(
                                    "",
                                    (seedA xor 0x1c7a).inv().toShort(),
                                    (seedB xor 0xfffff4b4.toInt()).toShort()
                                )
                                firstText to secondText
                            }
                            8 -> {
                                val shift = (SlotStore.nextInt() xor 0x7b0f).toShort().toInt()
                                val offset = (SlotStore.nextInt() xor 0x58fb).toShort().toInt()
                                val firstText = run {
                                    val source = ""
                                    val codes = IntArray(source.length)
                                    var n = 0
                                    val cursor = StringCursor(source)
                                    while (cursor.hasNext()) {
                                        val cp = cursor.nextCodePoint()
                                        val entry = CharDecoder.entryFor(cp)
                                        val key = entry.keyOf(cp)
                                        // Both shift and offset are added, so only their sum
                                        // affects each character.
                                        codes[n] = entry.codeOf(shift + n + key + offset)
                                        n++
                                    }
                                    String(codes, 0, n)
                                }
                                firstText to fallback
                            }
                            9 -> {
                                val firstText = StringFolder.decode(
                                    "",
                                    (SeedSource.nextInt() xor 0x6cc6).inv().toShort()
                                )
                                val shift = (SeedSource2.nextInt() xor 0xffffa182.toInt()).toShort().toInt()
                                val secondText = run {
                                    val source = ""
                                    val codes = IntArray(source.length)
                                    var n = 0
                                    val cursor = StringCursor(source)
                                    while (cursor.hasNext()) {
                                        val cp = cursor.nextCodePoint()
                                        val entry = CharDecoder.entryFor(cp)
                                        val key = entry.keyOf(cp)
                                        // Doubled shift plus index; a shift of 10 at index 1 adds
                                        // 21 to the key.
                                        codes[n] = entry.codeOf(shift + shift + n + key)
                                        n++
                                    }
                                    String(codes, 0, n)
                                }
                                firstText to secondText
                            }
                            10 -> {
                                val seedA = SeedGenerator2.nextInt()
                                val seedB = SeedGenerator2.nextInt()
                                val firstText = StringWeaver.decodeDual(
                                    "",
                                    (seedA xor 0x694a).toShort(),
                                    (seedB xor 0x7a72).toShort()
                                )
                                val shift = (SeedGenerator2.nextInt() xor 0x3a9).toShort().toInt()
                                val secondText = run {
                                    val source = ""
                                    val codes = IntArray(source.length)
                                    var n = 0
                                    val cursor = StringCursor(source)
                                    while (cursor.hasNext()) {
                                        val cp = cursor.nextCodePoint()
                                        val entry = CharDecoder.entryFor(cp)
                                        val key = entry.keyOf(cp)
                                        // Doubled shift plus index, subtracted from the key.
                                        codes[n] = entry.codeOf(key - (shift + shift + n))
                                        n++
                                    }
                                    String(codes, 0, n)
                                }
                                firstText to secondText
                            }
                            11 -> {
                                val firstText = StringRotator.decode(
                                    "",
                                    (SeedSource2.nextInt() xor 0x2c20).inv().toShort()
                                )
                                val shift = (SeedSource.nextInt() xor 0xffffac9f.toInt()).toShort().toInt()
                                val offset = (SeedSource.nextInt() xor 0xffffc15a.toInt()).toShort().toInt()
                                val secondText = run {
                                    val source = ""
                                    val codes = IntArray(source.length)
                                    var n = 0
                                    val cursor = StringCursor(source)
                                    while (cursor.hasNext()) {
                                        val cp = cursor.nextCodePoint()
                                        val entry = CharDecoder.entryFor(cp)
                                        val key = entry.keyOf(cp)
                                        // Same formula as ordinal 1's second string, with seeds
                                        // from SeedSource instead of PcgRandom.
                                        codes[n] = entry.codeOf(shift + n + key - offset)
                                        n++
                                    }
                                    String(codes, 0, n)
                                }
                                firstText to secondText
                            }
                            12 -> StringKeyTable.decode(
                                "",
                                (RandomSource2.nextInt() xor 0x3b59).toShort()
                            ) to StringMasker.decode(
                                "",
                                (SeedSource.nextInt() xor 0xffff9d95.toInt()).toShort()
                            )
                            13 -> StringScrambler.decodeDual(
                                "",
                                (SeedGenerator2.nextInt() xor 0x4d82).toShort(),
                                (SeedGenerator2.nextInt() xor 0x68c8).toShort()
                            ) to StringMixer.decodeDual(
                                "",
                                (PcgRandom.nextInt() xor 0x68eb).inv().toShort(),
                                (PcgRandom.nextInt() xor 0xffffcd27.toInt()).toShort()
                            )
                            else -> {
                                val shift = (SlotStore.nextInt() xor 0x69b6).toShort().toInt()
                                val firstText = run {
                                    val source = ""
                                    val codes = IntArray(source.length)
                                    var n = 0
                                    val cursor = StringCursor(source)
                                    while (cursor.hasNext()) {
                                        val cp = cursor.nextCodePoint()
                                        val entry = CharDecoder.entryFor(cp)
                                        val key = entry.keyOf(cp)
                                        // The fallback for unlisted ordinals and null phase uses
                                        // the plain shift-plus-index formula.
                                        codes[n] = entry.codeOf(shift + n + key)
                                        n++
                                    }
                                    String(codes, 0, n)
                                }
                                val secondText = StringKeyTable.unmask(
                                    "",
                                    (RandomSource2.nextInt() xor 0x63fe).toShort()
                                )
                                firstText to secondText
                            }
                        }
                    }
                    else -> null
                }?.let { (aE, bE) ->
                    val result = StringPair2(
                        PropertyLoader.load(aE),
                        PropertyLoader.load(bE)
                    )
                    result
                }
            }
            24 -> {
                val cameraHost = a[0] as CameraHost?
                mutableSize.value = cameraHost?.getAnalysisSize()
                rotationData.value = cameraHost?.rotationDegrees()
            }
            else -> return null
        }
        // Branches that do not return on their own, such as the setters and the debounce, end here
        // and return null.
        return null
    }
}
