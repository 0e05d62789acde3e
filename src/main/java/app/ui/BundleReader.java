/*
 * Reads typed values (ints, booleans, a float, a byte array) from a wrapped Android Bundle under
 * keys that are computed at run time rather than written as literals. Each typed read method
 * passes one fixed int id to dispatch, which picks a switch case from that id's remainder against
 * a divisor derived from AppInitializer.randomInt() on every call. Each case builds its key,
 * either by per-character arithmetic over a StringCursor or through a helper such as Salt or
 * DigestHelper, and then calls the matching Bundle getter. A static block computes the fourteen
 * TEXT_ strings once at class load in the same ways. The bundle field is the only instance state.
 */
package app.ui;

import android.os.BaseBundle;
import android.os.Bundle;

public class BundleReader {
  /**
   * Set once by the constructor with no null check. Every dispatch case dereferences it, so the
   * reader is only usable with a real Bundle.
   */
  public final Bundle bundle;

  /**
   * Public int constants whose names carry their value. Several names share one value, for example
   * CODE_2, CODE_2_SECOND and LEGACY_CODE_2 are all 2, so a comparison against these constants
   * cannot tell such names apart.
   */
  public static final int CODE_3 = 3;
  /**
   * Each deprecated LEGACY_CODE_ constant equals a non-deprecated CODE_ constant with the same
   * number, so moving a caller to the CODE_ name keeps the value unchanged.
   */
  @Deprecated public static final int LEGACY_CODE_1 = 1;
  public static final int CODE_2 = 2;
  public static final int CODE_4 = 4;
  public static final int CODE_2_SECOND = 2;
  public static final int CODE_13 = 13;
  public static final int CODE_1 = 1;
  public static final int CODE_3_SECOND = 3;
  public static final int CODE_10 = 10;
  public static final int CODE_9 = 9;
  public static final int CODE_15 = 15;
  public static final int CODE_5 = 5;
  @Deprecated public static final int LEGACY_CODE_2 = 2;
  @Deprecated public static final int LEGACY_CODE_5 = 5;
  public static final int CODE_4_SECOND = 4;
  @Deprecated public static final int LEGACY_CODE_3 = 3;
  public static final int CODE_2_THIRD = 2;
  public static final int CODE_11 = 11;
  @Deprecated public static final int LEGACY_CODE_4 = 4;
  public static final int CODE_1_SECOND = 1;
  public static final int CODE_2_FOURTH = 2;
  public static final int CODE_8 = 8;
  public static final int CODE_1_THIRD = 1;
  public static final int CODE_1_FOURTH = 1;
  public static final int CODE_7 = 7;
  public static final int CODE_5_SECOND = 5;
  public static final int CODE_12 = 12;
  public static final int CODE_6 = 6;
  public static final int CODE_3_THIRD = 3;
  public static final int CODE_0 = 0;
  public static final int CODE_16 = 16;
  public static final int CODE_0_SECOND = 0;
  public static final int CODE_5_THIRD = 5;
  public static final int CODE_14 = 14;
  public static final int CODE_4_THIRD = 4;
  /**
   * Fourteen strings, each assigned exactly once in the static block below. Each computation sits
   * in its own braced scope so it can reuse local names like seed, mask and codes.
   */
  public static final String TEXT_ALPHA;
  public static final String TEXT_BETA;
  public static final String TEXT_GAMMA;
  public static final String TEXT_DELTA;
  public static final String TEXT_EPSILON;
  public static final String TEXT_ZETA;
  public static final String TEXT_ETA;
  public static final String TEXT_THETA;
  public static final String TEXT_IOTA;
  public static final String TEXT_KAPPA;
  public static final String TEXT_LAMBDA;
  public static final String TEXT_MU;
  public static final String TEXT_NU;
  public static final String TEXT_XI;

