/*
 * Wraps an order challenge handle that arrives as the obj of an Android Message and forwards
 * almost every query and action to external native functions declared below. The constructor reads
 * the handle once, builds a NativeWrapper from a second native object and turns a native index
 * array into ChallengeType entries. Methods that start work either return a CompletableFuture,
 * which the suspend overrides await, or post a ChallengeEvent before calling native code. Some
 * methods skip the native call when there is no handle, while others pass a null handle straight
 * through to native code.
 */
package app.ui

import android.os.Message

import com.weltatro.bus.annotations.OpenForTesting
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.BisaIdentityObserver
import com.weltatro.cava.NativeObject
import com.weltatro.cava.orderdetails.MultiTransaction
import com.weltatro.cava.orderdetails.SingleTransaction
import com.weltatro.cava.steps.Step

import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.future.await

/**
 * Implements CameraController on top of the native handle, and keeps no mutable Kotlin state after
 * construction.
 */
@OpenForTesting
class OrderChallenge(message: Message) : CameraController {
    /**
     * Null when message.obj is not a NativeObject, and it stays null for the life of the object,
     * so every null-guarded method below then does nothing or returns its fallback.
     */
    private val nativeObject: NativeObject?
    private val wrapper: NativeWrapper
    /**
     * Null when there is no handle or when the native lookup returns no array.
     */
    private val types: List<ChallengeType>?
    val accountType: AccountType = AccountType.DEFAULT

    init {
        nativeObject = message.obj as? NativeObject
        // The safe cast means a native result that is not a NativeObject reaches NativeWrapper as
        // null rather than failing.
        val orderState = nativeObject?.let { `_᫄`(it) } as? NativeObject
        wrapper = NativeWrapper(orderState)
        // Each native int is used as an ordinal, so [0, 2] becomes the first and third
        // ChallengeType entries, and an index outside the enum's range throws
        // ArrayIndexOutOfBoundsException here in the constructor.
        types = nativeObject?.let { `_᫂`(it) }?.map { ChallengeType.values()[it] }
    }

    /**
     * Returns the accountType property, which is a val fixed at AccountType.DEFAULT.
     */
    override fun getChallengeTypes(): AccountType {
        return accountType
    }

    override fun getTypes(): List<ChallengeType>? {
        return types
    }

    /**
     * The CANCEL event is posted before the native cancel starts, and when there is no handle
     * neither happens and the caller gets null.
     */
    fun cancel(): CompletableFuture<Int>? {
        nativeObject?.let {
            post(ChallengeEvent.CANCEL, this)
            return CavaOrderChallengeJNI_Cancel(it)
        }
        return null
    }

    /**
     * Unlike cancel, this passes the handle even when it is null.
     */
    fun confirmCallInitiator(): CompletableFuture<Int> {
        return CavaOrderChallengeJNI_ConfirmCallInitiator(nativeObject)
    }

    /**
     * The geolocation is not used, and a missing handle makes the await skip so the call returns
     * at once.
     */
    override suspend fun cancel(geolocation: Geolocation?) {
        cancel()?.await()
    }

    override suspend fun validateMRTD(
        nfcHandle: SelectorSink?,
        request: NativeRequest?,
        geolocation: Geolocation?
    ): Int? {
        val handle = nativeObject
        // All three inputs must be present, and the is-check smart-casts nfcHandle so its native
        // object can be read; geolocation is not passed on.
        if (handle != null && request != null && nfcHandle is NativeHandle) {
            return CavaOrderChallengeJNI_ValidateMRTDForIdentity(
                handle,
                nfcHandle.getNativeObject(),
                request.getNativeObject()
            )?.await()
        }
        return null
    }

    /**
     * Posts START and then hands the request, code and flag to native code, returning nothing;
     * with no handle no event is posted.
     */
    fun validateMCA(request: NativeRequest?, code: String?, geolocation: Geolocation?, flagged: Boolean) {
        nativeObject?.let {
            post(ChallengeEvent.START, this)
            `ࡣࡡ᫅`(it, request?.getNativeObject(), code, geolocation, flagged)
        }
    }

