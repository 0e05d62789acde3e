/*
 * Backs a login screen with observable state derived from a native session handle and two boolean
 * inputs, plus a set of display strings fixed at construction. startFlow stores a handle, and
 * flags reads two bits from it. combined and enabled merge or compare those bits with the busy and
 * ready inputs. uiState asks the account whether the session meets its fingerprint requirements,
 * and builds a map of decoded entries when it does not. A second group of streams, driven by the
 * private state and the session watcher's active flag, maps each ActionArgs value to labels,
 * texts, an image and a progress resource; every string passes through a per-character code-point
 * transform and then StringPool.
 */
package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.annotation.Keep as Marker4
import com.weltatro.bus.application.BankIDApplication
import java.util.EnumSet

/**
 * The setters below assign LiveData.value, which androidx only allows on the main thread, so
 * setBusy, setReady, startFlow and setState must be called from it.
 */
@Marker4
class LoginViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The hard cast throws ClassCastException when the application is not a BankIDApplication, so
     * construction fails here before the safe cast used for accountStore further down is ever
     * reached.
     */
    @JvmField
    val account: Account? = (application as BankIDApplication).account

    /**
     * Holds at most one NativeHandle at a time; startFlow is the only method here that replaces
     * it, and it resets the previous one first.
     */
    @JvmField
    val handle = MutableLiveData<NativeHandle?>()

    @JvmField
    val busy = MutableLiveData<Boolean>()

    @JvmField
    val ready = MutableLiveData<Boolean>()

    /**
     * Recomputed on every handle change through flagsOf; a null handle yields BooleanPair(false,
     * false) rather than null.
     */
    @JvmField
    val flags: LiveData<BooleanPair> = LiveDataMapper.map(handle) { mapFlags(it) }

    /**
     * busy and ready act as overrides for the two flag bits. For example, busy = true, ready unset
     * and flags = (false, true) merge to (true, true), and selectFlags passes that pair through
     * unchanged.
     */
    @JvmField
    val combined: LiveData<BooleanPair> = LiveDataCombinersKt.map(
        LiveDataCombinersKt.combine(busy, ready, flags) { b, r, f -> combineFlags(b, r, f) }
    ) { selectFlags(it) }

    /**
     * Compares rather than merges the same three sources. With busy = true, ready unset and flags
     * = (false, true), the first bit differs, so the value is true; while flags has no value, it
     * is false.
     */
    @JvmField
    val enabled: LiveData<Boolean> = LiveDataCombinersKt.combine(busy, ready, flags) { b, r, f -> pendingChangeOf(b, r, f) }

    /**
     * Each handle change is fed to resolveState together with this view model, so the result also
     * depends on the account's requirements at that moment.
     */
    @JvmField
    val uiState: LiveData<Tag2> = LiveDataCombinersKt.distinct(LiveDataMapper.map(handle) { resolveState(this, it) })

    @JvmField
    val titleKey: String

    @JvmField
    val hintText: String

    @JvmField
    val buttonText: String

    @JvmField
    val errorText: String

    @JvmField
    val infoText: String

    @JvmField
    val primaryLabel: String

    @JvmField
    val secondaryLabel: String

    @JvmField
    val detailText: String

    @JvmField
    val noticeText: String

    @JvmField
    val footerText: String

    /**
     * Runs before the properties declared after it, so the text fields are resolved once, before
     * accountStore, session and the state streams exist.
     */
    init {
        titleKey = StringPool.resolve(KeyTable.decode("", (Seeds.seed() xor 0x729a).toShort()))

        // toShort keeps only the low 16 bits and sign-extends them, so each derived key lies in
        // -32768..32767; for example, an xor result of 0x18000 becomes -32768.
        val hintBase = (SeedSource.seed() xor 0x6c31).toShort().toInt()
        val hintStep = (SeedSource.seed() xor 0x5242).toShort().toInt()
        // Each character is shifted down by index times hintStep xor hintBase, so the amount
        // removed changes with position rather than staying constant.
        hintText = StringPool.resolve(decodeEach("") { code, index -> code - (index * hintStep xor hintBase) })

        val buttonFirst = SeedSource2.seed()
        val buttonSecond = SeedSource2.seed()
        buttonText = StringPool.resolve(
            StringDecoder.decode("", (buttonFirst xor -4161).toShort(), (buttonSecond xor -23560).toShort())
        )

        val errorOffset = (SeedSource3.seed() xor 0x83bc).toShort().toInt()
        // The shift grows by one per character: position 0 subtracts errorOffset, and position 1
        // subtracts errorOffset + 1.
        errorText = StringPool.resolve(decodeEach("") { code, index -> code - (errorOffset + index) })

        val infoOffset = (SeedGenerator.seed() xor 0xdb7a).toShort().toInt()
        // Here the position is xor-ed with the offset and added, so the shift does not grow
        // monotonically with the index.
        infoText = StringPool.resolve(decodeEach("") { code, index -> (infoOffset xor index) + code })

        primaryLabel = StringPool.resolve(StringDecoder2.decode("", (SeedSource2.seed() xor -31838).toShort()))

        val secondaryFirst = SeedGenerator2.seed()
        val secondarySecond = SeedGenerator2.seed()
        secondaryLabel = StringPool.resolve(
            StringDecoder3.decode("", (secondaryFirst xor -19995).toShort(), (secondarySecond xor -5956).toShort())
        )

        val detailKey = (SeededRandom.seed() xor 0x29c3).toShort()
        val detailMask = SeededRandom.seed()
        detailText = StringPool.resolve(StringDecoder5.decode("", detailKey, (detailMask xor 14236).toShort()))

        val noticeOffset = (SeedGenerator.seed() xor 0xf5ac).toShort().toInt()
        // Subtracts twice the offset plus the index; dropping either offset term changes every
        // decoded character.
        noticeText = StringPool.resolve(decodeEach("") { code, index -> code - (noticeOffset + noticeOffset + index) })

        val footerOffset = (SeedGenerator2.seed() xor 0x8271).toShort().toInt()
        // Subtracts offset xor index from each code point, the inverse form of the addition used
        // for infoText.
        footerText = StringPool.resolve(decodeEach("") { code, index -> code - (footerOffset xor index) })
    }

    /**
     * Builds the entries that uiState exposes through Headers when the requirements are not met.
     * As a worked case, with count = 2, limit = 0 and useFlags = {ABC, DEF}, it adds the count
     * entry, skips the ABC entry, finds GHI missing and adds that entry, giving two entries. With
     * count = 1, limit = 1 and all five flags present, it returns an empty map. A key decoded
     * twice overwrites the earlier value but keeps its first insertion position.
     */
    private fun buildMap(source: NativeHandle, useFlags: EnumSet<FingerprintRequirement>): Map<String, String> {
        val count = source.getCount()
        val limit = source.getLimit()
        val map = LinkedHashMap<String, String>()

        // Count and limit are exclusive: the limit entry is added only when count is 1 or less.
        if (count > 1) {
            val keySeed = SeededRandom.seed()
            val key = StringPool.resolve(StringDecoder5.decodeWithKey("", (keySeed xor 0x7aec).toShort()))
            val base = (RandomSource2.seed() xor -6761).toShort().toInt()
            val extra = (RandomSource2.seed() xor 0xe12c).toShort().toInt()
            map[key] = StringPool.resolve(decodeEach("") { code, index -> base + index + code + extra })
        } else if (limit < 1) {
            val base = (RandomSource2.seed() xor -891).toShort().toInt()
            // The mask cycles through KeyTable.KEYS by index modulo its size; with four keys,
            // index 5 uses the key at position 1.
            val key = StringPool.resolve(decodeEach("") { code, index ->
                val mask = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
                ((base + base + index) xor mask) + code
            })
            val offset = (Seeds.seed() xor 0x4b7d).toShort().toInt()
            val step = (Seeds.seed() xor 0x77f7).toShort().toInt()
            map[key] = StringPool.resolve(decodeEach("") { code, index ->
                val mask = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
                code - (mask xor (index * step + offset))
            })
        }

        // Checked independently of the branch above, so this entry can sit alongside either of
        // those entries or neither.
        if (!useFlags.contains(FingerprintRequirement.ABC)) {
            val base = (SeedSource.seed() xor 0x999).toShort().toInt()
            val key = StringPool.resolve(decodeEach("") { code, index -> base + base + base + index + code })
            val offset = (SeedSource3.seed() xor -11050).toShort().toInt()
            val step = (SeedSource3.seed() xor -24959).toShort().toInt()
            map[key] = StringPool.resolve(decodeEach("") { code, index -> (index * step xor offset) + code })
        }

        // Only the first missing one of these three entries is added
        if (!useFlags.contains(FingerprintRequirement.DEF)) {
            val first = SeededRandom.seed()
            val second = SeededRandom.seed()
            // This entry always maps its key to an empty value.
            map[StringPool.resolve(StringDecoderC.decode("", (first xor 0x8c3).toShort(), (second xor 0x7df9).toShort()))] = ""
        } else if (!useFlags.contains(FingerprintRequirement.GHI)) {
            map[StringPool.resolve(StringDecoder5.decodeWithSeed("", (SeedSource2.seed() xor 0xa115).toShort()))] =
                StringPool.resolve(KeyTable.decode("", (SeedSource3.seed() xor 0xb0f0).toShort()))
        } else if (!useFlags.contains(FingerprintRequirement.JKL)) {
            val key = StringPool.resolve(
                StringDecoderC2.decode(
                    "",
                    (SeedGenerator.seed() xor 0xadaf).toShort(),
                    (SeedGenerator.seed() xor 0xbfaa).toShort()
                )
            )
            val base = (SeedGenerator2.seed() xor -27450).toShort().toInt()
            val offset = (SeedGenerator2.seed() xor 0xd3ee).toShort().toInt()
            map[key] = StringPool.resolve(decodeEach("") { code, index -> code - (base + index) + offset })
        }

        return map
    }

    /**
     * Returns null when no handle is set; otherwise it opens a session on the current handle with
     * these fixed arguments on every call.
     */
    fun getDetails(): FaceStepUpSession? = handle.value?.openSession(24, false, false)

    fun getEnabled(): LiveData<Boolean> = enabled

    fun getUiState(): LiveData<Tag2> = uiState

    fun getCombined(): LiveData<BooleanPair> = combined

    fun getTitleKey(): String = titleKey

    fun getHintText(): String = hintText

    fun getButtonText(): String = buttonText

    fun getErrorText(): String = errorText

    fun getInfoText(): String = infoText

    fun getPrimaryLabel(): String = primaryLabel

    fun getSecondaryLabel(): String = secondaryLabel

    fun getDetailText(): String = detailText

    fun getNoticeText(): String = noticeText

    fun getFooterText(): String = footerText

    fun setBusy(value: Boolean) {
        busy.value = value
    }

    fun setReady(value: Boolean) {
        ready.value = value
    }

    /**
     * The old handle is reset before being replaced, so passing the same handle again resets it
     * and then stores it. Passing null just clears the field after resetting the previous one.
     */
    fun startFlow(session: NativeHandle?) {
        handle.value?.reset()
        handle.value = session
    }

    /**
     * Resets whatever handle is current when the view model is cleared, which pairs with the reset
     * in startFlow so every stored handle is reset once it leaves the field.
     */
    override fun onCleared() {
        super.onCleared()
        handle.value?.reset()
    }

    /**
     * Unlike the hard cast on account, this safe cast yields null for another application type,
     * and session is then null too.
     */
    private val accountStore = (application as? BankIDApplication)?.account
    private val session = accountStore?.watcher

    // State lives in mutable — for private writes only
    private val state = MutableLiveData(ActionArgs.THREE)

    // Downstream: all distinct-until-changed where needed
    val stateData: LiveData<ActionArgs> = state.distinct()

    // Business data
    private val orientation: OrientationEnum? = session?.delegate
    /**
     * Without a watcher this falls back to a fresh MutableLiveData that nothing here writes, so
     * streams mapped from it do not emit from it.
     */
    private val isBusy: LiveData<Boolean> = session?.observeActive() ?: MutableLiveData()
    // The account's result store exists nowhere in this tree (README): kept as the first commit had it.
    // private val result: LiveData<State> = accountStore?.resultStore()?.result ?: MutableLiveData()
    // val successFlag: LiveData<Boolean> = result.map { it == State.OK }
    val progress: LiveData<Int> = stateData.map { state ->
        when (state) { ActionArgs.THREE -> ResourceIds.progressThree; else -> ResourceIds.progressDefault }
    }

    // Text that depends on the busy flag and the session's orientation
    val busyText: LiveData<String> = isBusy.map { busy ->
        when (orientation) {
            OrientationEnum.PORTRAIT -> StringPool.get(
                if (busy == true) {
                    val base = (AlphaKey.value() xor 25216).toShort().toInt()
                    // Sized to the encoded length, an upper bound on the number of code points;
                    // only the first index slots are passed to String.
                    val codePoints = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        val mask = KeyTable.values[index % KeyTable.values.size].toInt()
                        // Each code point is lowered by the cycling table value xor (base +
                        // index), then re-encoded with the same codec that read it.
                        codePoints[index] = codec.encode(codec.decode(c) - (mask xor (base + index)))
                        index++
                    }
                    String(codePoints, 0, index)
                } else {
                    EpsilonDecoder.decode(
                        "",
                        (EpsilonKey.value() xor -17125).toShort(),
                        (EpsilonKey.value() xor -7677).toShort()
                    )
                }
            )
            OrientationEnum.LANDSCAPE -> StringPool.get(
                if (busy == true) {
                    val base = (DeltaKey.value() xor -3126).toShort().toInt()
                    val codePoints = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        // Plain linear shift, with position 0 subtracting base and each following
                        // position one more.
                        codePoints[index] = codec.encode(codec.decode(c) - (base + index))
                        index++
                    }
                    String(codePoints, 0, index)
                } else {
                    val base = (BetaKey.value() xor 0x23c6).toShort().toInt()
                    val codePoints = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        // Adds base xor index instead of subtracting, so the direction of the
                        // shift differs from the busy branch.
                        codePoints[index] = codec.encode((base xor index) + codec.decode(c))
                        index++
                    }
                    String(codePoints, 0, index)
                }
            )
            else -> ""
        }
    }

    // Using map for enum mapping
    val label: LiveData<String> = stateData.map { state ->
        when (state) {
            ActionArgs.ONE -> {
                val offset = (GammaKey.value() xor -0x5cba).toShort().toInt()
                val shift = (GammaKey.value() xor -6921).toShort().toInt()
                val codePoints = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    // Subtracts offset + index and then adds shift, so the net change at position
                    // i is shift - offset - i.
                    codePoints[index] = codec.encode(codec.decode(c) - (offset + index) + shift)
                    index++
                }
                StringPool.get(String(codePoints, 0, index))
            }
            ActionArgs.TWO -> StringPool.get(
                DeltaDecoder.decode(
                    "",
                    (AlphaKey.value() xor 4155).toShort(),
                    (AlphaKey.value() xor 5870).toShort()
                )
            )
            ActionArgs.THREE -> {
                val base = (AlphaKey.value() xor 15288).toShort().toInt()
                val codePoints = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    // Subtracts three times base plus the index from each code point.
                    codePoints[index] = codec.encode(codec.decode(c) - (base + base + base + index))
                    index++
                }
                StringPool.get(String(codePoints, 0, index))
            }
        }
    }

    // Combine multiple sources
    val message: LiveData<String> = stateData.combine(isBusy) { state, busy ->
        when (state) {
            ActionArgs.ONE -> StringPool.get(
                EtaDecoder.decode(
                    "",
                    (EtaKey.value() xor 0x5fa9).toShort(),
                    (EtaKey.value() xor 0xf89).toShort()
                )
            )
            ActionArgs.TWO -> StringPool.get(
                if (busy == true) {
                    ZetaDecoder.decode("", (ZetaKey.value() xor -0x40ae).toShort())
                } else {
                    GammaDecoder.unmask("", (AlphaKey.value() xor 29077).toShort())
                }
            )
            ActionArgs.THREE -> StringPool.get(
                if (busy == true) {
                    val base = (DeltaKey.value() xor -1622).toShort().toInt()
                    val step = (DeltaKey.value() xor -0x4cbc).toShort().toInt()
                    val codePoints = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        val mask = KeyTable.values[index % KeyTable.values.size].toInt()
                        // Adds the table value xor (2·base + index·step), so step scales how fast
                        // the shift moves between positions.
                        codePoints[index] = codec.encode((mask xor (base + base + index * step)) + codec.decode(c))
                        index++
                    }
                    String(codePoints, 0, index)
                } else {
                    val base = (DeltaKey.value() xor -22348).toShort().toInt()
                    val codePoints = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val c = cursor.next()
                        val codec = CharCodec.of(c)
                        // Subtracts 2·base + index.
                        codePoints[index] = codec.encode(codec.decode(c) - (base + base + index))
                        index++
                    }
                    String(codePoints, 0, index)
                }
            )
            else -> ""
        }
    }

    /**
     * Exhaustive over the three states, like label, so each state yields a string run through
     * StringPool.
     */
    val description: LiveData<String> = stateData.map { state ->
        when (state) {
            ActionArgs.ONE -> StringPool.get(BetaDecoder.unmask("", (BetaKey.value() xor 0x6150).toShort()))
            ActionArgs.TWO -> {
                val base = (DeltaKey.value() xor -0x6917).toShort().toInt()
                val step = (DeltaKey.value() xor -6079).toShort().toInt()
                val codePoints = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val mask = KeyTable.values[index % KeyTable.values.size].toInt()
                    // Subtracts (index·step + base) xor the cycling table value, with the table
                    // wrapping by index modulo its size.
                    codePoints[index] = codec.encode(codec.decode(c) - ((index * step + base) xor mask))
                    index++
                }
                StringPool.get(String(codePoints, 0, index))
            }
            ActionArgs.THREE -> {
                val base = (ZetaKey.value() xor -0x239c).toShort().toInt()
                val codePoints = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val codec = CharCodec.of(c)
                    val mask = KeyTable.values[index % KeyTable.values.size].toInt()
                    codePoints[index] = codec.encode(((base + base + index) xor mask) + codec.decode(c))
                    index++
                }
                StringPool.get(String(codePoints, 0, index))
            }
        }
    }

    /**
     * THREE maps to null, so observers must accept a missing image.
     */
    val image: LiveData<Int?> = stateData.map { state ->
        when (state) {
            ActionArgs.ONE -> ResourceIds.imageOne
            ActionArgs.TWO -> ResourceIds.imageTwo
            else -> null
        }
    }

    /**
     * Resolved once during construction, after the earlier properties have been initialized.
     */
    val title: String = StringPool.get(
        AlphaDecoder.decode(
            "",
            (AlphaKey.value() xor 27070).toShort(),
            (AlphaKey.value() xor 0x730b).toShort()
        )
    )

    // Picked once, from the busy flag at construction time
    val subtitle: String = StringPool.get(
        if (isBusy.value == true) {
            BetaDecoder.decode(
                "",
                (AlphaKey.value() xor 0x2953).toShort(),
                (AlphaKey.value() xor 0x116a).toShort()
            )
        } else {
            GammaDecoder.decode("", (BetaKey.value() xor 0x1bc4).toShort())
        }
    )

    /**
     * Writes only the private state; observers see it through stateData and the streams derived
     * from it.
     */
    fun setState(newState: ActionArgs) {
        state.value = newState  // ActionArgs is non-null; no `if (!= null)` needed
    }

    companion object {
        const val MAX_FLAG_BITS = 8

        // Runs every character through its decoder, shifting the decoded value by the given rule
        private inline fun decodeEach(encoded: String, transform: (code: Int, index: Int) -> Int): String {
            val codes = IntArray(encoded.length)
            val cursor = StringCursor(encoded)
            var index = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val decoder = CharDecoder.of(ch)
                codes[index] = decoder.encode(transform(decoder.decode(ch), index))
                index++
            }
            return String(codes, 0, index)
        }

        @JvmStatic
        fun mapFlags(session: NativeHandle?): BooleanPair = flagsOf(session)

        @JvmStatic
        fun flagsOf(session: NativeHandle?): BooleanPair {
            val first = session != null && session.checkFlags(8, true, false)
            val second = session != null && session.checkFlags(16, true, false)
            return BooleanPair(first, second)
        }

        @JvmStatic
        fun hasPendingChange(firstOverride: Boolean?, secondOverride: Boolean?, current: BooleanPair?): Boolean {
            if (current == null) {
                return false
            }
            val firstChanged = firstOverride != null && firstOverride != current.first
            val secondChanged = secondOverride != null && secondOverride != current.second
            return firstChanged || secondChanged
        }

        @JvmStatic
        fun pendingChangeOf(firstOverride: Boolean?, secondOverride: Boolean?, current: BooleanPair?): Boolean =
            hasPendingChange(firstOverride, secondOverride, current)

        @JvmStatic
        fun mergeFlags(firstOverride: Boolean?, secondOverride: Boolean?, current: BooleanPair?): BooleanPair? {
            val first = firstOverride ?: current?.first
            val second = secondOverride ?: current?.second
            return if (first != null && second != null) BooleanPair(first, second) else null
        }

        @JvmStatic
        fun combineFlags(firstOverride: Boolean?, secondOverride: Boolean?, current: BooleanPair?): BooleanPair? =
            mergeFlags(firstOverride, secondOverride, current)

        @JvmStatic
        fun keepFlags(flags: BooleanPair?): BooleanPair? = flags

        @JvmStatic
        fun selectFlags(flags: BooleanPair?): BooleanPair? = keepFlags(flags)

        @JvmStatic
        fun buildState(viewModel: LoginViewModel, session: NativeHandle?): Tag2? {
            val checks: EnumSet<FingerprintRequirement> = viewModel.account?.fingerprintRequirements(viewModel.getApplication())
                ?: EnumSet.noneOf(FingerprintRequirement::class.java)
            val store = viewModel.account
            if (store != null && session != null) {
                // A session that meets the requirements yields NoOpKey; otherwise the unmet parts
                // are described by buildMap's entries wrapped in Headers.
                return if (store.meetsFingerprintRequirements(session, checks)) {
                    NoOpKey
                } else {
                    Headers(viewModel.buildMap(session, checks))
                }
            }
            return null
        }

        @JvmStatic
        fun resolveState(viewModel: LoginViewModel, session: NativeHandle?): Tag2? =
            buildState(viewModel, session)
    }
}
