/*
 * Backs an ID card screen with two kinds of data. One is a set of strings, each fixed at
 * construction by rebuilding a key from a seed-derived number and resolving it through Texts.get.
 * The other is a set of LiveData states derived from the current card's settings, a pending
 * NativeMessage and an error code. Actions forward to the card controller, which is fetched from
 * the account on every call. Their results come back through stepLiveData or errorCode, and
 * errorCode and the pending message together produce activation.
 */
package app.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.weltatro.bus.application.BankIDApplication
import com.weltatro.bus.idcard.IDCardSettings
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.steps.Step

import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch

class IdCardViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Captured once at construction. It is null when the application is not that subclass or when
     * the cast succeeds but the application's account is null; then every controller lookup yields
     * null and all actions silently do nothing.
     */
    private val account: Account? = (application as? BankIDApplication)?.account

    // Every text key below is decoded at runtime before it is resolved.
    val appName: String = run {
        // The seed is read twice, once here and once inline below, so the two keys come from
        // separate value() calls. toShort keeps only the low 16 bits, so xor with 0xffffd94f acts
        // like xor with 0xd94f.
        val seed = AppNameSeed.value()
        Texts.get(
            DualKeyDecoder.decode(
                "",
                (seed xor -27442).toShort(),
                (AppNameSeed.value() xor 0xffffd94f.toInt()).toShort()
            )
        )
    }
    val appVersion: String = run {
        // Both keys come from separate reads of the same seed. They differ only by the constant
        // each is xored with before being cut to 16 bits.
        val firstSeed = AppVersionSeed.value()
        val secondSeed = AppVersionSeed.value()
        Texts.get(
            PairKeyDecoder.decode(
                "",
                (firstSeed xor -28193).toShort(),
                (secondSeed xor -20696).toShort()
            )
        )
    }
    /**
     * These are plain copies of configuration constants taken when the view model is built.
     */
    val minBuild = ConfigConstants.DEFAULT_MIN
    val maxBuild = ConfigConstants.MAX_BUILD
    val timeoutSeconds = ConfigConstants.TIMEOUT
    val retryLimit = ConfigConstants.RETRY
    val extraLimit = ConfigConstants.EXTRA_LIMIT
    val deviceModel: String = run {
        // Decoding step: each code point becomes a codec offset and is shifted down by key plus
        // its position. Example: key 10, index 3, offset 50 gives 50 - 13 = 37, which fromOffset
        // maps back to a code point.
        val key = (AppVersionSeed.value() xor 0xffffa988.toInt()).toShort()
        val encoded = ""
        // The array is sized by UTF-16 length, which is never less than the number of code points
        // the cursor yields. Only the first index entries are filled, which is why the String is
        // built from 0 to index.
        val codePoints = IntArray(encoded.length)
        val cursor = CodePointCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            codePoints[index] = codec.fromOffset(codec.toOffset(codePoint) - (key + index))
            index++
        }
        Texts.get(String(codePoints, 0, index))
    }
    val deviceOs: String = run {
        // Here the shift is key xor position rather than a sum. Example: key 6, index 3 gives 5,
        // so offset 40 becomes 45.
        val key = (DeviceOsSeed.value() xor 21925).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = CodePointCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val offset = codec.toOffset(codePoint)
            codePoints[index] = codec.fromOffset((key.toInt() xor index) + offset)
            index++
        }
        Texts.get(String(codePoints, 0, index))
    }
    private val deviceId: String = run {
        val key = (DeviceIdSeed.value() xor -31651).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = CodePointCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val offset = codec.toOffset(codePoint)
            // The table key cycles with the position. With a four-entry table, index 5 reuses
            // entry 1, and it is mixed with key plus index before subtracting.
            val tableKey = ShortKeyTable.KEYS[index % ShortKeyTable.KEYS.size]
            codePoints[index] = codec.fromOffset(offset - ((key + index) xor tableKey.toInt()))
            index++
        }
        Texts.get(String(codePoints, 0, index))
    }
    private val platformName: String = run {
        // Two keys from the same seed. The net shift per position is key + index - shift, added to
        // the offset.
        val key = (PlatformSeed.value() xor 9984).toShort()
        val shift = (PlatformSeed.value() xor 0x62e6).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = CodePointCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val offset = codec.toOffset(codePoint)
            codePoints[index] = codec.fromOffset(key + index + offset - shift)
            index++
        }
        Texts.get(String(codePoints, 0, index))
    }
    private val deviceName: String = run {
        val seed = DeviceIdSeed.value()
        Texts.get(
            MaskDecoder.decodeWithPair(
                "",
                (seed xor -18368).toShort(),
                (DeviceIdSeed.value() xor 0xfffff90e.toInt()).toShort()
            )
        )
    }
    val platformVersion: String = run {
        // The key is counted twice in the shift, so offset 100 with key 20 at index 1 becomes 59.
        val key = (VersionSeed.value() xor 3053).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = CodePointCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val offset = codec.toOffset(codePoint)
            codePoints[index] = codec.fromOffset(offset - (key + key + index))
            index++
        }
        Texts.get(String(codePoints, 0, index))
    }
    val region: String = run {
        val key = (RegionSeed.value() xor -13489).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = CodePointCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // The shift is position xor key. For key 4, index 1 gives 5, so the result is offset -
            // 5.
            codePoints[index] = codec.fromOffset(codec.toOffset(codePoint) - (index xor key.toInt()))
            index++
        }
        Texts.get(String(codePoints, 0, index))
    }
    val locale: String = run {
        val seed = PlatformSeed.value()
        Texts.get(MaskDecoder.decodeWithKey("", (seed xor 3412).toShort()))
    }
    val countryCode: String = run {
        val key = (DeviceOsSeed.value() xor 11780).toShort()
        val shift = (DeviceOsSeed.value() xor 27598).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = CodePointCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val offset = codec.toOffset(codePoint)
            // Both keys and the position are added to the offset here, unlike cardRegion, where
            // shift is added but key is subtracted.
            codePoints[index] = codec.fromOffset(key + index + offset + shift)
            index++
        }
        Texts.get(String(codePoints, 0, index))
    }
    val language: String =
        Texts.get(SingleKeyDecoder.decode("", (RegionSeed.value() xor 0xffffb1f7.toInt()).toShort()))
    val encodedUrl: String = run {
        val key = (PlatformSeed.value() xor 6809).toShort()
        // The position is scaled by factor before key is added. Example: index 2, factor 3, key 1
        // gives 7; with a table key of 4, 4 xor 7 = 3 is subtracted from the offset.
        val factor = (PlatformSeed.value() xor 0x6915).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = CodePointCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val offset = codec.toOffset(codePoint)
            val tableKey = ShortKeyTable.KEYS[index % ShortKeyTable.KEYS.size]
            codePoints[index] = codec.fromOffset(offset - (tableKey.toInt() xor (index * factor + key)))
            index++
        }
        Texts.get(String(codePoints, 0, index))
    }
    val encodedKey: String = run {
        val key = (KeySeed.value() xor 0xffffb0be.toInt()).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = CodePointCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // The key is counted three times plus the position, all added to the offset.
            codePoints[index] = codec.fromOffset(key + key + key + index + codec.toOffset(codePoint))
            index++
        }
        Texts.get(String(codePoints, 0, index))
    }

    val cardLabel: String = run {
        val firstSeed = PlatformSeed.value()
        val secondSeed = PlatformSeed.value()
        Texts.get(
            PairKeyDecoder.decodeVariant(
                "",
                (firstSeed xor 1909).toShort(),
                (secondSeed xor 533).toShort()
            )
        )
    }
    val cardType: String = run {
        val firstSeed = AppVersionSeed.value()
        val secondSeed = AppVersionSeed.value()
        Texts.get(
            OffsetDecoder.decode(
                "",
                (firstSeed xor -18550).toShort(),
                (secondSeed xor -29342).toShort()
            )
        )
    }
    val cardNumber: String = run {
        // The shift is key + index, added. The same key subtracted would undo it.
        val key = (DeviceIdSeed.value() xor -3769).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = CodePointCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val offset = codec.toOffset(codePoint)
            codePoints[index] = codec.fromOffset(key + index + offset)
            index++
        }
        Texts.get(String(codePoints, 0, index))
    }
    val cardHolder: String = run {
        val key = (AppNameSeed.value() xor 0xffffa54b.toInt()).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = CodePointCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val offset = codec.toOffset(codePoint)
            // The key is counted three times plus the position, subtracted from the offset.
            codePoints[index] = codec.fromOffset(offset - (key + key + key + index))
            index++
        }
        Texts.get(String(codePoints, 0, index))
    }
    val cardIssuer: String = run {
        val firstSeed = DeviceIdSeed.value()
        val secondSeed = DeviceIdSeed.value()
        Texts.get(
            DualKeyDecoder.decode(
                "",
                (firstSeed xor -29234).toShort(),
                (secondSeed xor -9070).toShort()
            )
        )
    }
    val cardRegion: String = run {
        val key = (DeviceOsSeed.value() xor 10521).toShort()
        val shift = (DeviceOsSeed.value() xor 17863).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = CodePointCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Net shift per position is shift - key - index.
            codePoints[index] = codec.fromOffset(codec.toOffset(codePoint) - (key + index) + shift)
            index++
        }
        Texts.get(String(codePoints, 0, index))
    }
    val cardStatus: String = run {
        val seed = KeySeed.value()
        Texts.get(ShortKeyTable.decode("", (seed xor -12422).toShort()))
    }
    val cardFlag: String = run {
        val seed = AppVersionSeed.value()
        Texts.get(CharDecoder.decode("", (seed xor -28545).toShort()))
    }

    /**
     * Holds the message awaiting handling. Any replaced or cleared message gets process() called
     * first.
     */
    private val stepState = MutableLiveData<NativeMessage?>()
    private val errorCode = MutableLiveData<Int?>()

    val stepLiveData = MutableLiveData<Step?>(null)

    /**
     * Recomputed from the pending message and error code through toActivation, so an error code
     * outranks any message.
     */
    val activation: LiveData<CardSettingsState?> = LiveDataUtils.combine(stepState, errorCode) { state, code ->
        toActivation(state, code)
    }

    /**
     * Chosen once at construction. If no card controller exists then, this fallback is never
     * updated, and the states below stay derived from null settings.
     */
    private val cardSettings = activateHelper()?.settings ?: MutableLiveData<IDCardSettings?>(null)

    /**
     * True only when settings exist and report pending.
     */
    private val isCardReady: LiveData<Boolean> = cardSettings.map { settings ->
        hasPendingCard(settings)
    }
    /**
     * Despite its name, this maps card expiry: true only when the card's state is EXPIRED.
     */
    val showProgress: LiveData<Boolean> = cardSettings.map { settings ->
        isCardExpired(settings)
    }
    /**
     * Ready means pending and not expired.
     */
    val isReadyState: LiveData<Boolean> = LiveDataUtils.combine(isCardReady, showProgress) { ready, showed ->
        ready == true && showed == false
    }
    /**
     * Error means pending and expired; the second lambda parameter is the expiry flag.
     */
    val hasErrorState: LiveData<Boolean> = LiveDataUtils.combine(isCardReady, showProgress) { ready, cardReady ->
        ready == true && cardReady == true
    }

    private fun activateHelper(): IdCardController? {
        // Looked up on every call, so actions may reach a different controller than the one whose
        // settings were captured in cardSettings.
        return account?.currentCard()
    }

    private var photo: Bitmap? = null
    private var isRefreshing: Boolean = false

    fun activateOrRenewIDCard(location: Geolocation) {
        // Any failure passed to whenComplete is ignored. Only a ResultStep is published, and
        // postValue is used because completion may run on another thread.
        val future = activateHelper()?.activateOrRenew(location)
        future?.whenComplete { step, _ ->
            if (step is ResultStep) {
                stepLiveData.postValue(step)
            }
        }
    }

    fun resetPending() {
        // The current message is processed before being dropped, so activation falls back to null
        // once both values are cleared.
        stepState.value?.process()
        stepState.value = null
        errorCode.value = null
        // activateHelper()?.reset(): the controller has no reset (named nowhere in the tree)
    }

    fun replaceStepState(state: NativeMessage?) {
        // The outgoing message is processed before being replaced. setValue here requires the main
        // thread.
        stepState.value?.process()
        stepState.value = state
    }

    fun refreshStatus(location: Geolocation) {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared. The awaited
        // int lands in errorCode, where 1 and 2 select error states. A missing controller stores
        // null, which clears any error.
        viewModelScope.launch {
            errorCode.value = activateHelper()?.deactivateIDCard(location)?.await()
        }
    }

    fun updateLocation(location: Geolocation) {
        // The renewal result is not observed, so nothing here reflects its outcome.
        activateHelper()?.renew(location)
    }

    override fun onCleared() {
        super.onCleared()
        // Ensures a still-pending message is processed before the view model goes away.
        resetPending()
    }

    /**
     * A plain flag, not LiveData, so changes are not pushed to observers.
     */
    val isRefreshingNow: Boolean get() = isRefreshing

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
    }

    fun getPhoto(): Bitmap? {
        // A decoded bitmap is cached for later calls. Missing settings, a missing photo or bytes
        // BitmapFactory cannot decode leave photo null, and the decode is retried on the next
        // call.
        if (photo == null) {
            val bytes = activateHelper()?.settings?.value?.getPhoto()?.toBytes()
            photo = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        }
        return photo
    }

    fun settingsTitle(): String? {
        return activateHelper()?.settings?.value?.getTitle()
    }

    // Fills the decoded placeholder of the identity template with the name matching the card's identity kind.
    fun identityText(): String? {
        val kind = activateHelper()?.settings?.value?.getIdentityKind()
        // The placeholder is rebuilt like encodedUrl but without a factor: table key xor (key +
        // index) is subtracted from each offset.
        val key = (PlatformSeed.value() xor 0x4597).toShort()
        val encoded = ""
        val codePoints = IntArray(encoded.length)
        val cursor = CodePointCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val offset = codec.toOffset(codePoint)
            val tableKey = ShortKeyTable.KEYS[index % ShortKeyTable.KEYS.size]
            codePoints[index] = codec.fromOffset(offset - (tableKey.toInt() xor (key + index)))
            index++
        }
        val placeholder = String(codePoints, 0, index)
        // The deviceId text serves as the template for both identity kinds; only the inserted name
        // differs. Any other kind, or missing settings, yields null.
        return when (kind) {
            IdentityKind.PLATFORM -> TextTemplate.replace(deviceId, placeholder, platformName)
            IdentityKind.DEVICE -> TextTemplate.replace(deviceId, placeholder, deviceName)
            else -> null
        }
    }

    private companion object {
        fun isCardExpired(card: IDCardSettings?): Boolean {
            // Null settings give false, since a null state never equals EXPIRED.
            return card?.getState() == CardState.EXPIRED
        }

        fun hasPendingCard(card: IDCardSettings?): Boolean {
            return card != null && card.isPending()
        }

        fun toActivation(state: NativeMessage?, code: Int?): CardSettingsState? {
            // Order matters: code 1 or 2 wins over a message, and any other code, including null,
            // defers to the message or yields null.
            return when {
                code == 1 -> ConnectionErrorState
                code == 2 -> GenericErrorState
                state != null -> MessageState(state)
                else -> null
            }
        }
    }
}
