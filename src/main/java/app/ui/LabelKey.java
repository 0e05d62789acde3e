/*
 * Value key of four non-null strings, checked in order at construction. It compares equal to any
 * CaseInsensitiveKey whose four accessors return equal strings. hashCode folds the four string
 * hashes with a multiply-and-XOR chain. toString places the fields between text pieces built by
 * helper decoders and inline code-point loops.
 */
package app.ui;

public final class LabelKey extends CaseInsensitiveKey {
   public final String first;
   public final String second;
   public final String third;
   public final String fourth;

   public LabelKey(String first, String second, String third, String fourth) {
      // Checks run from first to fourth and stop at the first null, so the exception reflects the
      // earliest null argument. Each branch builds its message differently, but every one throws
      // NullPointerException.
      if (first == null) {
         throw new NullPointerException(
                 DecryptedTextHolder.decrypt("", (short)(KeyProvider.value()^0XFFFF9AAC), (short)(KeyProvider.value()^0XFFFFAE85))
         );
      } else {
         this.first = first;
         if (second == null) {
            throw new NullPointerException(
                    CacheUtils.decodeWithOffset("", (short)(PcgRandom.value()^0XFFFFE991), (short)(PcgRandom.value()^0XFFFFD715))
            );
         } else {
            this.second = second;
            if (third != null) {
               this.third = third;
               if (fourth != null) {
                  this.fourth = fourth;
               } else {
                  short key = (short)(PcgRandom.value()^0XFFFFC97E);
                  // The array is sized by char count while the reader yields code points, so index
                  // never exceeds it; new String(codes, 0, index) drops any unused slots left by
                  // surrogate pairs.
                  int[] codes = new int["".length()];
                  CodePointReader reader = new CodePointReader("");
                  int index = 0;
                  while (reader.hasNext()) {
                     int ch = reader.next();
                     CharCodec codec = CharCodec.of(ch);
                     codes[index] = codec.fromValue((key ^ index) + codec.toValue(ch));
                     index++;
                  }
                  throw new NullPointerException(new String(codes, 0, index));
               }
            } else {
               short key = (short)(KeyProvider.value()^0XFFFFD999);
               int[] codes = new int["".length()];
               CodePointReader reader = new CodePointReader("");
               int index = 0;
               while (reader.hasNext()) {
                  int ch = reader.next();
                  CharCodec codec = CharCodec.of(ch);
                  codes[index] = codec.fromValue(codec.toValue(ch)
                          - (StringCrypt.keyTable[index % StringCrypt.keyTable.length] ^ key + index));
                  index++;
               }
               throw new NullPointerException(new String(codes, 0, index));
            }
         }
      }
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof CaseInsensitiveKey) {
         // Compares through the accessors rather than fields, so any CaseInsensitiveKey subtype
         // can match. String.equals is case-sensitive, and a null accessor result on the other
         // object yields false.
         CaseInsensitiveKey that = (CaseInsensitiveKey) o;
         return this.first.equals(that.first()) &&
                 this.second.equals(that.second()) &&
                 this.third.equals(that.third()) &&
                 this.fourth.equals(that.fourth());
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Example: with first "a" (hash 97), one step gives 1 * 1000003 ^ 97 = 999970. Each later
      // step multiplies by 1000003, wrapping on int overflow, then XORs the next field's hash.
      // Equal fields always give equal hashes.
      int hash = 1;
      hash = hash * 1000003 ^ this.first.hashCode();
      hash = hash * 1000003 ^ this.second.hashCode();
      hash = hash * 1000003 ^ this.third.hashCode();
      hash = hash * 1000003 ^ this.fourth.hashCode();
      return hash;
   }

   @Override
   public String toString() {
      // Prefix loop: each code point is shifted down by twice the key plus its position before it
      // is collected.
      short prefixKey = (short)(SeededRandom.value()^0XFFFFC94F);
      int[] prefixCodes = new int["".length()];
      CodePointReader prefixReader = new CodePointReader("");
      int prefixLength = 0;
      while (prefixReader.hasNext()) {
         int ch = prefixReader.next();
         CharCodec codec = CharCodec.of(ch);
         prefixCodes[prefixLength] = codec.fromValue(codec.toValue(ch) - (prefixKey + prefixKey + prefixLength));
         prefixLength++;
      }
      String prefix = new String(prefixCodes, 0, prefixLength);
      StringBuilder builder = new StringBuilder(prefix).append(this.first);
      short separatorKey = (short)(PcgRandom.value()^0XFFFFCC14);
      int[] separatorCodes = new int["".length()];
      CodePointReader separatorReader = new CodePointReader("");
      int separatorLength = 0;
      while (separatorReader.hasNext()) {
         int ch = separatorReader.next();
         CharCodec codec = CharCodec.of(ch);
         separatorCodes[separatorLength] = codec.fromValue(codec.toValue(ch) - (separatorKey ^ separatorLength));
         separatorLength++;
      }
      // appendTwoAndGet receives the builder, the fourth field and a closing piece, and its return
      // value is the final string.
      return StringHelper.appendTwoAndGet(
              builder.append(new String(separatorCodes, 0, separatorLength))
                      .append(this.second)
                      .append(DecryptedTextHolder.decryptText("", (short)(PcgRandom.value()^0XFFFF9926)))
                      .append(this.third)
                      .append(ReflectionUtils2.decodeRange("", (short)(SeededRandom.value()^0XFFFFE5FF), (short)(SeededRandom.value()^0XFFFFB3C4))),
              this.fourth,
              CacheUtils.decodeString("", (short)(SeedSource.value()^0XFFFFA679)));
   }

   @Override
   public String third() {
      return this.third;
   }

   @Override
   public String second() {
      return this.second;
   }

   @Override
   public String first() {
      return this.first;
   }

   @Override
   public String fourth() {
      return this.fourth;
   }

    /**
     * Both static helpers ignore their arguments and return the same fixed int.
     */
    public static int value(Object... a) { return -2040133058; }

    public static int get(Object... a) { return -2040133058; }
}
