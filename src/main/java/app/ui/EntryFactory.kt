/*
 * Builds HashingSink2 objects around a ByteSink, some also taking an AcePrefix, each given a
 * string worked out at call time. Every factory draws an int from a random-number helper and mixes
 * it with a fixed constant into a 16-bit key. It then passes a string literal and that key to a
 * decoding helper before building the sink. The factories share no state and can be called in any
 * order.
 */
package app.ui

public class EntryFactory {
  public companion object {
      @JvmStatic
      fun ofDecodedString(sink: ByteSink): HashingSink2 {
          val key = (PcgRandom.nextInt() xor -1788).toShort()
          val a = PcgRandom.nextInt()
          // The third argument equals a xor -16140, written with and, or and inv, then truncated
          // to a Short.
          val field = ZipEntryVerifier.decodeRange("", key, ((a or -16140) and (a.inv() or (-16140).inv())).toShort())
          return HashingSink2(sink, field)
      }

      @JvmStatic
      fun withPrefix(sink: ByteSink, prefix: AcePrefix): HashingSink2 {
          val prefix2 = ProcessUtils.decode("", (RandomSource2.nextInt() xor 25216).toShort())
          return HashingSink2(sink, prefix, prefix2)
      }

      @JvmStatic
      fun withPrefixAndSeed(sink: ByteSink, prefix: AcePrefix): HashingSink2 {
          val seedValue = Seeds.nextSeedValue()
          val key = seedValue or -14529
          // key and (seedValue.inv() or (-14529).inv()) works out to seedValue xor -14529 before
          // truncation.
          val field = CryptoUtils.decode("", (key and (seedValue.inv() or (-14529).inv())).toShort())
          return HashingSink2(sink, prefix, field)
      }

      @JvmStatic
      fun ofCharArray(sink: ByteSink): HashingSink2 {
          val key = (PcgRandom.nextInt() xor -5161).toShort()
          var decoded: kotlin.String = ""
          // The buffer is sized by UTF-16 length, but i counts code points, which can be fewer, so
          // the string is built from only the first i entries.
          val result = IntArray(decoded.length)
          val cursor = StringCursor(decoded)
          var i = 0
          // Shift every code point back by twice the key plus its position
          while (cursor.hasNext()) {
              val codePoint = cursor.nextCodePoint()
              val decoder = CodePointDecoder.forCodePoint(codePoint)
              val code = decoder.codeOf(codePoint)
              // (k and k) + (k or k) equals k + k; toInt sign-extends the short key, so a negative
              // key can make the subtracted offset negative.
              val decodedCode = decoder.decodeChar(code - ((key.toInt() and key.toInt()) + (key.toInt() or key.toInt()) + i))
              result[i] = decodedCode
              i++
          }
          decoded = String(result, 0, i)
          return HashingSink2(sink, decoded)
      }

      @JvmStatic
      fun withPrefixAndCode(sink: ByteSink, prefix: AcePrefix): HashingSink2 {
          val key = (RandomSource2.nextInt() xor 5995).toShort()
          val a = RandomSource2.nextInt()
          val prefix2 = CacheUtils.decodeWithOffset(
              "",
              key,
              (4162.inv() and a or (a.inv() and 4162)).toShort()
          )
          return HashingSink2(sink, prefix, prefix2)
      }

      @JvmStatic
      fun ofDecoded(sink: ByteSink): HashingSink2 {
          val key = (SeedGenerator.nextKey() xor -17695).toShort()
          val decoded = ZipEntryVerifier.decodeShortKey("", key)
          return HashingSink2(sink, decoded)
      }

      @JvmStatic
      fun ofFieldName(sink: ByteSink): HashingSink2 {
          val key = (Seeds.nextSeedValue() xor -23523).toShort()
          val field = CryptoUtil.decodeField("", key)
          return HashingSink2(sink, field)
      }
}
}