  // Decodes the string constants when the class is loaded.
  static {
    {
      // mask mixes the value AppInitializer.randomInt() returns at class load with a fixed
      // constant. The resulting key therefore depends on that call.
      int mask = AppInitializer.randomInt() ^ (0x5b3de337 ^ 0x22a471d0);
      int seed = AlphaSeed.value();
      // ~mask & seed | ~seed & mask is mask ^ seed written with AND, OR and NOT; this pattern
      // recurs throughout the class. The short cast keeps only the low 16 bits as the key.
      TEXT_ALPHA = Salt.getValue("", (short) (~mask & seed | ~seed & mask));
    }
    {
      int base = ~1077378174 & 0x3c19682b | ~1008298027 & 0x40377c7e;
      // (base | c) & (~base | ~c) is another spelling of base ^ c. Both keys are narrowed to short
      // before the call.
      int first = (base | 0x7c2e25a4) & (~base | ~2083399076);
      int second = 0x5cd03e1 ^ 0x5cd7dbd;
      int firstSeed = BetaSeed.value();
      // BetaSeed.value() is called twice and each result feeds a different key. If it returns
      // different values per call, reordering these two lines changes which result goes into which
      // key.
      int secondSeed = BetaSeed.value();
      TEXT_BETA =
          ConfigStore.decrypt(
              "",
              (short) (~first & firstSeed | ~firstSeed & first),
              (short) (~second & secondSeed | ~secondSeed & second));
    }
    {
      int first = GammaSeed.value() ^ 0x4878cd8d;
      int seed = AlphaSeed.value();
      int second = ~-394615134 & seed | ~seed & 0xe87aa6a2;
      int firstSeed = DeltaSeed.value();
      int secondSeed = DeltaSeed.value();
      TEXT_GAMMA =
          DigestHelper.decodeValue(
              "",
              (short) ((firstSeed | first) & (~firstSeed | ~first)),
              (short) ((secondSeed | second) & (~secondSeed | ~second)));
    }
    {
      int seed = DeltaSeed.value();
      int mask = ~-1565895303 & seed | ~seed & 0xa2aa5579;
      int otherSeed = DeltaSeed.value();
      short key = (short) (~mask & otherSeed | ~otherSeed & mask);
      // codes gets one slot per char of the source string, and each loop step writes one code
      // point at index length. The array bound holds as long as the cursor yields no more indices
      // than the string has chars.
      int[] codes = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int length = 0;
      while (cursor.hasNext()) {
        int code = cursor.nextIndex();
        CharDecoder decoder = CharDecoder.getValue(code);
        // (key & length) + (key | length) equals key + length. Each char value is therefore
        // lowered by key plus its position before being encoded back; for example, key 5 at
        // position 2 subtracts 7.
        codes[length] =
            decoder.encodeValue(decoder.parseValue(code) - ((key & length) + (key | length)));
        // This carry loop adds 1 to length using only XOR, AND and shift. Starting at length 3:
        // sum 2 carry 2, then sum 0 carry 4, then sum 4 carry 0, ending at 4.
        int carry = 1;
        while (carry != 0) {
          int sum = length ^ carry;
          carry = (length & carry) << 1;
          length = sum;
        }
      }
      // The int[] String constructor treats the ints as Unicode code points. A computed value
      // outside the code point range throws IllegalArgumentException here, during class
      // initialisation.
      TEXT_DELTA = new String(codes, 0, length);
    }
    {
      int mask = 0x72825230 ^ 0x8d7dd73b;
      int seed = MemoryCache.getStatus();
      short key = (short) (~mask & seed | ~seed & mask);
      int[] codes = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int length = 0;
      while (cursor.hasNext()) {
        int code = cursor.nextIndex();
        CharDecoder decoder = CharDecoder.getValue(code);
        int value = decoder.parseValue(code);
        // shift is key ^ length, so the amount added changes with position; key 6 at position 3
        // gives 5. The next line adds shift to the char value, since (a & b) + (a | b) equals a +
        // b.
        int shift = (key | length) & (~key | ~length);
        codes[length] = decoder.encodeValue((shift & value) + (shift | value));
        int carry = 1;
        while (carry != 0) {
          int sum = length ^ carry;
          carry = (length & carry) << 1;
          length = sum;
        }
      }
      TEXT_EPSILON = new String(codes, 0, length);
    }
    {
      int seed = AlphaSeed.value();
      int base = ~1135924771 & 0x5431bac1 | ~1412545217 & 0x43b4d623;
      int mask = ~base & seed | ~seed & base;
      int otherSeed = MemoryCache.getStatus();
      short key = (short) ((otherSeed | mask) & (~otherSeed | ~mask));
      int[] codes = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int length = 0;
      while (cursor.hasNext()) {
        int code = cursor.nextIndex();
        CharDecoder decoder = CharDecoder.getValue(code);
        int value = decoder.parseValue(code);
        // Salt.TABLE supplies a second key that repeats every TABLE.length characters through the
        // modulo. A zero-length table would make the modulo throw ArithmeticException.
        short tableKey = Salt.TABLE[length % Salt.TABLE.length];
        int shift = key;
        int carry = length;
        // This loop adds length to shift, leaving key + length.
        while (carry != 0) {
          int sum = shift ^ carry;
          carry = (shift & carry) << 1;
          shift = sum;
        }
        // Subtracts tableKey ^ (key + length) from the char value. For example, tableKey 3, key 4
        // and position 1 give 3 ^ 5 = 6 subtracted.
        codes[length] = decoder.encodeValue(value - ((tableKey | shift) & (~tableKey | ~shift)));
        // (length & 1) + (length | 1) equals length + 1. For length 2 it is 0 + 3; for length 3 it
        // is 1 + 3.
        length = (length & 1) + (length | 1);
      }
      TEXT_ZETA = new String(codes, 0, length);
    }
    {
      // Java's & binds tighter than ^, so the parenthesised OR and AND are combined first and the
      // XOR with the last constant comes after.
      int mask = (0x25c0889c | 0x23b21a7f) & (~633374876 | ~598874751) ^ 0xf98d61bc;
      // By the same precedence, the folded constant is computed by its & before being XORed with
      // MemoryCache.getStatus().
      short key =
          (short)
              (MemoryCache.getStatus() ^ (0x4fd84ee | 0xfb023869) & (~83723502 | ~-83740567));
      int seed = MemoryCache.getStatus();
      TEXT_ETA = AlphaDecoder.decode("", key, (short) (~mask & seed | ~seed & mask));
    }
    {
      int mask = MemoryCache.getStatus() ^ 0x1d7a1ddf;
      int seed = BetaSeed.value();
      int otherMask = (seed | 0x8f09da00) & (~seed | ~-1895179776);
      short key = (short) (EpsilonSeed.value() ^ mask);
      int otherSeed = EpsilonSeed.value();
      short step = (short) (~otherMask & otherSeed | ~otherSeed & otherMask);
      int[] codes = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int length = 0;
      while (cursor.hasNext()) {
        int code = cursor.nextIndex();
        CharDecoder decoder = CharDecoder.getValue(code);
        int value = decoder.parseValue(code);
        short tableKey = Salt.TABLE[length % Salt.TABLE.length];
        // (key & key) + (key | key) is key + key, so shift starts at twice the key. The loop then
        // adds length * step, which makes the per-position amount grow by step with each
        // character.
        int shift = (key & key) + (key | key);
        int carry = length * step;
        while (carry != 0) {
          int sum = shift ^ carry;
          carry = (shift & carry) << 1;
          shift = sum;
        }
        // mixed is tableKey ^ shift, and the next line adds it to the char value.
        int mixed = (tableKey | shift) & (~tableKey | ~shift);
        codes[length] = decoder.encodeValue((mixed & value) + (mixed | value));
        length++;
      }
      TEXT_THETA = new String(codes, 0, length);
    }
    {
      int seed = DeltaSeed.value();
      int base = ~356642421 & 0x481469d9 | ~1209297369 & 0x1541ee75;
      int mask = ~base & seed | ~seed & base;
      int otherSeed = GammaSeed.value();
      TEXT_IOTA = Salt.getMaskedValue("", (short) ((otherSeed | mask) & (~otherSeed | ~mask)));
    }
    {
      int seed = GammaSeed.value();
      int base = 0x128747b8 ^ 0xa5000e22;
      int mask = ~base & seed | ~seed & base;
      int otherSeed = EpsilonSeed.value();
      TEXT_KAPPA = BetaDecoder.decode("", (short) ((otherSeed | mask) & (~otherSeed | ~mask)));
    }
    {
      int seed = BetaSeed.value();
      // Both operands come from run-time calls, AppInitializer.randomInt() and BetaSeed.value(),
      // so this key is fixed only once class loading evaluates them.
      short key =
          (short) (AppInitializer.randomInt() ^ (~1895198222 & seed | ~seed & 0x70f66e0e));
      int[] codes = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int length = 0;
      while (cursor.hasNext()) {
        int code = cursor.nextIndex();
        CharDecoder decoder = CharDecoder.getValue(code);
        int value = decoder.parseValue(code);
        // shift is 2*key, the loop adds the position, and the result is added to the char value;
        // key 3 at position 4 adds 10.
        int shift = key + key;
        int carry = length;
        while (carry != 0) {
          int sum = shift ^ carry;
          carry = (shift & carry) << 1;
          shift = sum;
        }
        codes[length] = decoder.encodeValue(shift + value);
        length = (length & 1) + (length | 1);
      }
      TEXT_LAMBDA = new String(codes, 0, length);
    }
    {
      int mask = (0x1e25347f | 0xe1dae2ae) & (~505754751 | ~-505748818);
      short key = (short) (MemoryCache.getStatus() ^ (0x13ec2f46 ^ 0x78c67348 ^ 0x94d5ab62));
      int seed = MemoryCache.getStatus();
      // offset is seed ^ mask narrowed to short, in the same way as key.
      short offset = (short) ((seed | mask) & (~seed | ~mask));
      int[] codes = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int length = 0;
      while (cursor.hasNext()) {
        int code = cursor.nextIndex();
        CharDecoder decoder = CharDecoder.getValue(code);
        int value = decoder.parseValue(code);
        int shift = key;
        int carry = length;
        while (carry != 0) {
          int sum = shift ^ carry;
          carry = (shift & carry) << 1;
          shift = sum;
        }
        // This second carry loop adds value into shift and leaves value at 0. shift ends as key +
        // length + value, and the next line adds offset.
        while (value != 0) {
          int sum = shift ^ value;
          value = (shift & value) << 1;
          shift = sum;
        }
        codes[length] = decoder.encodeValue((shift & offset) + (shift | offset));
        length = (length & 1) + (length | 1);
      }
      TEXT_MU = new String(codes, 0, length);
    }
    {
      int base = 0x5468466a ^ 0x3127c69a;
      int mask = (base | 0x9ab0011c) & (~base | ~-1699741412);
      int seed = GammaSeed.value();
      short key = (short) (~mask & seed | ~seed & mask);
      int[] codes = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int length = 0;
      while (cursor.hasNext()) {
        int code = cursor.nextIndex();
        CharDecoder decoder = CharDecoder.getValue(code);
        int value = decoder.parseValue(code);
        short tableKey = Salt.TABLE[length % Salt.TABLE.length];
        // Each output is value + (tableKey ^ (2*key + length)). The loop below performs the
        // addition of value bit by bit.
        int shift = key + key + length;
        int mixed = (tableKey | shift) & (~tableKey | ~shift);
        while (value != 0) {
          int sum = mixed ^ value;
          value = (mixed & value) << 1;
          mixed = sum;
        }
        codes[length] = decoder.encodeValue(mixed);
        length = (length & 1) + (length | 1);
      }
      TEXT_NU = new String(codes, 0, length);
    }
    {
      int first = ZetaSeed.value() ^ (0x28857b81 ^ 0x1c7d3c05);
      // second depends on AppInitializer.randomInt() at class load, so TEXT_XI's second key does
      // too.
      int second = AppInitializer.randomInt() ^ 0x79999025;
      int firstSeed = EpsilonSeed.value();
      int secondSeed = EpsilonSeed.value();
      TEXT_XI =
          GammaDecoder.decode(
              "",
              (short) ((firstSeed | first) & (~firstSeed | ~first)),
              (short) (~second & secondSeed | ~secondSeed & second));
    }
  }

