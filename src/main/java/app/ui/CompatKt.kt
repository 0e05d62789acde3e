/*
 * Top-level helpers that share no state: a suspending wait on a CompletableFuture, identity
 * comparison, a one-shot vibration, layout and resource lookups, an NFC availability check,
 * null-aware mapping, SparseArray flattening, hex formatting, null-on-zero division and span
 * formatting. alignToStart, isNfcSupported and isFeatureEnabled build class and method names at
 * runtime from key values through decodeCodePoints and other decoders, then invoke the method
 * reflectively and cast its result to Resources or a system service. An exception thrown inside
 * the invoked method is unwrapped from InvocationTargetException and rethrown, so callers see that
 * method's own exception.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.nfc.NfcManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CompletableFuture

/**
 * Small helpers for coroutines, views, resources, NFC and formatting.
 */
suspend fun <T> suspendUntilCompleted(future: CompletableFuture<T>): T {
    // The blocking future.get() runs inside the block handed to runInContext, with the context
    // from CoroutineContexts.get(). A failed future surfaces as the ExecutionException that get()
    // throws.
    return CoroutineLauncher.runInContext(
        context = CoroutineContexts.get(),
        block = { future.get() }
    )
}

fun <T> areSame(reference: T, other: T): Boolean {
    // This is a referential identity check, not equals: two distinct but equal strings give false.
    return reference === other
}

fun vibrate(milliseconds: Long, context: Context) {
    // A null result means the Vibrator service is not available, and the call then does nothing.
    val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)
    if (vibrator != null) {
        // -1: default amplitude
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, -1))
    }
}

/**
 * Aligns the view to its parent's left edge, keeping its top and bottom margins
 * and taking the left and right margins from dimension resources.
 */
fun alignToStart(targetView: View, activity: Activity) {
    // WRAP_CONTENT in both directions, rule 9 set to TRUE (-1)
    val params = RelativeLayout.LayoutParams(-2, -2)
    params.addRule(9, -1)
    val current = targetView.layoutParams as ViewGroup.MarginLayoutParams
    val bottomMargin = current.bottomMargin
    val topMargin = current.topMargin

    val firstClass = Class.forName(
        ClassNameDecoder.decode("", (NameKey.get() xor 0x6241).toShort(), (NameKey.get() xor 0x4eb1).toShort())
    )
    val firstShift = (GlyphKey.get() xor 0x2904).toShort()
    val firstOffset = (GlyphKey.get() xor 0x1852).toShort()
    val firstGetter = firstClass.getMethod(
        decodeCodePoints("") { index, value -> value - (firstShift + index) - firstOffset }
    )
    // InvocationTargetException is unwrapped so the caller gets the exception raised by the
    // invoked getter itself.
    val firstResult = try {
        firstGetter.isAccessible = true
        firstGetter.invoke(activity)
    } catch (e: InvocationTargetException) {
        throw e.cause!!
    }
    // getDimensionPixelOffset converts the dimension to whole pixels, which becomes the left
    // margin.
    val leftMargin = (firstResult as Resources).getDimensionPixelOffset(Dimens.leftMargin)

    val secondShift = (NameKey.get() xor 0x592a).toShort()
    val secondClass = Class.forName(
        decodeCodePoints("") { index, value -> secondShift + index + value }
    )
    val secondGetter = secondClass.getMethod(
        KeyTable.decode("", (GlyphKey.get() xor 0x2609).toShort())
    )
    val secondResult = try {
        secondGetter.isAccessible = true
        secondGetter.invoke(activity)
    } catch (e: InvocationTargetException) {
        throw e.cause!!
    }
    // The right margin comes from the second lookup's Resources. Top and bottom are the values
    // saved from the old params.
    params.setMargins(
        leftMargin,
        topMargin,
        (secondResult as Resources).getDimensionPixelOffset(Dimens.rightMargin),
        bottomMargin
    )
    targetView.layoutParams = params
}

/**
 * NFC compatibility helpers: fetches a service from the application reflectively
 * and reports whether it is an [NfcManager] with a default adapter.
 */
fun isNfcSupported(application: Application): Boolean {
    // The service name, owner class, parameter class and method name are all built at runtime. The
    // getter is then invoked on the application with serviceName as its single argument.
    val serviceShift = (StringKey.get() xor -24697).toShort()
    val serviceName = decodeCodePoints("") { index, value -> serviceShift + serviceShift + index + value }

    val classShift = (CharKey.get() xor -32373).toShort()
    val classOffset = (CharKey.get() xor -27463).toShort()
    val ownerClass = Class.forName(
        decodeCodePoints("") { index, value -> classShift + index + value + classOffset }
    )

    val paramShift = (StringKey.get() xor -153).toShort()
    val paramClass = Class.forName(
        decodeCodePoints("") { index, value ->
            ((paramShift + paramShift + index) xor KeyTable.keys[index % KeyTable.keys.size].toInt()) + value
        }
    )

    val methodShift = (CharKey.get() xor -5621).toShort()
    val methodStep = (CharKey.get() xor -32067).toShort()
    val getter = ownerClass.getMethod(
        decodeCodePoints("") { index, value ->
            value - (KeyTable.keys[index % KeyTable.keys.size].toInt() xor (index * methodStep + methodShift))
        },
        paramClass
    )
    val service = try {
        getter.isAccessible = true
        getter.invoke(application, serviceName)
    } catch (e: InvocationTargetException) {
        throw e.cause!!
    }
    // as? yields null for a null result or for a result that is not an NfcManager. A null
    // defaultAdapter also gives false, so true needs both a manager and an adapter.
    return (service as? NfcManager)?.defaultAdapter != null
}

