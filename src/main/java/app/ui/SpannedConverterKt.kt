/*
 * Turns Android Spanned text into the app's RangeOption annotated text. parseFontFamilySpan puts a
 * marker string in front of the source, parses the result with HtmlParser and one shared
 * CustomTagHandler, and hands the Spanned to toAnnotatedString. That function copies the plain
 * text into a StringCollector. applySpans then visits every span, and applySpan turns each known
 * Android span kind into a paragraph style, span style, string annotation, placeholder or link
 * over the same range. The top-level strings are computed once, at class initialization, from seed
 * values XORed with fixed constants and cut to 16 bits.
 */
package app.ui

import android.graphics.Typeface
import android.text.Layout
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

// Constants kept encoded in the binary and decoded when the file is loaded.
val SHIFT_DECODED_TEXT: String =
    StringShift.decode("", (SaltStore.current() xor 0xf88).toShort())

/**
 * Each code point is decoded, shifted by base + index - offset and re-encoded, so the shift grows
 * by one per position. For example, with base - offset = 5, a decoded 100 at index 2 becomes 107.
 * index ends as the count of filled slots, and only those slots become the string.
 */
val INLINE_DECODED_TEXT: String =
    run {
        val base = (SeedStore.current() xor 0x6a84).toShort()
        val offset = (SeedStore.current() xor 0x4df5).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasMore()) {
            val code = reader.nextCode()
            val codec = GlyphCodec.of(code)
            codes[index] = codec.encode(base + index + codec.decode(code) - offset)
            index++
        }
        String(codes, 0, index)
    }

val MIXER_DECODED_TEXT: String =
    StringMixer.decode(
        "",
        (SaltStore.current() xor 0xb1b).toShort(),
        (SaltStore.current() xor 0x7d46).toShort()
    )

/**
 * slot18() XOR a negative constant is cut to its low 16 bits by toShort, so the constant's upper
 * bits never reach the key.
 */
val TABLE_DECODED_TEXT: String =
    StringCrypt.decodeLegacy("", (SlotStore.slot18() xor 0xffffc283.toInt()).toShort())

/**
 * One handler instance is shared by every parse done through parseFontFamilySpan.
 */
private val TAG_HANDLER =
    CustomTagHandler()

/**
 * Parses source as HTML behind the decoded marker and converts the result. target and pageLister
 * are only passed on, to every link built from a URLSpan.
 */
fun parseFontFamilySpan(
    textHolder: TypeMapHolder,
    source: String,
    target: Edges? = null,
    pageLister: PageListener? = null
): RangeOption {
    // Decodes the marker that is put in front of the source before parsing.
    val key = (SlotStore.slot18() xor 0xffffa86b.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasMore()) {
        val code = reader.nextCode()
        val codec = GlyphCodec.of(code)
        // Each decoded code is lowered by key XOR its position before re-encoding. For example,
        // key 3 subtracts 1 at index 2 and 3 at index 0.
        codes[index] = codec.encode(codec.decode(code) - (key.toInt() xor index))
        index++
    }
    // The marker is joined in front of source before parsing, so its text and any spans it yields
    // come first in the result. 63 and TAG_HANDLER go to HtmlParser unchanged.
    val spanned =
        HtmlParser
            .parse(
                TextConcat.join(String(codes, 0, index), source),
                63,
                null,
                TAG_HANDLER
            )
    return spanned
        .toAnnotatedString(
            target = target,
            pageLister = pageLister
        )
}

/**
 * Normal, center and opposite map to start, center and end. Any other alignment falls back to
 * TextAlignment.defaultValue().
 */
internal fun alignmentToParagraphStyle(span: AlignmentSpan): ParagraphStyle =
    ParagraphStyle(
        textAlign =
            when (span.alignment) {
                Layout.Alignment.ALIGN_NORMAL -> TextAlignment.start()
                Layout.Alignment.ALIGN_CENTER -> TextAlignment.center()
                Layout.Alignment.ALIGN_OPPOSITE -> TextAlignment.end()
                else -> TextAlignment.defaultValue()
            }
    )

/**
 * Span ranges come from this same Spanned, so they index the text copied into the builder, which
 * is created with this text's length.
 */
internal fun Spanned.toAnnotatedString(
    target: Edges? = null,
    pageLister: PageListener? = null
): RangeOption {
    val builder =
        StringCollector(length)
            .append(
                this
            )
    applySpans(
        builder = builder,
        spanned = this,
        target = target,
        pageLister = pageLister
    )
    return builder.build()
}

/**
 * Only BOLD, ITALIC and BOLD_ITALIC map to a style, and BOLD_ITALIC combines the weight and slant
 * of the other two. NORMAL or any other value gives null, and applySpan then adds nothing.
 */
internal fun styleSpanToSpanStyle(span: StyleSpan): SpanStyle? {
    return when (span.style) {
        Typeface.BOLD -> {
            SpanStyle(
                fontWeight =
                    TextWeight
                        .Defaults
                        .primary()
            )
        }

        Typeface.ITALIC -> {
            SpanStyle(
                fontStyle =
                    FontSlant
                        .of(
                            FontSlant
                                .italic()
                        )
            )
        }

        Typeface.BOLD_ITALIC -> {
            SpanStyle(
                fontWeight =
                    TextWeight
                        .Defaults
                        .primary(),
                fontStyle =
                    FontSlant
                        .of(
                            FontSlant
                                .italic()
                        )
            )
        }

        else -> null
    }
}

/**
 * A family name equal to one of the four preset AppConstants names returns that preset, with the
 * names checked in order. Any other name, null included, goes to resolveFontFamily, and a null
 * result from it leaves fontFamily unset.
 */