    /**
     * Same pattern as validateMCA, but posts VALIDATE and sends no code.
     */
    fun validateConsentCollection(request: NativeRequest?, geolocation: Geolocation?, flagged: Boolean) {
        nativeObject?.let {
            post(ChallengeEvent.VALIDATE, this)
            `_ࡡ᫅_2`(it, request?.getNativeObject(), geolocation, flagged)
        }
    }

    fun setIdentityObserver(observer: BisaIdentityObserver?) {
        `_ᫌࡡ᫅`(nativeObject, observer)
    }

    /**
     * A missing handle or request yields 0, which callers cannot tell apart from a native result
     * of 0.
     */
    fun checkRequest(request: NativeRequest?): Int {
        val handle = nativeObject
        return if (handle != null && request != null) `_ࡡ᫅_4`(handle, request.getNativeObject()) else 0
    }

    // Kind 1 needs a non-empty text, kinds 2 to 5 are always ready.
    fun isReady(): Boolean {
        // Any kind other than 1 to 5, such as 0 or 6, counts as not ready.
        return when (getKind()) {
            1 -> !getText().isNullOrEmpty()
            2, 3, 4, 5 -> true
            else -> false
        }
    }

    fun isDate(): Boolean {
        // A null category or subcategory never equals the Int literals, so this is false when
        // there is no handle.
        return getCategory() == 3 && getSubcategory() == 1
    }

    fun isIdle(): Boolean {
        // Status 1 is the pending value used by isPendingStatus, so no status is both idle and
        // pending.
        val status = getStatus()
        return status == 0 || status == 3
    }

    fun isPending(): Boolean {
        return isPendingStatus(getStatus())
    }

    fun hasErrorFlag(): Boolean {
        return `_᫉`(nativeObject)
    }

    fun isEnabled(): Boolean {
        return `ࡥࡡ᫅`(nativeObject)
    }

    /**
     * Native result 0 counts as success, and a missing handle counts as failure.
     */
    override fun isSuccessful(): Boolean {
        val handle = nativeObject
        return handle != null && `ࡡ`(handle) == 0
    }

    /**
     * Returns null without a native call when there is no handle.
     */
    override fun getCategory(): Int? {
        return nativeObject?.let { ___43(it) }
    }

    override fun getSubcategory(): Int? {
        return nativeObject?.let { `_᫏`(it) }
    }

    override fun getPayload(): ByteArray? {
        return `_᫜`(nativeObject)
    }

    override fun setRetryable(flagged: Boolean) {
        `ࡠࡡ᫅`(nativeObject, flagged)
    }

    override fun setFlag(flagged: Boolean) {
        `_ᫌ`(nativeObject, flagged)
    }

    override fun setModeFlag(flagged: Boolean) {
        `_᫄ࡡ᫅`(nativeObject, flagged)
    }

    /**
     * These getters and setters pass the handle to native code even when it is null.
     */
    fun getStatus(): Int {
        return `ࡩࡡ᫅`(nativeObject)
    }

    fun getKind(): Int {
        return `_᫅ࡡ᫅`(nativeObject)
    }

    fun getLevel(): Int {
        return `ࡡࡡ᫅`(nativeObject)
    }

    fun getMode(): Int {
        return `_᫋ࡡ᫅`(nativeObject)
    }

    fun getState(): Int {
        return `_ࡡ᫅`(nativeObject)
    }

    fun getRetryCount(): Int {
        return `_ᫎࡡ᫅`(nativeObject)
    }

    fun getCount(): Int {
        return `_᫁ࡡ᫅`(nativeObject)
    }

    fun getText(): String? {
        return `_᫆ࡡ᫅`(nativeObject)
    }

    fun getTitle(): String {
        return `ࡱࡡ᫅`(nativeObject)
    }

    fun getDescription(): String? {
        return `ࡰࡡ᫅`(nativeObject)
    }