  /**
   * Stores the bundle as given. Nothing is read until a read method reaches dispatch.
   */
  public BundleReader(Bundle b) {
    this.bundle = b;
  }

  /**
   * Each typed reader passes its own fixed id and casts the Object result to its declared type.
   * Which case runs depends on that id modulo a divisor recomputed on every call, not on the id
   * alone.
   */
  public boolean readBoolA() {
    return (Boolean) dispatch(617809);
  }

  public int readIntA() {
    return (Integer) dispatch(298936);
  }

  public boolean readBoolB() {
    return (Boolean) dispatch(245800);
  }

  public int readIntB() {
    return (Integer) dispatch(345438);
  }

  /**
   * The result is cast to byte[], so it must come from a case that yields a byte array or null.
   */
  public byte[] readBytes() {
    return (byte[]) dispatch(571303);
  }

  public int readIntC() {
    return (Integer) dispatch(604520);
  }

  public boolean readBoolC() {
    return (Boolean) dispatch(551380);
  }

  public boolean readBoolD() {
    return (Boolean) dispatch(79728);
  }

  public boolean readBoolE() {
    return (Boolean) dispatch(465018);
  }

  /**
   * Among the switch cases, only case 3 returns a float, through Bundle.getFloat.
   */
  public float readFloat() {
    return (Float) dispatch(405226);
  }