internal fun typefaceSpanToSpanStyle(span: TypefaceSpan): SpanStyle =
    SpanStyle(
        fontFamily =
            when (span.family) {
                AppConstants
                    .EMPTY_MARKER
                    .primary()
                    .name() -> {
                    AppConstants
                        .EMPTY_MARKER
                        .primary()
                }

                AppConstants
                    .EMPTY_MARKER
                    .secondary()
                    .name() -> {
                    AppConstants
                        .EMPTY_MARKER
                        .secondary()
                }

                AppConstants
                    .EMPTY_MARKER
                    .tertiary()
                    .name() -> {
                    AppConstants
                        .EMPTY_MARKER
                        .tertiary()
                }

                AppConstants
                    .EMPTY_MARKER
                    .quaternary()
                    .name() -> {
                    AppConstants
                        .EMPTY_MARKER
                        .quaternary()
                }

                else -> {
                    resolveFontFamily(
                        family =
                            span.family
                    )
                }
            }
    )

/**
 * Null or empty names give null. Otherwise Typeface.create is tried, and the result is rejected
 * when it equals the default typeface, which is what create returns for a family the system lacks.
 * Only a distinct typeface is wrapped by TypefaceFactory3.
 */
internal fun resolveFontFamily(family: String?): AppConstants? {
    if (family.isNullOrEmpty()) return null
    val tf =
        Typeface.create(
            family,
            Typeface.NORMAL
        )

    val validateTypeFace =
        tf.takeUnless { tf == Typeface.DEFAULT || tf == Typeface.create(Typeface.DEFAULT, Typeface.NORMAL) }
    return validateTypeFace?.let {
        TypefaceFactory3
            .typefaceResolver(
                tf = it
            )
    }
}

internal fun applySpans(
    builder: StringCollector,
    spanned: Spanned,
    target: Edges?,
    pageLister: PageListener?
) {
    // Asking for spans of type Any returns spans of every kind, in the order getSpans gives them.
    // applySpan decides which ones have an effect.
    val allSpans = spanned.getSpans(0, builder.length(), Any::class.java)
    allSpans.forEach { span ->
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        // start and end go through a packed Long range, and the two ints read back from it are
        // what applySpan receives.
        val startAndEnd = LongRanges.packRange(start, end)
        val startInt = TextRange3.getStart(startAndEnd)
        val endInt = TextRange3.getEnd(startAndEnd)
        applySpan(builder, span, startInt, endInt, target, pageLister)
    }
}

internal fun applySpan(
    builder: StringCollector,
    span: Any?,
    startInt: Int,
    endInt: Int,
    target: Edges?,
    pageLister: PageListener?
) {
    // Branches are tried top to bottom and only the first type match runs. AbsoluteSizeSpan and
    // any unlisted span kind add nothing.
    when (span) {
        is AbsoluteSizeSpan -> {}
        is AlignmentSpan -> builder.addParagraphStyle(
            alignmentToParagraphStyle(span),
            startInt,
            endInt
        )
        is StringPair3 -> {
            builder.addStringAnnotation(
                tag = span.first(),
                annotation = span.second(),
                startInd = startInt,
                endInd = endInt
            )
        }
        is BackgroundColorSpan -> builder.addStyle(
            SpanStyle(background = ColorValue.of(span.backgroundColor)),
            startInt,
            endInt
        )
        is LayoutInset -> {
            // Default placeholder size scaled by the span's value.
            val placeholderHeight = SpanDefaults.QUARTER_SIZE()
            DimenProvider.verify(placeholderHeight)
            // Height is the span's raw value times the default's y, so a raw value of 1.5 with y
            // 20 gives 30. compute combines the default's x with this height for addPlaceholder.
            val height = span.rawValue() * placeholderHeight.y()
            val topOffset = DimenProvider.compute(placeholderHeight.x(), height)
            builder.addPlaceholder(span.owner(), topOffset, startInt, endInt)
        }
        is ForegroundColorSpan -> builder.addStyle(
            SpanStyle(color = ColorValue.of(span.foregroundColor)),
            startInt,
            endInt
        )
        is RelativeSizeSpan -> builder.addStyle(
            SpanStyle(fontSize = DimenProvider.scale(span.sizeChange)),
            startInt,
            endInt
        )
        is StrikethroughSpan -> builder.addStyle(
            SpanStyle(textDecoration = DecorationLine.lineThrough()),
            startInt,
            endInt
        )
        is StyleSpan -> {
            val style = styleSpanToSpanStyle(span)
            style?.let { value -> builder.addStyle(value, startInt, endInt) }
        }
        is SubscriptSpan -> builder.addStyle(
            SpanStyle(baselineShift = ScriptShift.of(ScriptShift.subscript())),
            startInt,
            endInt
        )
        is SuperscriptSpan -> builder.addStyle(
            SpanStyle(baselineShift = ScriptShift.of(ScriptShift.superscript())),
            startInt,
            endInt
        )
        is TypefaceSpan -> builder.addStyle(
            span = typefaceSpanToSpanStyle(span),
            startInd = startInt,
            endInd = endInt
        )
        is UnderlineSpan -> builder.addStyle(
            SpanStyle(textDecoration = DecorationLine.underline()),
            startInt,
            endInt
        )
        is URLSpan -> {
            // A URLSpan with a null url adds no link.
            span.url?.let {
                builder.addLink(
                    url = UrlLink(
                        href = it,
                        target = target,
                        pageLister = pageLister
                    ),
                    startInd = startInt,
                    endInd = endInt
                )
            }
        }
    }
}
