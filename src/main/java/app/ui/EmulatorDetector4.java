package app.ui;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class EmulatorDetector4 implements Marker20 {
   public static final Set<String> KNOWN_EMULATORS;

   static {
      // Entries are stored encoded and decoded at class load
      String pairKeyModel = PairKeyDecoder.decode("", (short) (MaskSource.nextValue() ^ 0xfffffd20),
            (short) (MaskSource.nextValue() ^ 0xffffdf9e));
      String singleKeyModel = SingleKeyDecoder.decode("", (short) (SlotStore.nextValue() ^ 0x2548));
      short keyedBase = (short) (MaskSource.nextValue() ^ 0xfffff5c0);
      short keyedStep = (short) (MaskSource.nextValue() ^ 0xffffafc4);
      int[] keyedCodes = new int["".length()];
      StringCursor keyedCursor = new StringCursor("");
      int keyedCount = 0;
      while (keyedCursor.hasNext()) {
         int codePoint = keyedCursor.next();
         CharCodec codec = CharCodec.forCodePoint(codePoint);
         keyedCodes[keyedCount] = codec.encode(codec.decode(codePoint)
               - (KeyedDecoder.key[keyedCount % KeyedDecoder.key.length] ^ keyedCount * keyedStep + keyedBase));
         keyedCount++;
      }
      String keyedModel = new String(keyedCodes, 0, keyedCount);
      String charModel = CharDecoder.decode("", (short) (OffsetSource.nextValue() ^ 0xffffde36));
      short shiftMask = (short) (ShiftSource.nextValue() ^ 0xffff86f4);
      short shiftStep = (short) (ShiftSource.nextValue() ^ 0xffffbad1);
      int[] shiftedCodes = new int["".length()];
      StringCursor shiftedCursor = new StringCursor("");
      int shiftedCount = 0;
      while (shiftedCursor.hasNext()) {
         int codePoint = shiftedCursor.next();
         CharCodec codec = CharCodec.forCodePoint(codePoint);
         shiftedCodes[shiftedCount] = codec.encode((shiftedCount * shiftStep ^ shiftMask) + codec.decode(codePoint));
         shiftedCount++;
      }
      String shiftedModel = new String(shiftedCodes, 0, shiftedCount);
      short offsetBase = (short) (Seeds.nextValue() ^ 0xffff873f);
      short offsetExtra = (short) (Seeds.nextValue() ^ 0xffff9270);
      int[] offsetCodes = new int["".length()];
      StringCursor offsetCursor = new StringCursor("");
      int offsetCount = 0;
      while (offsetCursor.hasNext()) {
         int codePoint = offsetCursor.next();
         CharCodec codec = CharCodec.forCodePoint(codePoint);
         offsetCodes[offsetCount] = codec.encode(codec.decode(codePoint) - (offsetBase + offsetCount) - offsetExtra);
         offsetCount++;
      }
      String offsetModel = new String(offsetCodes, 0, offsetCount);
      String codeModel = CodeDecoder.decode("", (short) (SlotStore.nextValue() ^ 0x460a));
      short tripleOffset = (short) (Seeds.nextValue() ^ 0xffffa739);
      int[] tripledCodes = new int["".length()];
      StringCursor tripledCursor = new StringCursor("");
      int tripledCount = 0;
      while (tripledCursor.hasNext()) {
         int codePoint = tripledCursor.next();
         CharCodec codec = CharCodec.forCodePoint(codePoint);
         tripledCodes[tripledCount] = codec.encode(codec.decode(codePoint)
               - (tripleOffset + tripleOffset + tripleOffset + tripledCount));
         tripledCount++;
      }
      String tripledModel = new String(tripledCodes, 0, tripledCount);
      String dualKeyModel = DualKeyDecoder.decode("", (short) (OffsetSource.nextValue() ^ 0xffffeb7d),
            (short) (OffsetSource.nextValue() ^ 0xffff9db4));
      short saltBase = (short) (SaltSource.nextValue() ^ 0xffffbf4e);
      short saltExtra = (short) (SaltSource.nextValue() ^ 0xfffffa8b);
      int[] saltedCodes = new int["".length()];
      StringCursor saltedCursor = new StringCursor("");
      int saltedCount = 0;
      while (saltedCursor.hasNext()) {
         int codePoint = saltedCursor.next();
         CharCodec codec = CharCodec.forCodePoint(codePoint);
         saltedCodes[saltedCount] = codec.encode(codec.decode(codePoint) - (saltBase + saltedCount) + saltExtra);
         saltedCount++;
      }
      List<String> entries = Arrays.asList(new String[]{keyedModel, charModel, shiftedModel, offsetModel, codeModel,
            tripledModel, dualKeyModel, new String(saltedCodes, 0, saltedCount), pairKeyModel, singleKeyModel});
      KNOWN_EMULATORS = new HashSet<>(entries);
   }

   public static boolean hasEmulatorHardware() {
      Set<String> known = KNOWN_EMULATORS;
      String model = Build.MODEL;
      Locale locale = Locale.US;
      if (!known.contains(model.toLowerCase(locale))) {
         if (Build.VERSION.SDK_INT >= 31) {
            short socKey = (short) (Seeds.nextValue() ^ 0xfffff35a);
            int[] socCodes = new int["".length()];
            StringCursor socCursor = new StringCursor("");
            int socCount = 0;
            while (socCursor.hasNext()) {
               int codePoint = socCursor.next();
               CharCodec codec = CharCodec.forCodePoint(codePoint);
               socCodes[socCount] = codec.encode(codec.decode(codePoint)
                     - (KeyedDecoder.key[socCount % KeyedDecoder.key.length] ^ socKey + socCount));
               socCount++;
            }
            if (new String(socCodes, 0, socCount).equalsIgnoreCase(Build.SOC_MANUFACTURER)) {
               return true;
            }
         }

         String hardware = Build.HARDWARE;
         String lowerHardware = hardware.toLowerCase(locale);
         short hardwareBase = (short) (Seeds.nextValue() ^ 0xffff9019);
         short hardwareExtra = (short) (Seeds.nextValue() ^ 0xffffcae2);
         int[] hardwareCodes = new int["".length()];
         StringCursor hardwareCursor = new StringCursor("");
         int hardwareCount = 0;
         while (hardwareCursor.hasNext()) {
            int codePoint = hardwareCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            hardwareCodes[hardwareCount] = codec.encode(hardwareBase + hardwareCount + codec.decode(codePoint) - hardwareExtra);
            hardwareCount++;
         }
         if (!lowerHardware.startsWith(new String(hardwareCodes, 0, hardwareCount))) {
            short brandBase = (short) (RandomSource2.nextValue() ^ 0x4b80);
            short brandStep = (short) (RandomSource2.nextValue() ^ 0x32bb);
            int[] brandCodes = new int["".length()];
            StringCursor brandCursor = new StringCursor("");
            int brandCount = 0;
            while (brandCursor.hasNext()) {
               int codePoint = brandCursor.next();
               CharCodec codec = CharCodec.forCodePoint(codePoint);
               int decoded = codec.decode(codePoint);
               brandCodes[brandCount] = codec.encode((KeyedDecoder.key[brandCount % KeyedDecoder.key.length]
                     ^ brandBase + brandBase + brandCount * brandStep) + decoded);
               brandCount++;
            }
            if (!new String(brandCodes, 0, brandCount).equalsIgnoreCase(Build.BRAND) || !hardware.toLowerCase(locale)
                  .startsWith(KeyedDecoder.decode("", (short) (OffsetSource.nextValue() ^ 0xffffa9e2)))) {
               return false;
            }
         }
      }

      return true;
   }

   public static boolean isEmulator() {
      return hasEmulatorHardware() || matchesBrandAndModel();
   }

   public static boolean matchesBrandAndModel() {
      short brandKey = (short) (Seeds.nextValue() ^ 0xffffd7f4);
      int[] brandCodes = new int["".length()];
      StringCursor brandCursor = new StringCursor("");
      int brandCount = 0;
      while (brandCursor.hasNext()) {
         int codePoint = brandCursor.next();
         CharCodec codec = CharCodec.forCodePoint(codePoint);
         brandCodes[brandCount] = codec.encode(codec.decode(codePoint) - (brandKey + brandCount));
         brandCount++;
      }
      if (new String(brandCodes, 0, brandCount).equalsIgnoreCase(Build.BRAND)) {
         short modelKey = (short) (SlotStore.nextValue() ^ 0x764b);
         int[] modelCodes = new int["".length()];
         StringCursor modelCursor = new StringCursor("");
         int modelCount = 0;
         while (modelCursor.hasNext()) {
            int codePoint = modelCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            modelCodes[modelCount] = codec.encode((modelKey ^ modelCount) + codec.decode(codePoint));
            modelCount++;
         }
         if (new String(modelCodes, 0, modelCount).equalsIgnoreCase(Build.MODEL)) {
            return true;
         }
      }
      return false;
   }
}