  /**
   * Forwards any id and argument array to dispatch and returns the raw Object without a cast,
   * leaving any type check to the caller.
   */
  public Object invoke(int statementIndex, Object... input) {
    return dispatch(statementIndex, input);
  }

  public int readIntD() {
    return (Integer) dispatch(657663);
  }

  public int readIntE() {
    return (Integer) dispatch(6647);
  }

  // The read to perform is chosen by the id's remainder against a runtime-derived divisor.
  private Object dispatch(int statementIndex, Object... input) {
    // The divisor is 0x866613cd XOR the current AppInitializer.randomInt() value. A zero divisor
    // throws ArithmeticException, and Java's % keeps the dividend's sign. A remainder outside 1 to
    // 12 matches no case and reaches the final return null.
    switch (statementIndex % (0x866613cd ^ AppInitializer.randomInt())) {
      case 1:
        {
          // getInt is declared on BaseBundle, so the field is read through that type. It returns 0
          // when the key is absent.
          BaseBundle source = bundle;
          int seed = AppInitializer.randomInt();
          short key = (short) (~4701 & seed | ~seed & 0x125d);
          int[] codes = new int["".length()];
          StringCursor cursor = new StringCursor("");
          int length = 0;
          while (cursor.hasNext()) {
            int code = cursor.nextIndex();
            CharDecoder decoder = CharDecoder.getValue(code);
            int value = decoder.parseValue(code);
            // sum starts at 2*key and the loop adds key again, giving 3*key. shifted then adds the
            // position, and the next loop adds value; key 2, position 1 and value 10 yield 6 + 1 +
            // 10 = 17.
            int sum = key + key;
            int carry = key;
            while (carry != 0) {
              int next = sum ^ carry;
              carry = (sum & carry) << 1;
              sum = next;
            }
            int shifted = (sum & length) + (sum | length);
            while (value != 0) {
              int next = shifted ^ value;
              value = (shifted & value) << 1;
              shifted = next;
            }
            codes[length] = decoder.encodeValue(shifted);
            length++;
          }
          return source.getInt(new String(codes, 0, length));
        }
      case 2:
        {
          BaseBundle source = bundle;
          // The constant is a negative int, but the short cast keeps only the low 16 bits of the
          // XOR.
          short key = (short) (AlphaSeed.value() ^ 0xfffffe14);
          int seed = AlphaSeed.value();
          return source.getInt(
              DigestHelper.decodeAltValue(
                  "", key, (short) ((seed | 0xffffa9b6) & (~seed | ~-22090))));
        }
      case 3:
        {
          // Typed as Bundle rather than BaseBundle because getFloat is declared on Bundle.
          Bundle source = bundle;
          int seed = AppInitializer.randomInt();
          short key = (short) ((seed | 0x39f7) & (~seed | ~14839));
          int otherSeed = AppInitializer.randomInt();
          short offset = (short) (~12859 & otherSeed | ~otherSeed & 0x323b);
          int[] codes = new int["".length()];
          StringCursor cursor = new StringCursor("");
          int length = 0;
          while (cursor.hasNext()) {
            int code = cursor.nextIndex();
            CharDecoder decoder = CharDecoder.getValue(code);
            // Subtracts key + length and then offset from each char value; key 1, offset 2 and
            // position 3 subtract 6.
            codes[length] =
                decoder.encodeValue(
                    decoder.parseValue(code) - ((key & length) + (key | length)) - offset);
            length++;
          }
          return source.getFloat(new String(codes, 0, length));
        }
      case 4:
        {
          BaseBundle source = bundle;
          int seed = BetaSeed.value();
          short key = (short) (~1696 & seed | ~seed & 0x6a0);
          int[] codes = new int["".length()];
          StringCursor cursor = new StringCursor("");
          int length = 0;
          while (cursor.hasNext()) {
            int code = cursor.nextIndex();
            CharDecoder decoder = CharDecoder.getValue(code);
            int value = decoder.parseValue(code);
            // shift is key + length, added to the char value on the next line.
            int shift = (key & length) + (key | length);
            codes[length] = decoder.encodeValue((shift & value) + (shift | value));
            int carry = 1;
            while (carry != 0) {
              int next = length ^ carry;
              carry = (length & carry) << 1;
              length = next;
            }
          }
          return source.getInt(new String(codes, 0, length));
        }
      case 5:
        {
          BaseBundle source = bundle;
          // The key comes from Salt.getValue. The string stored under it is handed to
          // FileUtils.lookup with a null first argument.
          String key = Salt.getValue("", (short) (EpsilonSeed.value() ^ 0xffffe558));
          try {
            return FileUtils.lookup(null, source.getString(key));
          } catch (Exception e) {
            // A value that cannot be decoded reads as null.
            return null;
          }
        }
      case 6:
        {
          BaseBundle source = bundle;
          int seed = MemoryCache.getStatus();
          int otherSeed = MemoryCache.getStatus();
          return source.getInt(
              ConfigStore.decrypt(
                  "",
                  (short) (~-29632 & seed | ~seed & ~0x73bf),
                  (short) (~-24452 & otherSeed | ~otherSeed & ~0x5f83)));
        }
      case 7:
        {
          int value = 0;
          // Checks every key but reads only those starting with the decoded prefix, recomputing
          // that prefix and calling GammaSeed.value() twice for each key. The loop stops at the
          // first matching key holding 1. Otherwise the result is the last matching value in
          // keySet iteration order, or 0 if no key matches.
          for (String key : bundle.keySet()) {
            int seed = GammaSeed.value();
            int otherSeed = GammaSeed.value();
            if (!key.startsWith(
                DigestHelper.decodeValue(
                    "",
                    (short) (~-10761 & seed | ~seed & ~0x2a08),
                    (short) ((otherSeed | 0xffff80dc) & (~otherSeed | ~-32548))))) continue;
            value = bundle.getInt(key);
            if (value == 1) break;
          }
          return value;
        }
      case 8:
        {
          BaseBundle source = bundle;
          int seed = AppInitializer.randomInt();
          // getBoolean returns false when the key is absent or not a boolean.
          return source.getBoolean(
              Salt.getPlainValue("", (short) (~2689 & seed | ~seed & 0xa81)));
        }
      case 9:
        {
          BaseBundle source = bundle;
          short key = (short) (MemoryCache.getStatus() ^ 0xffff9bd6);
          int[] codes = new int["".length()];
          StringCursor cursor = new StringCursor("");
          int length = 0;
          while (cursor.hasNext()) {
            int code = cursor.nextIndex();
            CharDecoder decoder = CharDecoder.getValue(code);
            // Adds key ^ length to each char value; key 4 at position 1 adds 5.
            codes[length] =
                decoder.encodeValue(
                    ((key | length) & (~key | ~length)) + decoder.parseValue(code));
            length = (length & 1) + (length | 1);
          }
          return source.getBoolean(new String(codes, 0, length));
        }
      case 10:
        {
          BaseBundle source = bundle;
          int seed = AppInitializer.randomInt();
          short key = (short) (~22372 & seed | ~seed & 0x5764);
          int[] codes = new int["".length()];
          StringCursor cursor = new StringCursor("");
          int length = 0;
          while (cursor.hasNext()) {
            int code = cursor.nextIndex();
            CharDecoder decoder = CharDecoder.getValue(code);
            int value = decoder.parseValue(code);
            // Same scheme as TEXT_ZETA: subtracts tableKey ^ (key + position) from each char
            // value.
            short tableKey = Salt.TABLE[length % Salt.TABLE.length];
            int shift = (key & length) + (key | length);
            codes[length] = decoder.encodeValue(value - ((tableKey | shift) & (~tableKey | ~shift)));
            length++;
          }
          return source.getBoolean(new String(codes, 0, length));
        }
      case 11:
        {
          BaseBundle source = bundle;
          int seed = GammaSeed.value();
          short key = (short) ((seed | 0xffffef67) & (~seed | ~-4249));
          int otherSeed = GammaSeed.value();
          short offset = (short) (~-25781 & otherSeed | ~otherSeed & ~0x64b4);
          int[] codes = new int["".length()];
          StringCursor cursor = new StringCursor("");
          int length = 0;
          while (cursor.hasNext()) {
            int code = cursor.nextIndex();
            CharDecoder decoder = CharDecoder.getValue(code);
            int value = decoder.parseValue(code);
            int shift = key + length;
            // Adds key + length to the char value and then subtracts offset; key 2, position 1 and
            // offset 5 give a net change of -2.
            codes[length] = decoder.encodeValue((shift & value) + (shift | value) - offset);
            int carry = 1;
            while (carry != 0) {
              int next = length ^ carry;
              carry = (length & carry) << 1;
              length = next;
            }
          }
          return source.getBoolean(new String(codes, 0, length));
        }
      case 12:
        {
          BaseBundle source = bundle;
          int seed = AppInitializer.randomInt();
          int otherSeed = AppInitializer.randomInt();
          // Both short keys derive from separate AppInitializer.randomInt() calls made on this
          // dispatch call.
          return source.getBoolean(
              DeltaDecoder.decode(
                  "",
                  (short) (~30520 & seed | ~seed & 0x7738),
                  (short) ((otherSeed | 0x679a) & (~otherSeed | ~26522))));
        }
    }
    // Reached when the remainder matches no case, so invoke returns null for such ids.
    return null;
  }
}
