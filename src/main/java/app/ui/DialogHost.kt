/*
 * Keeps one dialog, a request status and the hash code of the last bound activity, and routes
 * every public accessor through the private dispatch method with a fixed operation code.
 * Subclasses supply the class names, dialog content, source, mode and tag. One dispatch branch
 * resolves a method by reflection and calls it on the activity once per name from classNames(),
 * pairing the names with the int results in a StringIndexMap. Binding must come before belongsTo
 * or isDismissed can report a match.
 */
package app.ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import java.lang.reflect.InvocationTargetException

/**
 * Base class that keeps one dialog, a request status and the hash code of the
 * activity it was last bound to.
 */
abstract class DialogHost(private val tag: Int) {

    /**
     * Hash code of the bound activity, or null when unbound; only the hash is kept, not the
     * activity itself.
     */
    private var hostHash: Int? = null

    private var dialog: AlertDialog? = null

    private var status: RequestStatus = RequestStatus.Unset

    /**
     * The branch is picked by the remainder of operation divided by a constant xor-ed with
     * SlotStore.currentSlot(), so the fixed codes used by the public methods only reach their
     * intended branches while that slot value stays matched to them.
     */
    private fun dispatch(operation: Int, vararg args: Any?): Any? = when (operation % (0x866613cd.toInt() xor SlotStore.currentSlot())) {
        1 -> {
        val activity = args[0] as Activity?
        // Calls a reflectively resolved method of the activity once per name and collects its int results.
        val loaded = if (activity != null) {
                classNames().map { className ->
                    val key = (SeedGenerator.nextSeed() xor 0xffffceeb.toInt()).toShort()
                    val encoded = ""
                    val decoded = IntArray(encoded.length)
                    val reader = CodePointReader(encoded)
                    var length = 0
                    // Each code point is shifted through its CharMapper by the key xor its
                    // position, and the results fill decoded from index zero.
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val mapper = CharMapper.of(codePoint)
                        decoded[length] = mapper.fromValue((key.toInt() xor length) + mapper.toValue(codePoint))
                        length++
                    }
                    val cls = Class.forName(String(decoded, 0, length))
                    val parameterType = Class.forName(CryptoUtils.decode("", (SeedSource.nextSeed() xor 0x29bb).inv().toShort()))
                    val nameKey = (SeedGenerator2.seedValue() xor 0x2025).toShort()
                    val getter = cls.getMethod(CacheUtils.decodeWithOffset("", nameKey, (SeedGenerator2.seedValue() xor 572).toShort()), parameterType)
                    val result: Any? = try {
                                    getter.isAccessible = true
                                    getter.invoke(activity, *arrayOf<Any?>(className))
                                } catch (e: InvocationTargetException) {
                                    // Unwraps the reflective wrapper so callers see the invoked
                                    // method's own exception.
                                    throw e.cause!!
                                }
                    // A result that is not an Int throws ClassCastException here.
                    result as Int
                }
            } else {
                emptyList<Int>()
            }
        StringIndexMap(classNames(), loaded)
        }
        2 -> hostHash != null
        5 -> dialog
        8 -> tag
        10 -> status
        // Matches by hash code only, so an unbound host (null hash) never matches.
        11 -> hostHash == (args[0] as Activity).hashCode()
        // Goes through the open isDone, so a subclass override changes this branch's result too.
        12 -> isDone(getLock(args[0] as Activity?))
        13 -> (args[0] as StringIndexMap).allZero(classNames())
        14 -> {
        val activity = args[0] as Activity?
        hostHash = if (activity != null) activity.hashCode() else null
        null
        }
        15 -> {
        dialog = args[0] as AlertDialog?
        null
        }
        16 -> {
        status = args[0] as RequestStatus
        null
        }
        else -> null
    }

    abstract fun classNames(): Array<String>

    abstract fun dialogContent(activity: Activity): ResourceEntry

    abstract fun source(): PermissionSource

    abstract fun mode(): PermissionMode

    abstract fun getTag(): String

    fun belongsTo(activity: Activity): Boolean = dispatch(139514, activity) as Boolean

    fun getDialog(): AlertDialog? = dispatch(272368) as AlertDialog?

    fun bindActivity(activity: Activity?) {
        dispatch(644385, activity)
    }

    /**
     * Open and public, so a subclass or caller can reach any branch with its own code.
     */
    open fun call(operation: Int, vararg args: Any?): Any? = dispatch(operation, *args)

    fun getLock(callback: Activity?): StringIndexMap = dispatch(504869, callback) as StringIndexMap

    fun setDialog(dialog: AlertDialog?) {
        dispatch(584599, dialog)
    }

    fun setStatus(status: RequestStatus) {
        dispatch(471669, status)
    }

    fun getRange(): RequestStatus = dispatch(511521) as RequestStatus

    open fun isDone(permissionIndex: StringIndexMap): Boolean = dispatch(385307, permissionIndex) as Boolean

    fun getCode(): Int = dispatch(338801) as Int

    fun isDismissed(): Boolean = dispatch(212578) as Boolean

    fun isShowing(activity: Activity): Boolean = dispatch(285661, activity) as Boolean
}
