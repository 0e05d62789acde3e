package app.ui

import java.util.ArrayList

object ScriptEvaluator {
  // Decoded from an obfuscated literal when the object is initialised.
  @JvmField
  val text: String = run {
    val key = (0xffffa651.toInt() xor SeedGenerator.nextSeed()).toShort()
    val chars = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNext()) {
      val code = reader.next()
      val decoder = CharDecoder.forCode(code)
      chars[index] = decoder.charOf(decoder.codeOf(code) - (key + key + key + index))
      index++
    }
    String(chars, 0, index)
  }

  /** Formats the flags read from [script] as joined key/value text. */
  @JvmStatic
  fun evaluateText(script: ContentLookup, mode: FeatureFlags8): String = dispatch(312224, script, mode) as String

  /** Parses a boolean literal; returns null when [text] matches neither form. */
  fun toBoolean(text: String?): Boolean? = dispatch(6, text) as Boolean?

  /** Reads a flag from [data] and parses it. */
  fun evaluate(data: ContentLookup): Boolean? = dispatch(458371, data) as Boolean?

  /** Converts a nullable boolean to its string form. */
  fun fromBoolean(value: Boolean?): String = dispatch(205940, value) as String

  fun dispatch(selector: Int, vararg args: Any?): Any? {
    val result: Any?
    when (selector % (0x866613cd.toInt() xor SlotStore.slot1())) {
      2 -> {
        val script = args[0] as ContentLookup
        val mode = args[1] as FeatureFlags8
        val key = (SeedGenerator.nextSeed() xor 0xffffdfa6.toInt()).toShort()
        val step = (SeedGenerator.nextSeed() xor 0xffffc22d.toInt()).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
          val code = reader.next()
          val decoder = CharDecoder.forCode(code)
          chars[index] = decoder.charOf(decoder.codeOf(code) - (index * step xor key.toInt()))
          index++
        }
        result = mapOf(
          String(chars, 0, index) to evaluate(script),
          CryptoUtils.unscramble("", (SeedSource.nextSeed() xor 0xfffffa8b.toInt()).toShort(), (SeedSource.nextSeed() xor 0xffffdf86.toInt()).toShort()) to evaluateFlag(script, mode),
        )
      }
      3 -> {
        val map = evaluateAll(args[0] as ContentLookup, args[1] as FeatureFlags8)
        val list = ArrayList<String>(map.size)
        for (entry in map.entries) {
          val key = entry.key
          val value = fromBoolean(entry.value)
          list.add(key + TableDecoder.decode("", (SaltSource.nextSeed() xor 0xffff8ce3.toInt()).toShort()) + value)
        }
        result = list.joinToString(XorDecoder.decode("", (SeedGenerator.nextSeed() xor 0xffffe24e.toInt()).toShort()))
      }
      4 -> {
        val data = args[0] as ContentLookup
        val kind = LookupKind.DEFAULT
        result = toBoolean(data.lookup(kind, OffsetDecoder.decode("", (KeySource.nextSeed() xor 0xffffac1a.toInt()).toShort())))
      }
      5 -> {
        val data = args[0] as ContentLookup
        val mode = args[1] as FeatureFlags8
        val kind = LookupKind.DEFAULT
        val key = (MaskSource.nextSeed() xor 0x706b).toShort()
        val offset = (MaskSource.nextSeed() xor 0x7237).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
          val code = reader.next()
          val decoder = CharDecoder.forCode(code)
          chars[index] = decoder.charOf(key + index + decoder.codeOf(code) - offset)
          index++
        }
        val flag = toBoolean(data.lookup(kind, String(chars, 0, index)))
        val fallback = evaluate(data)
        val fallbackSet = fallback == true
        // The fallback only counts while the mode is active.
        result = if (flag == true || mode.isEnabled() && fallbackSet) true else flag
      }
      6 -> {
        val input = args[0] as String?
        val base = (SlotStore.slot1() xor 0x68b4).toShort()
        val step = (SlotStore.slot1() xor 0x5137).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
          val code = reader.next()
          val decoder = CharDecoder.forCode(code)
          val codeValue = decoder.codeOf(code)
          val mask = TableDecoder.table[index % TableDecoder.table.size].toInt()
          chars[index] = decoder.charOf((mask.toInt() xor (base + base + index * step)) + codeValue)
          index++
        }
        result = if (input == String(chars, 0, index)) {
          false
        } else {
          val key = (KeySource.nextSeed() xor 0xffffba73.toInt()).toShort()
          val otherChars = IntArray("".length)
          val otherReader = CodePointReader("")
          var otherIndex = 0
          while (otherReader.hasNext()) {
            val code = otherReader.next()
            val decoder = CharDecoder.forCode(code)
            otherChars[otherIndex] = decoder.charOf(decoder.codeOf(code) - (key + key + otherIndex))
            otherIndex++
          }
          if (input == String(otherChars, 0, otherIndex)) true else null
        }
      }
      7 -> {
        val value = args[0] as Boolean?
        result = if (value == true) {
          val key = (KeySource.nextSeed() xor 0xffff9479.toInt()).toShort()
          val chars = IntArray("".length)
          val reader = CodePointReader("")
          var index = 0
          while (reader.hasNext()) {
            val code = reader.next()
            val decoder = CharDecoder.forCode(code)
            chars[index] = decoder.charOf(decoder.codeOf(code) - (index xor key.toInt()))
            index++
          }
          String(chars, 0, index)
        } else if (value == false) {
          ShiftDecoder.decode("", (SlotStore.slot1() xor 0x55dd).toShort())
        } else {
          val base = (SlotStore.slot1() xor 0x3bae).toShort()
          val offset = (SlotStore.slot1() xor 0x4e96).toShort()
          val chars = IntArray("".length)
          val reader = CodePointReader("")
          var index = 0
          while (reader.hasNext()) {
            val code = reader.next()
            val decoder = CharDecoder.forCode(code)
            val codeValue = decoder.codeOf(code)
            val sum = base + index + codeValue
            chars[index] = decoder.charOf(sum + offset)
            index++
          }
          String(chars, 0, index)
        }
      }
      else -> return null
    }
    return result
  }

  /** Collects the flags read from [script] into a map. */
  fun evaluateAll(script: ContentLookup, mode: FeatureFlags8): Map<String, Boolean?> = dispatch(604515, script, mode) as Map<String, Boolean?>

  /** Reads a flag from [value], falling back to [evaluate] while [mode] is active. */
  fun evaluateFlag(value: ContentLookup, mode: FeatureFlags8): Boolean? = dispatch(79721, value, mode) as Boolean?

}
