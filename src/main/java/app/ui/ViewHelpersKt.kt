/*
 * Provides float helpers for rounding, sign flipping and pairs of floats packed into a Long, with
 * the first float in the high 32 bits and the second in the low 32. toIntLevel and boundedPair
 * unpack each half with Float.fromBits and work on it per axis, and boundedPair packs the results
 * back the same way. rememberViewConnection opens composer groups, optionally takes the host view
 * from a composition local, and keeps one ViewConnection per host view across recompositions. It
 * closes its groups in reverse order of opening.
 */
package app.ui

import android.view.View

/**
 * The value is rounded away from zero, then negated: 2.3 becomes ceil 3, giving -3, and -2.3
 * becomes floor -3, giving 3.
 */
fun Float.toIntRounded(): Int {
   return roundAwayFromZero(this).toInt() * -1
}

fun roundAwayFromZero(value: Float): Float {
   // Zero and positive values go up, negatives go down, so 0.2 gives 1.0 and -0.2 gives -1.0.
   return (if (value >= 0.0F) Math.ceil(value.toDouble()) else Math.floor(value.toDouble())).toFloat()
}

const val HALF_THRESHOLD: Float = 0.5F

// Bit 1 is set for the first half, bit 2 for the second.
fun toIntLevel(packed: Long): Int {
   // Only the magnitude is compared with 0.5, so for halves (0.7, -0.2) the result is 1, for (0.1,
   // -0.6) it is 2, and for (0.5, -0.5) it is 3.
   var result: Int = if (Math.abs(Float.fromBits((packed shr 32).toInt())) >= 0.5F) 1 else 0
   if (Math.abs(Float.fromBits((packed and 0xffffffffL).toInt())) >= 0.5F) {
      return result or 2
   }

   return result
}

fun Float.flipSign(): Float {
   return this * -1.0F
}

fun Int.flippedToFloat(): Float {
   return this * -1.0F
}

fun sourceFlag(source: Int): Int {
   // Returns 1 when the source differs from the default kind, and 0 otherwise.
   return if (!SourceKind.same(source, SourceKind.Companion.defaultKind())) 1 else 0
}

/**
 * Each axis uses its own entry of amounts, negated, and the sign of the packed value picks
 * limitPositive or limitNegative. For example, amounts[0] = 5 passes -5.0 together with x. The y
 * bits are masked to 32 bits before they are ORed, so sign extension cannot overwrite x.
 */
fun boundedPair(amounts: IntArray, packed: Long): Long {
   val xBits = (packed shr 32).toInt()
   val x: Float = if (Float.fromBits(xBits) >= 0.0F)
      AxisLimits.limitPositive(amounts[0].flippedToFloat(), Float.fromBits(xBits))
   else
      AxisLimits.limitNegative(amounts[0].flippedToFloat(), Float.fromBits(xBits))
   val yBits = (packed and 0xffffffffL).toInt()
   val y: Float = if (Float.fromBits(yBits) >= 0.0F)
      AxisLimits.limitPositive(amounts[1].flippedToFloat(), Float.fromBits(yBits))
   else
      AxisLimits.limitNegative(amounts[1].flippedToFloat(), Float.fromBits(yBits))
   return FloatPair.fromBits((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
}

fun rememberViewConnection(view: View?, composer: UiComposer, changed: Int, defaults: Int): ConnectionNode {
   var hostView: View? = view
   val seedA = (StringFormatter.slot() xor 0x2714).toShort()
   val seedB = (StringFormatter.slot() xor 0x5c70).toShort()
   // Rebuilds the encoded text
   val codes = IntArray("".length)
   val cursor = CodePointCursor("")
   var count = 0
   while (cursor.hasMore()) {
      val code = cursor.nextCode()
      val glyph = GlyphMap.forCode(code)
      codes[count] = glyph.fromIndex(glyph.indexOf(code) - (seedA + count) - seedB)
      count++
   }
   ComposeTrace.startGroup(composer, 1075877987, String(codes, 0, count))
   // When bit 0 of defaults is set, the view argument is replaced by the current value of the
   // hostView composition local, read inside its own group.
   if ((defaults and 1) != 0) {
      val viewLocal = ViewLocals.hostView()
      val seed = (SeedTable.current() xor 0x6468).toShort()
      val localCodes = IntArray("".length)
      val localCursor = CodePointCursor("")
      var localCount = 0
      while (localCursor.hasMore()) {
         val code = localCursor.nextCode()
         val glyph = GlyphMap.forCode(code)
         localCodes[localCount] = glyph.fromIndex(seed + localCount + glyph.indexOf(code))
         localCount++
      }
      ComposeTrace.startGroup(composer, 2023513938, String(localCodes, 0, localCount))
      val consumed = composer.consume(viewLocal)
      ComposeTrace.endGroup(composer)
      hostView = consumed as View?
   }
   // Trace start and end are recorded only while tracing is enabled, and traceEnd below is guarded
   // the same way.
   if (ComposeTrace.isTracing()) {
      val seed = (SeedSource.current() xor 0xffffbbad.toInt()).toShort()
      val traceCodes = IntArray("".length)
      val traceCursor = CodePointCursor("")
      var traceCount = 0
      while (traceCursor.hasMore()) {
         val code = traceCursor.nextCode()
         val glyph = GlyphMap.forCode(code)
         traceCodes[traceCount] = glyph.fromIndex(glyph.indexOf(code) - (seed + seed + seed + traceCount))
         traceCount++
      }
      ComposeTrace.traceStart(1075877987, changed, -1, String(traceCodes, 0, traceCount))
   }
   ComposeTrace.startGroup(composer, -5561242,
      TextDecoder.decode("", (SeedTable.current() xor 0x6456).toShort(), (SeedTable.current() xor 0x5135).toShort()))
   // changed must be called on every composition so the composer keeps its record of hostView in
   // step. A new ViewConnection is built only when the view changed or nothing has been remembered
   // yet, and otherwise the remembered one is reused.
   val viewChanged = composer.changed(hostView)
   var remembered: Any? = composer.rememberedValue()
   if (viewChanged || remembered === UiComposer.Companion.emptyValue()) {
      remembered = ViewConnection(hostView)
      composer.updateRememberedValue(remembered)
   }
   val connection = remembered as ViewConnection
   // This closes the remember group, and the final endGroup closes the outer group opened first,
   // keeping starts and ends nested.
   ComposeTrace.endGroup(composer)
   if (ComposeTrace.isTracing()) {
      ComposeTrace.traceEnd()
   }
   ComposeTrace.endGroup(composer)
   return connection
}
