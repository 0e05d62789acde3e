/*
 * Supplies indication values of type RecordResolver and a composable factory for them. The plain
 * factory returns one of two shared TimedEntry5 instances when dp and color match their defaults
 * and builds a new one otherwise. The composable path first resolves omitted arguments from a
 * default mask and opens a replaceable group with source information. It then reads a flag through
 * the composer to choose between ConfigNode.build and the plain factory, and closes the group and
 * trace before returning.
 */
package app.ui

internal object ConfigDefaults {
  val DEFAULT_FLAG: ValueSource6<Boolean> =
      EntryFactory2.createKey(FalseSupplier2)

  val DEFAULT_STATE: ValueSource6<KeyedValue> =
      EntryFactory2.create { ManagerRegistry4() }

  /**
   * Example: create(enabled = false) with default dp and color fails the first test and returns
   * defaultFalse, so repeated calls share that object; a non-default dp or color always yields a
   * fresh TimedEntry5 whose last argument is null, whatever enabled is.
   */
  internal fun create(
      enabled: Boolean = true,
      dp: Float = FloatDp.getDefault(),
      color: Long = Color2.getDefault(),
  ): RecordResolver =
      if (!FloatDp.isEqual(dp, FloatDp.getDefault()) || !Color2.equalsCore(color, Color2.getDefault())) {
          TimedEntry5(enabled, dp, color, null)
      } else if (enabled) {
          defaultTrue
      } else {
          defaultFalse
      }

  /**
   * Shared all-default results handed out by create, one per enabled value, so equal default
   * requests return the same instance.
   */
  val defaultTrue: TimedEntry5 =
      TimedEntry5(true, FloatDp.getDefault(), Color2.getDefault(), null)

  val defaultFalse: TimedEntry5 =
      TimedEntry5(false, FloatDp.getDefault(), Color2.getDefault(), null)

  /**
   * Takes a color source instead of a fixed color and builds a new TimedEntry5 on every call, with
   * no shared-instance shortcut.
   */
  internal fun createFromSource(
      source: TimestampSource2,
      enabled: Boolean = true,
      dp: Float = FloatDp.getDefault(),
  ): RecordResolver = TimedEntry5(enabled, dp, source, null)

  internal fun reset() {}

  internal fun noOp() {}
}

internal fun createComposable(
  enabled: Boolean,
  dp: Float,
  color: Long,
  composer: Composer,
  changed: Int,
  defaultMask: Int,
): IndicationSource {
  RecomposeScopeImpl.sourceInformationMarkerStart(composer, -1315814667, CryptoUtils.decode("", (RandomSource2.nextValue() xor 0x7c6c).toShort()))
  // Bit 0 of defaultMask means enabled was omitted, bit 1 dp and bit 2 color; for example
  // defaultMask 0b110 keeps the passed enabled but uses the default dp and color.
  val enabled = if ((defaultMask and 0b00000001) != 0) true else enabled
  val dp = if ((defaultMask and 0b00000010) != 0) FloatDp.getDefault() else dp
  val color = if ((defaultMask and 0b00000100) != 0) Color2.getDefault() else color
  if (RecomposeScopeImpl.isTraceInProgress()) {
      RecomposeScopeImpl.traceEventStart(-1315814667, changed, -1, CacheUtils.decodeWithOffset("", (SeedGenerator.nextValue() xor 0xffffb93d.toInt()).toShort(), (SeedGenerator.nextValue() xor 0xffffb6ed.toInt()).toShort()))
  }
  // This group is closed by endReplaceableGroup before the trace end and the source marker end, so
  // the start and end calls nest in reverse order and composer groups stay balanced.
  composer.startReplaceableGroup(-1280632857)
  // Decode the obfuscated text code point by code point.
  val first = (SeedGenerator.nextValue() xor 0xfffffc55.toInt()).toShort()
  val step = (SeedGenerator.nextValue() xor 0xffff9040.toInt()).toShort()
  val codes = IntArray("".length)
  val reader = CodePointReader("")
  var count = 0
  while (reader.hasNext()) {
      val codePoint = reader.next()
      val codec = CharCodec.of(codePoint)
      val value = codec.toValue(codePoint)
      // Each output code point depends on its index count as well as on the key table entry, so
      // codes is sized to the input length and only the first count slots are turned into the
      // string.
      codes[count] = codec.fromValue((KeyTable.values[count % KeyTable.values.size].toInt() xor (first + first + count * step)) + value)
      count++
  }
  RecomposeScopeImpl.sourceInformation(composer, String(codes, 0, count))
  val flag = ConfigDefaults.DEFAULT_FLAG
  // Decode the obfuscated text code point by code point.
  val offset = (KeySupplier.nextValue() xor 0xffff89e8.toInt()).toShort()
  val nameCodes = IntArray("".length)
  val nameReader = CodePointReader("")
  var nameCount = 0
  while (nameReader.hasNext()) {
      val codePoint = nameReader.next()
      val codec = CharCodec.of(codePoint)
      nameCodes[nameCount] = codec.fromValue(codec.toValue(codePoint) - (offset + offset + nameCount))
      nameCount++
  }
  // When the flag read through the composer is true, the value is built inside composition, with
  // changed and 1022 keeping bits 1 to 9 and clearing bit 0; otherwise the non-composable create
  // is used with the already resolved arguments.
  val result = if (StringHelper.consume(composer, 2023513938, String(nameCodes, 0, nameCount), flag, composer) as Boolean) {
        ConfigNode.build(enabled, dp, color, composer, changed and 1022, 0)
      } else {
        ConfigDefaults.create(enabled, dp, color)
      }
  composer.endReplaceableGroup()
  // Emitted only while tracing is active, matching the guarded traceEventStart above.
  if (RecomposeScopeImpl.isTraceInProgress()) {
      RecomposeScopeImpl.traceEventEnd()
    }
  RecomposeScopeImpl.sourceInformationMarkerEnd(composer)
  return result
}