    fun getDisplayText(): String? {
        val handle = nativeObject
        // The argument comes from a static method looked up by reflection.
        val method = Class.forName("").getDeclaredMethod("")
        val value = try {
            method.isAccessible = true
            method.invoke(null)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        return `_᫕ࡡ᫅`(handle, value as Int)
    }

    fun getStep(): Step? {
        return `ࡨࡡ᫅`(nativeObject)
    }

    fun getSingleTransaction(): SingleTransaction? {
        return `ࡠ`(nativeObject)
    }

    fun getMultiTransaction(): MultiTransaction? {
        return ___44(nativeObject)
    }

    fun getWrapper(): NativeWrapper {
        return wrapper
    }

    /**
     * Wraps the native result only when it is a NativeObject, and otherwise returns null.
     */
    fun getInfo(): ChallengeInfo? {
        val info = `_᫂ࡡ᫅`(nativeObject) as? NativeObject
        return if (info != null) ChallengeInfo(info) else null
    }

    /**
     * Passes a possibly null handle, unlike acknowledge, resume and reset, which skip the call
     * when there is no handle.
     */
    fun start() {
        `_ࡡ᫅_5`(nativeObject)
    }

    /**
     * The native Int result is discarded, as it is in resume and reset.
     */
    fun acknowledge() {
        nativeObject?.let { `ࡧࡡ᫅`(it) }
    }

    fun resume() {
        nativeObject?.let { `_᫋`(it) }
    }

    fun reset() {
        nativeObject?.let { `_᫊`(it) }
    }

    /**
     * Each external function takes the order challenge handle as its first argument and is bound
     * to a native implementation at run time.
     */
    private external fun CavaOrderChallengeJNI_ValidateMRTDForIdentity(
        orderChallengeHandle: NativeObject?,
        handle: NativeObject?,
        readerPtr: NativeObject?
    ): CompletableFuture<Int>?

    external fun CavaOrderChallengeJNI_Cancel(orderChallenge: NativeObject): CompletableFuture<Int>

    external fun CavaOrderChallengeJNI_ConfirmCallInitiator(orderChallenge: NativeObject?): CompletableFuture<Int>

    private external fun `ࡠ`(orderChallengeHandle: NativeObject?): SingleTransaction?

    private external fun ___44(orderChallengeHandle: NativeObject?): MultiTransaction?

    private external fun `_᫄`(orderChallengeHandle: NativeObject): Any?

    private external fun `_ᫌ`(orderChallengeHandle: NativeObject?, flagged: Boolean): Int

    external fun `ࡠࡡ᫅`(orderChallengeHandle: NativeObject?, flagged: Boolean): Int

    external fun `ࡡࡡ᫅`(orderChallengeHandle: NativeObject?): Int

    external fun `ࡣࡡ᫅`(
        orderChallengeHandle: NativeObject?,
        codeReaderPtr: NativeObject?,
        otpCode: String?,
        geolocation: Geolocation?,
        flagged: Boolean
    )

    external fun `ࡥࡡ᫅`(orderChallengeHandle: NativeObject?): Boolean

    external fun `ࡧࡡ᫅`(orderChallengeHandle: NativeObject?): Int

    external fun `ࡨࡡ᫅`(orderChallengeHandle: NativeObject?): Step?

    external fun `ࡩࡡ᫅`(orderChallengeHandle: NativeObject?): Int

    external fun `_ࡡ᫅`(orderChallengeHandle: NativeObject?): Int

    external fun `_ࡡ᫅_2`(
        orderChallengeHandle: NativeObject?,
        ncaction: NativeObject?,
        numberItem: Geolocation?,
        flag: Boolean
    )

    external fun `_ࡡ᫅_4`(orderChallengeHandle: NativeObject?, request: NativeObject?): Int

    external fun `_ࡡ᫅_5`(orderChallengeHandle: NativeObject?)

    external fun `ࡰࡡ᫅`(orderChallengeHandle: NativeObject?): String?

    external fun `ࡱࡡ᫅`(orderChallengeHandle: NativeObject?): String

    external fun `_᫁ࡡ᫅`(orderChallengeHandle: NativeObject?): Int

    external fun `_᫂ࡡ᫅`(orderChallengeHandle: NativeObject?): Any?

    external fun `_᫄ࡡ᫅`(orderChallengeHandle: NativeObject?, flagged: Boolean): Int

    external fun `_᫅ࡡ᫅`(orderChallengeHandle: NativeObject?): Int

    external fun `_᫆ࡡ᫅`(orderChallengeHandle: NativeObject?): String?

    external fun `_᫋ࡡ᫅`(orderChallengeHandle: NativeObject?): Int

    external fun `_ᫌࡡ᫅`(orderChallengeHandle: NativeObject?, observer: BisaIdentityObserver?): Int

    external fun `_ᫎࡡ᫅`(orderChallengeHandle: NativeObject?): Int

    external fun `_᫕ࡡ᫅`(orderChallengeHandle: NativeObject?, states: Int): String?

    companion object {
        // Of these constants, only CODE_2, CODE_3 and CODE_5 are read in this class, by
        // isKnownStatus and isPendingStatus.
        const val CODE_6 = 3
        const val CODE_33 = 8
        const val CODE_37 = 2
        const val CODE_41 = 2
        const val CODE_8 = 9
        const val CODE_9 = 15
        const val CODE_10 = 13
        const val CODE_11 = 2
        const val CODE_12 = 14
        const val CODE_13 = 6
        const val CODE_14 = 5
        const val CODE_43 = 0
        const val CODE_31 = 4
        const val CODE_16 = 11
        const val CODE_17 = 4
        const val CODE_18 = 1
        const val CODE_19 = 3
        const val CODE_20 = 2
        const val CODE_21 = 2
        const val CODE_22 = 1
        const val CODE_23 = 7
        const val CODE_24 = 2
        const val CODE_25 = 1
        const val CODE_26 = 1
        const val CODE_27 = 5
        const val CODE_28 = 1
        const val CODE_7 = 1
        const val CODE_29 = 0
        const val CODE_30 = 0
        const val CODE_32 = 0
        const val CODE_5 = 1
        const val CODE_45 = 3
        const val CODE_47 = 12
        const val CODE_4 = 0
        const val CODE_49 = 3
        const val CODE_50 = 10
        const val CODE_1 = 2
        const val CODE_3 = 16
        const val CODE_2 = 0
        const val CODE_15 = 0
        const val CODE_51 = 4

        // @JvmStatic makes these companion externals static on the class, which is the form the
        // native side must bind to.
        @JvmStatic
        external fun `ࡡ`(orderChallengeHandle: NativeObject): Int

        @JvmStatic
        external fun ___43(orderChallengeHandle: NativeObject): Int

        @JvmStatic
        external fun `_᫂`(orderChallengeHandle: NativeObject): IntArray?

        @JvmStatic
        external fun `_᫉`(orderChallengeHandle: NativeObject?): Boolean

        @JvmStatic
        external fun `_᫊`(orderChallengeHandle: NativeObject): Int

        @JvmStatic
        external fun `_᫋`(orderChallengeHandle: NativeObject): Int

        @JvmStatic
        external fun `_᫏`(orderChallengeHandle: NativeObject): Int

        @JvmStatic
        external fun `_᫜`(orderChallengeHandle: NativeObject?): ByteArray?

        @JvmStatic
        fun isKnownStatus(status: Int): Boolean {
            // The range is inclusive from 0 to 16, so 16 is known while 17 and -1 are not.
            return status in CODE_2..CODE_3
        }

        @JvmStatic
        fun statusName(status: Int): String {
            // Gives only the decimal form, so status 5 becomes "5".
            return status.toString()
        }

        @JvmStatic
        fun isPendingStatus(status: Int): Boolean {
            // Only status 1 is pending, and isPending applies this to getStatus.
            return status == CODE_5
        }
    }
}
