/*
 * Builder that writes configuration into a KeyedBundle and produces an ItemsHolder from it.
 * Construction fixes the config class to ConfigMarker and the kind to DEFAULT, rejecting any
 * bundle already bound to another class. Only setName, setKind and setConfigClass change state,
 * all through getStore(), which is the same bundle that build() reads. Every other setter, and
 * create(), throws UnsupportedOperationException.
 */
package app.ui;

import java.util.UUID;

public class ConfigBuilder10 implements ConfigBuilder<ConfigMarker, ItemsHolder, ConfigBuilder10> {
   /**
    * Backing store for all settings; it is shared with the caller and never copied.
    */
   public final KeyedBundle bundle;
   public static final String text;

   // Decodes the obfuscated static text
   static {
      int seedMask = 0x4f44aa05 ^ 0x639c42f;
      short shift = (short)(SeedGenerator.next() ^ (0x5f9d8807 ^ 0xa0625fc9));
      short offset = (short)(SeedGenerator.next() ^ (~-1232957632 & seedMask | ~seedMask & 0xb6828f40));
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int index = 0;

      while(cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.of(codePoint);
         // Because (a & b) + (a | b) always equals a + b, this subtracts shift + index from the
         // masked code point.
         int shifted = decoder.mask(codePoint) - ((shift & index) + (shift | index));
         // The same identity adds offset before the value is restored.
         codePoints[index] = decoder.restore((shifted & offset) + (shifted | offset));
         // Increments index by one using bitwise carry
         int carry = 1;
         // Each pass makes the XOR a carry-free sum and moves the shared bits up as the next
         // carry. For index 3: sum 2, carry 2; then sum 0, carry 4; then sum 4, carry 0, so index
         // becomes 4.
         while(carry != 0) {
            int sum = index ^ carry;
            carry = (index & carry) << 1;
            index = sum;
         }
      }

      // Only the first index entries are used, one for each code point the cursor produced.
      text = new String(codePoints, 0, index);
   }


   public ConfigBuilder10() {
      // Uses the bundle returned by KeyedBundle.getDefaultKey(), so the constructor's class check
      // runs against it.
      this(KeyedBundle.getDefaultKey());
   }

   @Override
   public ValueMap getStore() {
      return this.bundle;
   }

   public ConfigBuilder10(KeyedBundle bundle) {
      this.bundle = bundle;
      // A missing class passes the check, and so does ConfigMarker itself. Any other class aborts
      // construction with an IllegalArgumentException whose message includes this builder and the
      // rejected class.
      Class configClass = bundle.get(PropertyKeys.CONFIG_CLASS, null);
      if(configClass != null && !configClass.equals(ConfigMarker.class)) {
         short shift = (short)(SeedSource.next() ^ -2635);
         int[] codePoints = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int index = 0;

         while(cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            codePoints[index] = decoder.restore(decoder.mask(codePoint) - (shift + index));
            ++index;
         }

         String decoded = new String(codePoints, 0, index);
         StringBuilder builder = (new StringBuilder(decoded)).append(this);
         String decodedPart = ProcessUtils.decodeString("", (short)(SeedGenerator.next() ^ -28155));
         String message = builder.append(decodedPart).append(configClass).toString();
         throw new IllegalArgumentException(message);
      } else {
         // Kind is written before the class, and setConfigClass then names the config if the
         // bundle has no name yet.
         this.setKind(Kind3.DEFAULT);
         this.setConfigClass(ConfigMarker.class);
      }
   }

   @Override
   public ConfigBuilder10 setStrict(boolean strict) {
      throw new UnsupportedOperationException(CryptoUtil.decodeString("", (short)(PcgRandom.next() ^ -18899)));
   }

   @Override
   public ConfigBuilder10 setConfig(SessionConfig3 config) {
      short shift = (short)(SeededRandom.next() ^ -14836);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int index = 0;

      while(cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.of(codePoint);
         codePoints[index] = decoder.restore(decoder.mask(codePoint) - (shift + shift + index));
         ++index;
      }

      String message = new String(codePoints, 0, index);
      throw new UnsupportedOperationException(message);
   }

