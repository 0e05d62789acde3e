/*
 * Holds the state of a card-scanning screen built from the account's current challenge. At
 * construction it reads the challenge once into read-only properties, and it builds several texts
 * through decode helpers passed to PropertyLoader.load. Message, step and rect are exposed as
 * LiveData over private mutable holders. Properties start in declaration order, so the init block
 * can only use values declared above it. setMessage, clearMessage and onCleared release the held
 * native message, and onCleared also recycles the bitmap.
 */
package app.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weltatro.bus.application.BankIDApplication
import com.weltatro.cava.IDCardPresentationChallenge
import java.io.IOException
import kotlinx.coroutines.launch

/**
 * When the application is not the expected subclass, account is null, and every challenge-derived
 * value falls back to null, an empty default or 0.
 */
class ScanViewModel @Throws(IOException::class) constructor(application: Application) : BaseViewModel(application) {
    val application: Application = application
    /**
     * The safe cast returns null instead of throwing, and every later use goes through ?. so a
     * missing account disables the calls.
     */
    private val account = (application as? BankIDApplication)?.getAccount()
    /**
     * This is null exactly when account is null, so closeChallenge always has a factory when it
     * reaches cancelChallenge.
     */
    val contextFactory = account?.let { EventContextFactory.create(it) }
    /**
     * Only setMessage and clearMessage write this, and each releases the previous value first.
     */
    private val messageData = MutableLiveData<NativeMessage?>()
    val message: LiveData<NativeMessage?> = messageData
    /**
     * It starts at DEFAULT, and no method in this class changes it.
     */
    private val mutableStep = MutableLiveData(ModeEnum.DEFAULT)
    val step: LiveData<ModeEnum> = mutableStep
    private val mutableRect = MutableLiveData<Rect?>()
    val rect: LiveData<Rect?> = mutableRect
    val label: String = PropertyLoader.load(DigestHelper.decodeString("", run {
        val i = SeedSource.next()
        ((((-12104).inv() and i) or (i.inv() and 0x2f47.inv()))).toShort()
    }, run { val i = SeedSource.next(); 
        ((i xor 0xffff82a9.toInt())).toShort() }))
    /**
     * This is read once, so the fields below do not follow later changes; addBalls reads the
     * challenge again instead.
     */
    private val challenge = account?.getChallenge()
    val ready: Boolean? = challenge?.isReady()
    private val titlePrefix: String = challenge?.getTitle() ?: ""
    private val titleSuffix: String = challenge?.getDescription() ?: ""
    private val challengeId: String = challenge?.getChallengeId() ?: ""
    val challengePair: StringPair2 = StringPair2.fromKey(challengeId)

    /**
     * The getter runs on every access and draws a new KeySource value each time; init reads it
     * twice.
     */
    val fullTitle: String
        get() = joinWithSeparator(titlePrefix, StringCrypt.decodeWithKey("", run {
            val i = KeySource.next()
            (((21079).inv() and i) or (i.inv() and 0x5257)).toShort()
        }), titleSuffix)

    private val idText: String = challenge?.getResId()?.toString() ?: ""
    /**
     * The second element joins two decoded pieces with idText.
     */
    val pair: StringPair2 = StringPair2(idText, joinStrings(
        PropertyLoader.load(StringCrypt.decodeLegacy("", (Seeds.next() xor 0xffffd446.toInt()).toShort())),
        ProcessUtils.decode("", (RandomSource2.next() xor 0x4f15).toShort()),
        idText
    ))
    /**
     * This is null when there is no image or the bytes cannot be decoded, and onCleared recycles
     * it.
     */
    val bitmap: Bitmap? = challenge?.getImage()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    /**
     * A null count makes tryAttempt return false.
     */
    val countRaw = challenge?.getCount()
    val titleData = challenge?.getTitleData()
    val progress = challenge?.getProgress()
    val selected: Int = challenge?.getSelected() ?: 0

