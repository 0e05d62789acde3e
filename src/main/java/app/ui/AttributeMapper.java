/*
 * Registers inspectable view properties on an Android PropertyMapper and returns the int id the
 * mapper assigns to each. Every method builds a property name at runtime and pairs it with an
 * attribute resource id. Some methods take that id as a parameter; the others pass a fixed
 * android.R.attr id such as thumb, gravity, orientation, weightSum, imeOptions, maxWidth, textOn
 * or textOff. The name comes from one of two sources: a helper call fed short values, each drawn
 * from a generator's nextValue at call time and XORed with a constant, or an inline loop. That
 * loop walks a string with StringCursor, asks a CharDecoder chosen per code point for an offset,
 * shifts it by a position-dependent term and rebuilds a String. The class is abstract and holds
 * only static methods, so it is never instantiated.
 */
package app.ui;

import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

/**
 * Registers inspectable view attributes with a PropertyMapper and returns the property ids.
 */
public abstract class AttributeMapper {

   /**
    * Maps the thumb attribute as an object property. The two short arguments come from two
    * separate SlotStore.nextValue calls, evaluated left to right, and each (short) cast keeps only
    * the low 16 bits of the XOR result.
    */
   public static int mapThumbObject(PropertyMapper mapper) {
      int propertyId = mapper.mapObject(ZipEntryVerifier.decryptStringPair("", (short)(SlotStore.nextValue() ^ 13525), (short)(SlotStore.nextValue() ^ 20972)), android.R.attr.thumb);
      return propertyId;
   }

   public static int mapPrimaryObject(PropertyMapper mapper, int attributeId) {
      int propertyId = mapper.mapObject(StringCrypt.decode("", (short)(PcgRandom.nextValue() ^ -21547)), attributeId);
      return propertyId;
   }

   public static int mapSecondaryObject(PropertyMapper mapper, int attributeId) {
      int propertyId = mapper.mapObject(CryptoUtil.decryptField("", (short)(SeededRandom.nextValue() ^ -20661)), attributeId);
      return propertyId;
   }

   public static int mapTertiaryObject(PropertyMapper mapper, int attributeId) {
      int propertyId = mapper.mapObject(ZipEntryVerifier.decryptString("", (short)(SeedSource.nextValue() ^ -25373)), attributeId);
      return propertyId;
   }

   /**
    * Registers baselineAlignedChildIndex as an int property, so the inspector reads it through the
    * int path rather than as an object.
    */
   public static int mapBaselineIndex(PropertyMapper mapper) {
      int propertyId = mapper.mapInt(ReflectionUtils2.decryptTriple("", (short)(SeedSource.nextValue() ^ -2439), (short)(SeedSource.nextValue() ^ -3447)), android.R.attr.baselineAlignedChildIndex);
      return propertyId;
   }