   @Override
   public ConfigBuilder10 setCallback(CaptureCallback2 callback) {
      short shift = (short)(SlotStore.next() ^ 21287);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int index = 0;

      while(cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.of(codePoint);
         codePoints[index] = decoder.restore(shift + shift + index + decoder.mask(codePoint));
         ++index;
      }

      String message = new String(codePoints, 0, index);
      throw new UnsupportedOperationException(message);
   }

   @Override
   public ConfigBuilder10 setName(String name) {
      // Overwrites any earlier name, including one that setConfigClass generated.
      this.getStore().put(PropertyKeys.CONFIG_NAME, name);
      return this;
   }

   @Override
   public ConfigBuilder10 setKind(Kind3 kind) {
      this.getStore().put(Option.KEY, kind);
      return this;
   }

   @Override
   public ConfigBuilder10 setPriority(boolean priority) {
      short shift = (short)(Seeds.next() ^ -21918);
      short step = (short)(Seeds.next() ^ -30638);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int index = 0;

      while(cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.of(codePoint);
         codePoints[index] = decoder.restore(decoder.mask(codePoint) - (shift + index * step ^ StringCrypt.keys[index % StringCrypt.keys.length]));
         ++index;
      }

      String message = new String(codePoints, 0, index);
      throw new UnsupportedOperationException(message);
   }

   @Override
   public ConfigBuilder10 setParser(ParserConfig parser) {
      throw new UnsupportedOperationException(ZipEntryVerifier.decodeString("", (short)(PcgRandom.next() ^ -11406), (short)(PcgRandom.next() ^ -27476)));
   }

   @Override
   public ConfigBuilder10 setLimit(int limit) {
      throw new UnsupportedOperationException(ReflectionUtils2.decodeString("", (short)(RandomSource2.next() ^ 21990), (short)(RandomSource2.next() ^ 4563)));
   }

   @Override
   public ConfigBuilder10 setConfigClass(Class<ConfigMarker> configClass) {
      // Stored before the name check, so the class is recorded even when a name already exists.
      this.getStore().put(PropertyKeys.CONFIG_CLASS, configClass);
      // A name is generated only when none is present, so a name the caller already supplied is
      // kept.
      if(this.getStore().get(PropertyKeys.CONFIG_NAME, null) == null) {
         String canonicalName = configClass.getCanonicalName();
         String decoded = CacheUtils.decodeString("", (short)(SeedSource.next() ^ -29279));
         UUID uuid = UUID.randomUUID();
         // Canonical name, a separator and a random UUID. Two builders on the same class therefore
         // get different names.
         this.setName(canonicalName + decoded + uuid);
      }

      return this;
   }

   @Override
   public ConfigBuilder10 setListener(ResultListener3 listener) {
      short shift = (short)(SeedSource.next() ^ -4509);
      short offset = (short)(SeedSource.next() ^ -15374);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int index = 0;

      while(cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.of(codePoint);
         codePoints[index] = decoder.restore(shift + index + decoder.mask(codePoint) - offset);
         ++index;
      }

      String message = new String(codePoints, 0, index);
      throw new UnsupportedOperationException(message);
   }

   @Override
   public ItemsHolder build() {
      // Every value set so far is read through CaptureDefaults.of(bundle). Later changes to the
      // bundle happen after this point.
      return new ItemsHolder(CaptureDefaults.of(this.bundle));
   }

   @Override
   public ConfigMarker create() {
      short shift = (short)(SlotStore.next() ^ 24362);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int index = 0;

      while(cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.of(codePoint);
         codePoints[index] = decoder.restore(decoder.mask(codePoint) - (shift + index ^ StringCrypt.keys[index % StringCrypt.keys.length]));
         ++index;
      }

      String message = new String(codePoints, 0, index);
      throw new UnsupportedOperationException(message);
   }
}
