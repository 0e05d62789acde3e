package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.math.min

/**
 * Builds the intent for picking several URIs and turns the returned intent into a list of URIs.
 * The constructor rejects a maxItems of one or less. createIntent then builds one of three intent
 * shapes, depending on what the shared PhotoPickerHolder reports: a direct picker intent when it
 * is available, an explicit intent aimed at a resolved activity when a resolver exists, and
 * otherwise a generic intent that carries a boolean extra set to true. The first two branches cap
 * the count at the smaller of maxItems and the input's own limit. getSynchronousResult returns
 * null for every input, and parseResult reads clip-data URIs only from a RESULT_OK result.
 */
open class PickMultipleUrisContract(
    val maxItems: Int = limitProvider.defaultLimit()
) : ActivityResultContract<ConfigState2, List<Uri>>() {
    /**
     * limitProvider is shared by all instances; its defaultLimit() supplies maxItems when the
     * caller passes none.
     */
    companion object {
        val limitProvider = IntLimitProvider()
    }

    /**
     * Rejects a limit of 1 or less at construction, so a contract that has been built always
     * allows at least two items; for example, maxItems = 1 throws IllegalArgumentException before
     * the object exists.
     */
    init {
        if (maxItems <= 1) {
            // The exception message comes from a code-point loop that keys CharDecoder with
            // SeedGenerator2's next state narrowed to Short, offset by each character's index.
            val seed = (SeedGenerator2.nextState() xor 0x3d17.toInt()).toShort()
            val decoded = run {
                val chars = IntArray("".length)
                val iter = StringCursor("")
                var idx = 0
                // chars is sized to the source length and idx counts the code points written, so
                // the String built afterwards takes exactly idx entries even if a code point spans
                // two chars.
                while (iter.hasNext()) {
                    val cp = iter.nextCodePoint()
                    val dec = CharDecoder.of(cp)
                    val raw = dec.rawCode(cp)
                    chars[idx] = dec.decodeChar(seed + idx + raw)
                    idx++
                }
                String(chars, 0, idx)
            }
            throw IllegalArgumentException(decoded)
        }
    }

    /**
     * Because this method is final and returns null, no subclass can supply an immediate result
     * that skips the launched intent.
     */
    final override fun getSynchronousResult(
        context: Context,
        input: ConfigState2
    ): ValueBox5<List<Uri>>? = null

    final override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        // takeIf drops the intent unless resultCode is RESULT_OK, so a cancelled result and a null
        // intent both end in DefaultIds.empty() rather than an exception.
        val data = intent.takeIf { resultCode == Activity.RESULT_OK }
        return data?.let { FilePickerContract.getClipDataUris(it) } ?: DefaultIds.empty()
    }

    /**
     * The order of the checks matters: the resolver path runs only when isAvailable() is false,
     * and the last branch runs only when neither check holds.
     */
    override fun createIntent(
        context: Context,
        input: ConfigState2
    ): Intent {
        val holder = PhotoPickerHolder.instance
        return when {
            holder.isAvailable() -> {
                // The action string comes from StringCrypt.decodeLegacy, with a key derived from
                // SeedGenerator's next value XORed with a constant and narrowed to Short.
                val action = (SeedGenerator.next() xor 0xffffc5e6.toInt()).toShort()
                val actionResult = StringCrypt.decodeLegacy("", action)
                Intent(actionResult).apply {
                    // The intent type is the holder's mapping of the input's mime filter; this
                    // branch sets no fallback if that mapping is null.
                    type = holder.mimeType(input.mimeFilter())
                    // The effective limit is the smaller of the constructor's maxItems and the
                    // input's own; for example, maxItems 10 with an input limit of 5 gives 5.
                    val maxCount = min(maxItems, input.maxItems())
                    // Here the count must lie in 2..ApiCompat.pickerLimit(); with a limit of 100,
                    // counts 2 through 100 pass, while 1 or 101 throw IllegalArgumentException.
                    if (maxCount <= 1 || maxCount > ApiCompat.pickerLimit()) {
                        val key2 = (RandomSource2.next() xor 0x7e19.toInt()).toShort()
                        val msg = CryptoUtils.decode("", key2)
                        throw IllegalArgumentException(msg)
                    }
                    val key3 = (RandomSource2.next() xor 0x317a.toInt()).toShort()
                    val key4 = (RandomSource2.next() xor 0x63a0.toInt()).toShort()
                    // The extra names are produced at run time by decode helpers, each keyed from
                    // a generator value XORed with a constant; the generator is advanced once per
                    // key, in this order.
                    val decodedKey = AppInitializer.decodeName("", key3, key4)
                    putExtra(decodedKey, maxCount)
                    val key5 = (RandomSource2.next() xor 0x3f26.toInt()).toShort()
                    val key6 = (RandomSource2.next() xor 0x43e0.toInt()).toShort()
                    val decodedKey2 = DigestHelper.decodeDigest("", key5, key6)
                    // The selection mode is stored as its value() rather than as the mode object
                    // itself.
                    putExtra(decodedKey2, input.selectionMode().value())
                    val key10 = (Seeds.nextSeed() xor 0xffffa9d9.toInt()).toShort()
                    val extraKey3 = run {
                        val chars = IntArray("".length)
                        val iter = StringCursor("")
                        var idx = 0
                        while (iter.hasNext()) {
                            val cp = iter.nextCodePoint()
                            val dec = CharDecoder.of(cp)
                            val raw = dec.rawCode(cp)
                            chars[idx] = dec.decodeChar(raw - (key10 + idx))
                            idx++
                        }
                        String(chars, 0, idx)
                    }
                    putExtra(extraKey3, input.extraFlag())
                    // The URI extra is added only when the input reports hasExtras(), so inputs
                    // without extras send no such key.
                    if (input.hasExtras()) {
                        val key13 = (SeedSource.next() xor 0xffffcd00.toInt()).toShort()
                        val extraKey4 = StringDecoder.decode("", key13)
                        putExtra(extraKey4, input.extraUris())
                    }
                }
            }
            // This path is reached only when the holder has no direct picker but reports a
            // resolver for this context.
            holder.hasResolver(context) -> {
                val resolve = holder.resolveActivity(context)
                // Even after hasResolver() returned true, a null resolution throws
                // IllegalStateException, because the intent cannot be made explicit without
                // activity info.
                if (resolve == null) {
                    val key = (SeedGenerator.next() xor 0xffffada9.toInt()).toShort()
                    val msg = MessageDecoder.decode("", key)
                    throw IllegalStateException(msg)
                }
                val info = resolve.activityInfo
                val key7 = (PcgRandom.next() xor 0xfffff0cc.toInt()).toShort()
                val key8 = (PcgRandom.next() xor 0xfffff268.toInt()).toShort()
                val actionName = run {
                    val chars = IntArray("".length)
                    val iter = StringCursor("")
                    var idx = 0
                    while (iter.hasNext()) {
                        val cp = iter.nextCodePoint()
                        val dec = CharDecoder.of(cp)
                        val raw = dec.rawCode(cp)
                        chars[idx] = dec.decodeChar(key7 + idx + raw - key8)
                        idx++
                    }
                    String(chars, 0, idx)
                }
                Intent(actionName).apply {
                    // Naming the resolved activity's package and class makes the intent explicit,
                    // so it is delivered only to that component.
                    setClassName(info.applicationInfo.packageName, info.name)
                    type = holder.mimeType(input.mimeFilter())
                    val maxCount = min(maxItems, input.maxItems())
                    // Unlike the first branch, only the lower bound is checked here; no
                    // pickerLimit cap applies, so a count of 500 is passed through unchanged.
                    if (maxCount <= 1) {
                        val key10 = (SlotStore.next() xor 0x1ab2.toInt()).toShort()
                        val key11 = (SlotStore.next() xor 0x70ca.toInt()).toShort()
                        val msg = ReflectionUtils2.decodeWide("", key10, key11)
                        throw IllegalArgumentException(msg)
                    }
                    val key12 = (SeedGenerator2.nextState() xor 0x7f38.toInt()).toShort()
                    val key13 = (SeedGenerator2.nextState() xor 0x6c23.toInt()).toShort()
                    val decodedKey5 = ZipEntryVerifier.decryptWide("", key12, key13)
                    putExtra(decodedKey5, maxCount)
                    // The selection value is read before its key is built; the key uses
                    // RandomSource2, so that generator advances after the earlier SeedGenerator2
                    // keys.
                    val selection = input.selectionMode().value()
                    val key14 = (RandomSource2.next() xor 0x5808.toInt()).toShort()
                    val decodedKey6 = run {
                        val chars = IntArray("".length)
                        val iter = StringCursor("")
                        var idx = 0
                        while (iter.hasNext()) {
                            val cp = iter.nextCodePoint()
                            val dec = CharDecoder.of(cp)
                            val raw = dec.rawCode(cp)
                            chars[idx] = dec.decodeChar(raw - (key14 + key14 + idx))
                            idx++
                        }
                        String(chars, 0, idx)
                    }
                    putExtra(decodedKey6, selection)
                    // Each extra key in this branch uses its own decode formula and generator
                    // draw, so changing the order of these blocks changes which generator values
                    // each key sees.
                    val key16 = (SlotStore.next() xor 0xe0e.toInt()).toShort()
                    val decodedKey7 = run {
                        val chars = IntArray("".length)
                        val iter = StringCursor("")
                        var idx = 0
                        while (iter.hasNext()) {
                            val cp = iter.nextCodePoint()
                            val dec = CharDecoder.of(cp)
                            val raw = dec.rawCode(cp)
                            chars[idx] = dec.decodeChar(raw - (key16.toInt() xor idx))
                            idx++
                        }
                        String(chars, 0, idx)
                    }
                    putExtra(decodedKey7, input.extraFlag())
                    // As in the first branch, extra URIs are attached only when the input has
                    // them.
                    if (input.hasExtras()) {
                        val key19 = (Seeds.nextSeed() xor 0xffffbf7d.toInt()).toShort()
                        val extraKey8 = run {
                            val chars = IntArray("".length)
                            val iter = StringCursor("")
                            var idx = 0
                            while (iter.hasNext()) {
                                val cp = iter.nextCodePoint()
                                val dec = CharDecoder.of(cp)
                                val raw = dec.rawCode(cp)
                                chars[idx] = dec.decodeChar(key19 + key19 + idx + raw)
                                idx++
                            }
                            String(chars, 0, idx)
                        }
                        putExtra(extraKey8, input.extraUris())
                    }
                }
            }
            else -> {
                // In the fallback branch the action comes from CryptoUtils.decodeString, with two
                // keys drawn in turn from SeedSource.
                val key21 = (SeedSource.next() xor 0xffffe471.toInt()).toShort()
                val key22 = (SeedSource.next() xor 0xffffcf8e.toInt()).toShort()
                val actionName2 = CryptoUtils.decodeString("", key21, key22)
                Intent(actionName2).apply {
                    type = holder.mimeType(input.mimeFilter())
                    val key27 = (PcgRandom.next() xor 0xffffd7cd.toInt()).toShort()
                    // This branch sets a boolean extra to true instead of a numeric count, so
                    // neither maxItems nor the input's limit is enforced here.
                    putExtra(DocumentIntentCompat.multipleFlag("", key27), true)
                    // When the holder maps the filter to no type, a type is built by the decoder
                    // loop, so after this block the intent's type is always a non-null String.
                    if (type == null) {
                        val key23 = (SeededRandom.next() xor 0xffff85cb.toInt()).toShort()
                        val key24 = (SeededRandom.next() xor 0xffffd008.toInt()).toShort()
                        type = run {
                            val chars = IntArray("".length)
                            val iter = StringCursor("")
                            var idx = 0
                            while (iter.hasNext()) {
                                val cp = iter.nextCodePoint()
                                val dec = CharDecoder.of(cp)
                                val raw = dec.rawCode(cp)
                                // Each character's key mixes key23 with idx multiplied by key24,
                                // so each position gets a different shift.
                                chars[idx] = dec.decodeChar((key23.toInt() xor (idx * key24)) + raw)
                                idx++
                            }
                            String(chars, 0, idx)
                        }
                        val key25 = (SeedGenerator2.nextState() xor 0x54e1.toInt()).toShort()
                        val key26 = (SeedGenerator2.nextState() xor 0x5226.toInt()).toShort()
                        // The two strings built next are independent of the type just set; each
                        // uses its own keys drawn from SeedGenerator2 and Seeds.
                        val mimeType = run {
                            val chars = IntArray("".length)
                            val iter = StringCursor("")
                            var idx = 0
                            while (iter.hasNext()) {
                                val cp = iter.nextCodePoint()
                                val dec = CharDecoder.of(cp)
                                val raw = dec.rawCode(cp)
                                chars[idx] = dec.decodeChar(raw - (key25 + idx) - key26)
                                idx++
                            }
                            String(chars, 0, idx)
                        }
                        val key28 = (Seeds.nextSeed() xor 0xffffd18a.toInt()).toShort()
                        val mimeType2 = run {
                            val chars = IntArray("".length)
                            val iter = StringCursor("")
                            var idx = 0
                            while (iter.hasNext()) {
                                val cp = iter.nextCodePoint()
                                val dec = CharDecoder.of(cp)
                                val raw = dec.rawCode(cp)
                                chars[idx] = dec.decodeChar(key28 + idx + raw)
                                idx++
                            }
                            String(chars, 0, idx)
                        }
                        // The two built strings are sent together as a String array under a key
                        // decoded with Seeds' next value; this happens only when the type was
                        // null.
                        val mimeArray = arrayOf(mimeType, mimeType2)
                        val key31 = (Seeds.nextSeed() xor 0xffffa11f.toInt()).toShort()
                        val mimeKey = StringCrypt.decodeLegacy("", key31)
                        putExtra(mimeKey, mimeArray)
                    }
                }
            }
        }
    }
}