   /**
    * The name is rebuilt from the cursor's code points. Each position adds the CharDecoder offset
    * to keys[count % keys.length] XOR (seed + seed + count). The modulo cycles through the key
    * table, so with four keys position 5 reuses keys[1]. An empty key table would make the modulo
    * throw ArithmeticException.
    */
   public static int mapDecodedObject(PropertyMapper mapper, int attributeId) {
      short seed = (short)(SeedGenerator.nextValue() ^ -7964);
      // The array is sized by the source string's char length, and the String is built from only
      // the first count entries that the loop filled.
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.select(codePoint);
         int offset = decoder.decodeOffset(codePoint);
         // Because + binds tighter than ^, the XOR applies to the whole sum seed + seed + count
         // and not to seed alone.
         codePoints[count] = decoder.toChar((StringCrypt.keys[count % StringCrypt.keys.length] ^ seed + seed + count) + offset);
         count++;
      }
      int propertyId = mapper.mapObject(new String(codePoints, 0, count), attributeId);
      return propertyId;
   }

   /**
    * Registers a flag-style int property. The IntFunction is what the mapper uses to turn the int
    * value into flag names, and it is passed through unchanged.
    */
   public static int mapFlagFunction(PropertyMapper mapper, int attributeId, IntFunction function) {
      int propertyId = mapper.mapIntFlag(CryptoUtils.decodeString("", (short)(SeedGenerator.nextValue() ^ -12591), (short)(SeedGenerator.nextValue() ^ -9813)), attributeId, function);
      return propertyId;
   }

   /**
    * Registers orientation as an int enum. The supplied IntFunction is what the mapper uses to
    * turn each int value into an enum name.
    */
   public static int mapOrientationEnum(PropertyMapper mapper, IntFunction function) {
      int propertyId = mapper.mapIntEnum(RuntimeChecks.decryptInt("", (short)(SlotStore.nextValue() ^ 24933)), android.R.attr.orientation, function);
      return propertyId;
   }

   /**
    * Gravity gets its own mapper method, so the inspector handles the value as gravity flags
    * instead of a plain int.
    */
   public static int mapGravity(PropertyMapper mapper) {
      int propertyId = mapper.mapGravity(DigestHelper.decryptTriple("", (short)(SeedGenerator.nextValue() ^ -15146), (short)(SeedGenerator.nextValue() ^ -31542)), android.R.attr.gravity);
      return propertyId;
   }

   public static int mapDecodedInt(PropertyMapper mapper, int attributeId) {
      short seed = (short)(SeedGenerator.nextValue() ^ -12767);
      short mask = (short)(SeedGenerator.nextValue() ^ -3317);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.select(codePoint);
         // Each position subtracts (seed + count) and then mask from the decoder offset. For
         // example, with seed 10 and mask 3, position 2 yields offset - 15.
         codePoints[count] = decoder.toChar(decoder.decodeOffset(codePoint) - (seed + count) - mask);
         count++;
      }
      int propertyId = mapper.mapInt(new String(codePoints, 0, count), attributeId);
      return propertyId;
   }

   public static int mapDecodedObjectAlt(PropertyMapper mapper, int attributeId) {
      short seed = (short)(SeedGenerator2.nextValue() ^ 25337);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.select(codePoint);
         // Each position adds seed + count to the decoder offset, so the shift grows by one with
         // every code point.
         codePoints[count] = decoder.toChar(seed + count + decoder.decodeOffset(codePoint));
         count++;
      }
      int propertyId = mapper.mapObject(new String(codePoints, 0, count), attributeId);
      return propertyId;
   }

   public static int mapBooleanPrimary(PropertyMapper mapper, int attributeId) {
      int propertyId = mapper.mapBoolean(StringCrypt.decodeLegacy("", (short)(Seeds.nextValue() ^ -27673)), attributeId);
      return propertyId;
   }

   public static int mapDecodedBoolean(PropertyMapper mapper, int attributeId) {
      short seed = (short)(RandomSource2.nextValue() ^ 32690);
      short mask = (short)(RandomSource2.nextValue() ^ 17943);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.select(codePoint);
         // Multiplication binds before XOR, so the shift is (count * mask) ^ seed. At position 0
         // this reduces to seed alone, whatever mask is.
         codePoints[count] = decoder.toChar(decoder.decodeOffset(codePoint) - (count * mask ^ seed));
         count++;
      }
      int propertyId = mapper.mapBoolean(new String(codePoints, 0, count), attributeId);
      return propertyId;
   }

   public static int mapDecodedIntAlt(PropertyMapper mapper, int attributeId) {
      short seed = (short)(SeedGenerator.nextValue() ^ -8480);
      short mask = (short)(SeedGenerator.nextValue() ^ -25630);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.select(codePoint);
         // The shift is offset - (seed + count) + mask. For example, seed 10 and mask 3 at
         // position 2 give offset - 9.
         codePoints[count] = decoder.toChar(decoder.decodeOffset(codePoint) - (seed + count) + mask);
         count++;
      }
      int propertyId = mapper.mapInt(new String(codePoints, 0, count), attributeId);
      return propertyId;
   }

   /**
    * Registers weightSum as a float property, matching the fractional value of that attribute.
    */
   public static int mapWeightSum(PropertyMapper mapper) {
      short seed = (short)(SeedGenerator.nextValue() ^ -16308);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.select(codePoint);
         // Each code point's offset is reduced by seed + count. For example, seed 4 at position 3
         // subtracts 7.
         codePoints[count] = decoder.toChar(decoder.decodeOffset(codePoint) - (seed + count));
         count++;
      }
      int propertyId = mapper.mapFloat(new String(codePoints, 0, count), android.R.attr.weightSum);
      return propertyId;
   }

   public static int mapBooleanSecondary(PropertyMapper mapper, int attributeId) {
      int propertyId = mapper.mapBoolean(ProcessUtils.decryptFlag("", (short)(SeedGenerator.nextValue() ^ -31230)), attributeId);
      return propertyId;
   }

   /**
    * Registers imeOptions as a plain int, so the option bits are not broken into named flags here.
    */
   public static int mapImeOptions(PropertyMapper mapper) {
      int propertyId = mapper.mapInt(CryptoUtils.decode("", (short)(SeedGenerator.nextValue() ^ -423)), android.R.attr.imeOptions);
      return propertyId;
   }

   public static int mapDecodedBooleanAlt(PropertyMapper mapper, int attributeId) {
      short seed = (short)(SlotStore.nextValue() ^ 11163);
      short mask = (short)(SlotStore.nextValue() ^ 29465);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.select(codePoint);
         // The shift is seed + count - mask added to the offset. Both shorts are widened to int
         // before the arithmetic, so there is no 16-bit wraparound mid-expression.
         codePoints[count] = decoder.toChar(seed + count + decoder.decodeOffset(codePoint) - mask);
         count++;
      }
      int propertyId = mapper.mapBoolean(new String(codePoints, 0, count), attributeId);
      return propertyId;
   }

   public static int mapMaxWidth(PropertyMapper mapper) {
      short seed = (short)(PcgRandom.nextValue() ^ -25754);
      short mask = (short)(PcgRandom.nextValue() ^ -20510);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.select(codePoint);
         int offset = decoder.decodeOffset(codePoint);
         // Same key-table scheme as mapDecodedObject, but the per-position term is seed + seed +
         // count * mask. This makes consecutive positions differ by mask instead of by 1 before
         // the XOR with the key.
         codePoints[count] = decoder.toChar((StringCrypt.keys[count % StringCrypt.keys.length] ^ seed + seed + count * mask) + offset);
         count++;
      }
      int propertyId = mapper.mapInt(new String(codePoints, 0, count), android.R.attr.maxWidth);
      return propertyId;
   }

   public static int mapObjectQuaternary(PropertyMapper mapper, int attributeId) {
      int propertyId = mapper.mapObject(StringCrypt.decode("", (short)(SeedSource.nextValue() ^ -25220)), attributeId);
      return propertyId;
   }

   public static int mapTextOff(PropertyMapper mapper) {
      short seed = (short)(SlotStore.nextValue() ^ 17310);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.select(codePoint);
         // Subtracts seed ^ count. At position 0 this is seed itself, and position 1 flips the
         // lowest bit of seed.
         codePoints[count] = decoder.toChar(decoder.decodeOffset(codePoint) - (seed ^ count));
         count++;
      }
      int propertyId = mapper.mapObject(new String(codePoints, 0, count), android.R.attr.textOff);
      return propertyId;
   }

   public static int mapIntSecondary(PropertyMapper mapper, int attributeId) {
      int propertyId = mapper.mapInt(ZipEntryVerifier.decryptString("", (short)(SeedGenerator.nextValue() ^ -11004)), attributeId);
      return propertyId;
   }

   public static int mapTextOn(PropertyMapper mapper) {
      short seed = (short)(SeedGenerator2.nextValue() ^ 31725);
      short mask = (short)(SeedGenerator2.nextValue() ^ 25970);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.select(codePoint);
         // Adds seed + count + mask to the offset. For example, seed 2 and mask 5 at position 1
         // add 8.
         codePoints[count] = decoder.toChar(seed + count + decoder.decodeOffset(codePoint) + mask);
         count++;
      }
      int propertyId = mapper.mapObject(new String(codePoints, 0, count), android.R.attr.textOn);
      return propertyId;
   }

   /**
    * Uses the same formula as mapDecodedObject, differing only in that seed is drawn from
    * PcgRandom with its own constant.
    */
   public static int mapDecodedObjectAltTwo(PropertyMapper mapper, int attributeId) {
      short seed = (short)(PcgRandom.nextValue() ^ -714);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.select(codePoint);
         int offset = decoder.decodeOffset(codePoint);
         codePoints[count] = decoder.toChar((StringCrypt.keys[count % StringCrypt.keys.length] ^ seed + seed + count) + offset);
         count++;
      }
      int propertyId = mapper.mapObject(new String(codePoints, 0, count), attributeId);
      return propertyId;
   }
}