/**
 * Reads a boolean resource flag through the context's resources.
 */
fun isFeatureEnabled(context: Context?): Boolean {
    // A null context, and later null Resources, both give false without touching the flag.
    context ?: return false
    val classShift = (StringKey.get() xor -31460).toShort()
    val ownerClass = Class.forName(
        decodeCodePoints("") { index, value -> value - (classShift + index) }
    )
    val getter = ownerClass.getMethod(
        MethodNameDecoder.decode("", (GlyphKey.get() xor 0x2a13).toShort())
    )
    val resources = try {
        getter.isAccessible = true
        getter.invoke(context)
    } catch (e: InvocationTargetException) {
        throw e.cause!!
    } as Resources?
    return resources?.getBoolean(ResourceFlags.boolResId) ?: false
}

/**
 * Applies [mapper] to a non-null [value], otherwise returns [defaultValue].
 */
fun <T, R> transformIfPresentWithDefault(
    value: T?,
    mapper: (T) -> R,
    defaultValue: R
): R {
    // mapper runs only for non-null input. Otherwise defaultValue is returned unchanged.
    return if (value != null) mapper(value) else defaultValue
}

fun <T, R> transformIfPresent(value: T?, mapper: (T) -> R): R? {
    return if (value != null) mapper(value) else null
}

fun <T> sparseArrayToList(spa: SparseArray<T>): MutableList<T> {
    val list = mutableListOf<T>()
    // valueAt walks entries in ascending key order and drops the keys. For example, keys 5→"a" and
    // 2→"b" give ["b","a"].
    for (i in 0 until spa.size()) {
        list.add(spa.valueAt(i))
    }
    return list
}

fun Int.toHexPair(): String {
    val alphabetShift = (SymbolKey.get() xor 0xffffeed6.toInt()).toShort()
    val alphabet = AlphabetDecoder.decode("", alphabetShift, (SymbolKey.get() xor -8969).toShort())
    // Both nibbles are masked with 0xf, so sign extension does not matter. For a byte of -1, toInt
    // gives -1, and both indices come out as 15. For 0xAB, the indices are 10 and 11.
    return "" + alphabet[(this shr 4) and 0xf] + alphabet[this and 0xf]
}

fun ByteArray?.toHexString(): String {
    if (this != null) {
        var result = ""
        for (byte in this) {
            // Each byte adds one two-character pair, so n bytes give 2n characters and an empty
            // array gives an empty string.
            result = StringConcat.concat(result, byte.toInt().toHexPair())
        }
        return result
    }
    val shift = (TextKey.get() xor 0x6b4e).toShort()
    val offset = (TextKey.get() xor 0x324b).toShort()
    return decodeCodePoints("") { index, value -> value - (shift + index) + offset }
}

fun divideFloat(lhs: Float, rhs: Float): Float? {
    // In Kotlin, -0.0f == 0.0f is true for Float, so either zero gives null. For example,
    // divide(7, 2) gives 3.5f and divide(1, 0) gives null.
    if (rhs == 0.0f) {
        return null
    }
    return lhs / rhs
}

fun divide(lhs: Int, rhs: Int): Float? {
    return divideFloat(lhs.toFloat(), rhs.toFloat())
}

/**
 * Joins the parts of [template]; when it splits into exactly three parts,
 * every span covers the middle part.
 */
fun formatSpans(template: String, vararg spans: Any): SpannableStringBuilder {
    val delimiters = arrayOf(DelimiterDecoder.decode("\n\t", (TextKey.get() xor 0x685).toShort()))
    val parts = TextSplitter.split(template, delimiters)
    val builder = SpannableStringBuilder()
    for (part in parts) {
        builder.append(part)
    }
    // With exactly three parts, the spans cover the middle one. For parts "a", "bc" and "d", each
    // span covers 1 until 3. With any other count, the text is joined with no spans.
    // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span's start join the span, while text
    // inserted at its end does not.
    if (parts.size == 3) {
        for (span in spans) {
            val start = parts[0].length
            val end = parts[0].length + parts[1].length
            builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    return builder
}

/**
 * Rebuilds a string code point by code point, shifting each decoded value
 * by [shift] (given the index and the decoded value).
 */
private fun decodeCodePoints(encoded: String, shift: (index: Int, value: Int) -> Int): String {
    // The array is sized to the encoded length in chars. Only the first index entries are filled
    // and copied into the string.
    val codePoints = IntArray(encoded.length)
    val reader = CodePointReader(encoded)
    var index = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val codec = CharCodec.forCodePoint(codePoint)
        // Each code point is turned into an offset by its codec. The offset is shifted by the
        // caller's lambda using the position and the value, and the same codec converts the result
        // back to a code point.
        codePoints[index] = codec.fromOffset(shift(index, codec.toOffset(codePoint)))
        index++
    }
    return String(codePoints, 0, index)
}