    // Each text below is rebuilt code point by code point from its encoded form.
    val heading: String = run {
        val seed = KeySource.next()
        // The short result widens back to Int in the per-index arithmetic below.
        val base = ((seed or 0x66d5) and (seed.inv() or 26325.inv())).toShort()
        // The array is sized by the char count, and code points never outnumber chars, so it is
        // large enough; index ends at the code-point count.
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.decode(codePoint)
            // The key cycles through the table by index; with 3 keys, index 4 uses keys[1].
            val key = StringCrypt.keys[index % StringCrypt.keys.size].toInt()
            codes[index] = codec.encode(value - (key xor (base + index)))
            index++
        }
        // Only the first index entries are used, so any unused slots are ignored.
        PropertyLoader.load(String(codes, 0, index))
    }

    val detail: String = run {
        val seed = RandomSource2.next()
        val base = ((seed or 0x3bba) and (seed.inv() or 15290.inv())).toShort()
        val offset = (RandomSource2.next() xor 0x7de4).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.decode(codePoint)
            // There is no key table here; index 2 adds base + 2 - offset to the decoded value.
            codes[index] = codec.encode(base + index + value - offset)
            index++
        }
        PropertyLoader.load(String(codes, 0, index))
    }

    val subtitle: String = run {
        val baseSeed = SeedGenerator.next()
        val base = ((baseSeed or 0xffffa3e6.toInt()) and (baseSeed.inv() or (-23578).inv())).toShort()
        val strideSeed = SeedGenerator.next()
        val stride = ((strideSeed or 0xffffbbfd.toInt()) and (strideSeed.inv() or (-17411).inv())).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.decode(codePoint)
            val key = StringCrypt.keys[index % StringCrypt.keys.size].toInt()
            // The mask grows linearly: at index 3 it is 2*base + 3*stride, in Int arithmetic.
            val mask = base + base + index * stride
            codes[index] = codec.encode((key xor mask) + value)
            index++
        }
        PropertyLoader.load(String(codes, 0, index))
    }

    /**
     * Both are declared without initializers, so the init block must assign each one exactly once.
     */
    val endpoint: String
    val returnUrl: String

    /**
     * This runs after every property above it, so fullTitle sees titlePrefix and titleSuffix
     * already set; declaring those below this block would make the getter read them unassigned.
     */
    init {
        val prefix = PropertyLoader.load(StringCrypt.decodeAlt("", run {
            val i = SeededRandom.next()
            (((i or 0xffffd384.toInt()) and (i.inv() or (-11388).inv()))).toShort() }))
        val title = fullTitle
        // The same separator joins both URLs.
        val separator = CryptoUtil.decodeString("", run {
            val i = PcgRandom.next()
            (((i and (-26549).inv()) or (i.inv() and 0x67b4.inv()))).toShort() })
        endpoint = joinStrings(prefix, separator, title)
        returnUrl = joinStrings(
            PropertyLoader.load(ZipEntryVerifier.decodeValue("", run {
                val i = SeededRandom.next()
                (((i or 0xfffff72c.toInt()) and (i.inv() or (-2260).inv()))).toShort() })),
            separator,
            fullTitle)
    }

    val serverUrl: String = PropertyLoader.load(ReflectionUtils2.decode("", run {
        val i = SeededRandom.next()
        ((((i and (-9005).inv()) or (i.inv() and 0x232c.inv())))).toShort()
    }, run {
        val i = SeededRandom.next()
        ((((i and (-20321).inv()) or (i.inv() and 0x4f60.inv())))).toShort()
    }))

    val footer: String = run {
        val seed = PcgRandom.next()
        val base = ((seed or 0xfffff578.toInt()) and (seed.inv() or (-2696).inv())).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.decode(codePoint)
            val key = StringCrypt.keys[index % StringCrypt.keys.size].toInt()
            // This is like subtitle with a stride of 1: the key is XORed with 2*base + index.
            codes[index] = codec.encode((key xor (base + base + index)) + value)
            index++
        }
        PropertyLoader.load(String(codes, 0, index))
    }
    val tokenText: String = PropertyLoader.load(CryptoUtils.decodeString("",
        (run { val i = SeedSource.next(); (i xor 0xfffff6c4.toInt()).toShort() }),
        run { val i = SeedSource.next(); (((i and (-20015).inv()) or (i.inv() and 0x4e2e.inv()))).toShort() }))
    /**
     * If resIdA equals resIdB, mapOf keeps only the second entry.
     */
    val labels: Map<Int, LabelConfig> = run {
        val titleSeed = RandomSource2.next()
        val firstTitle = PropertyLoader.load(RuntimeChecks.decode("",
            (((19931).inv() and titleSeed) or (titleSeed.inv() and 0x4ddb)).toShort()))
        val mask = (RandomSource2.next() xor 0x4a56).toShort()
        val strideSeed = RandomSource2.next()
        val stride = (((27846).inv() and strideSeed) or (strideSeed.inv() and 0x6cc6)).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val value = codec.decode(codePoint)
            // At index 2 the offset is (2*stride) xor mask, added to the decoded value.
            codes[index] = codec.encode(((index * stride) xor mask.toInt()) + value)
            index++
        }
        val firstText = PropertyLoader.load(String(codes, 0, index))
        val first = ResourceIds33.resIdA to LabelConfig(ConfigConstants.CONFIG_A, firstTitle, firstText, ActivityRoute.ROUTE_A)
        val secondTitle = PropertyLoader.load(RuntimeChecks.decodeString(
            "", run { val i = SeedGenerator.next(); ((0xffff861b.toInt() or i) and (i.inv() or (-31205).inv())).toShort() },
              run { val i = SeedGenerator.next(); ((0xffffaf61.toInt() or i) and (i.inv() or (-20639).inv())).toShort() }))
        val secondText = PropertyLoader.load(ZipEntryVerifier.decryptString("", run { val i = PcgRandom.next(); ((i xor 0xffffb5e0.toInt())).toShort() }))
        val second = ResourceIds33.resIdB to LabelConfig(ConfigConstants.CONFIG_B, secondTitle, secondText, ActivityRoute.ROUTE_B)
        mapOf(first, second)
    }

    /**
     * LiveData.value must be set on the main thread, so call this only from there.
     */
    fun setMessage(message: NativeMessage) { messageData.value?.release(); messageData.value = message }
    fun clearMessage() { messageData.value?.release(); messageData.value = null }

    /**
     * After this, the message is released and the bitmap must not be drawn.
     */
    override fun onCleared() { super.onCleared(); clearMessage(); bitmap?.recycle() }

    /**
     * The coroutine runs in viewModelScope and is cancelled once the view model is cleared.
     */
    fun closeChallenge() { viewModelScope.launch { account?.cancelChallenge(contextFactory?.create()) } }
    fun setRect(rect: Rect) { mutableRect.value = rect }

    /**
     * Unlike the cached fields, this asks the account for its current challenge at call time.
     */
    fun addBalls(list: ArrayList<IDCardPresentationChallenge.Ball>, seed: Int, touched: Int) { account?.getChallenge()?.fillBalls(list, seed, touched) }

    /**
     * The hard cast is reached only when countRaw is non-null, which needs a non-null account,
     * which needs the application to be that subclass. An attempt is recorded only when check
     * returns true, and that result is returned.
     */
    fun tryAttempt(): Boolean {
        val count = countRaw ?: return false
        val counter = (application as BankIDApplication).getAttemptCounter()
        return counter.check(count).also { if (it) counter.record(count) }
    }
}
