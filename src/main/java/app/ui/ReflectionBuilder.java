/*
 * Collects settings through chained with* methods, after which build picks one AccessorFactory
 * method based on which settings are present. A receiver excludes a field or getter field:
 * withReceiver throws if either is already set, and withField throws once a receiver is set. Each
 * setter returns this for chaining, and settings accumulate on the same mutable instance until
 * build.
 */
package app.ui;

import java.lang.reflect.Field;

public final class ReflectionBuilder {
   public Accessor handler;
   public Field getterField;
   public Field setterField;
   public FieldTriple receiver;
   public boolean hasDefault;
   public Field field;
   public Object constant;
   public int flags;
   public FeatureCheck check;
   public boolean optional;
   public Class<?> type;
   public int getterFlags;

   /**
    * The ModeSwitchMap21 argument is ignored; this constructor behaves like the no-argument one.
    */
   public ReflectionBuilder(ModeSwitchMap21 unused) {
      this();
   }

   public ReflectionBuilder withHandler(Accessor handler) {
      this.handler = handler;
      return this;
   }

   public ReflectionBuilder withOptional(boolean optional) {
      this.optional = optional;
      return this;
   }

   public ReflectionBuilder withReceiver(FieldTriple receiver, Class<?> type) {
      // A receiver can be set only while neither field nor getterField has been set.
      if (this.field == null && this.getterField == null) {
         this.receiver = receiver;
         this.type = type;
         return this;
      } else {
         short base = (short)(Seeds.next() ^ 0xfffff760);
         short step = (short)(Seeds.next() ^ 0xffffed58);
         int[] codePoints = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int count = 0;

         // Decodes the exception message.
         while(cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[count] = decoder.toChar(decoder.offset(codePoint)
                    - (StringCrypt.keys[count % StringCrypt.keys.length] ^ count * step + base));
            ++count;
         }

         String message = new String(codePoints, 0, count);
         // Nothing is assigned before this throw, so the builder is left unchanged.
         throw new IllegalStateException(message);
      }
   }

   public ReflectionBuilder withField(Field field) {
      // Only the receiver is checked here, not getterField, so field and getterField may both be
      // set.
      if (this.receiver == null) {
         this.field = field;
         return this;
      } else {
         short mask = (short)(SlotStore.key() ^ 0x38fc);
         int[] codePoints = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int count = 0;

         // Decodes the exception message.
         while(cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int offset = decoder.offset(codePoint);
            codePoints[count] = decoder.toChar((StringCrypt.keys[count % StringCrypt.keys.length] ^ mask + mask + count) + offset);
            ++count;
         }

         String message = new String(codePoints, 0, count);
         // As in withReceiver, the state is not modified before the exception.
         throw new IllegalStateException(message);
      }
   }

   public ReflectionBuilder withCheck(FeatureCheck check) {
      this.check = check;
      return this;
   }

   public ReflectionBuilder withGetter(Field field, int getterFlags) {
      short base = (short)(PcgRandom.next() ^ 0xffff8a0e);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;

      // Decodes the name of the field to look up.
      while(cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
         codePoints[count] = decoder.toChar(base + base + base + count + decoder.offset(codePoint));
         ++count;
      }

      // The field argument is not stored itself; the result of BufferUtils.findField becomes
      // getterField, which later steers build to a getter-based accessor unless a receiver or
      // constant takes priority.
      this.getterField = BufferUtils.findField(field, new String(codePoints, 0, count));
      this.getterFlags = getterFlags;
      return this;
   }

   public ReflectionBuilder withFlags(int flags) {
      this.flags = flags;
      return this;
   }

   /**
    * The checks run in a fixed priority: receiver, then constant, then getterField, then check,
    * then the plain field. For example, if both a receiver and a constant are set, the receiver
    * wins and the constant is ignored.
    */
   public AccessorFactory build() {
      FieldTriple currentReceiver = this.receiver;
      if (currentReceiver != null) {
         // The receiver path ignores field, getterField, constant and setterField.
         return AccessorFactory.create(this.flags, this.handler, currentReceiver, this.type, this.optional, this.check);
      }
      Object currentConstant = this.constant;
      if (currentConstant != null) {
         // Constant accessors receive neither the handler nor the optional flag.
         return AccessorFactory.createConstant(this.field, this.flags, currentConstant, this.check);
      }
      Field currentGetter = this.getterField;
      if (currentGetter != null) {
         // hasDefault matters only on the getter path, where it chooses createWithSetter over
         // createWithGetter.
         if (this.hasDefault) {
            return AccessorFactory.createWithSetter(this.field, this.flags, this.handler, currentGetter, this.getterFlags, this.optional, this.check);
         }
         return AccessorFactory.createWithGetter(this.field, this.flags, this.handler, currentGetter, this.getterFlags, this.optional, this.check);
      }
      FeatureCheck currentCheck = this.check;
      // With a check but no getter, setterField decides between the check-only and
      // check-with-setter variants; optional is not passed on this path.
      if (currentCheck != null) {
         Field currentSetter = this.setterField;
         if (currentSetter == null) {
            return AccessorFactory.createWithCheck(this.field, this.flags, this.handler, currentCheck);
         }
         return AccessorFactory.createWithCheckSetter(this.field, this.flags, this.handler, currentCheck, currentSetter);
      }
      // Fallback when nothing above applied. Example: with only withField and withFlags called,
      // build reaches createSimple with a null handler and optional false.
      Field currentSetter = this.setterField;
      if (currentSetter == null) {
         return AccessorFactory.createSimple(this.field, this.flags, this.handler, this.optional);
      }
      return AccessorFactory.createFieldPair(this.field, this.flags, this.handler, currentSetter);
   }

   public ReflectionBuilder withConstant(Object constant) {
      this.constant = constant;
      return this;
   }

   public ReflectionBuilder withHasDefault(boolean hasDefault) {
      this.hasDefault = hasDefault;
      return this;
   }

   public ReflectionBuilder withSetter(Field setterField) {
      this.setterField = setterField;
      return this;
   }

   /**
    * All fields start at Java defaults: null references, false booleans and zero ints.
    */
   public ReflectionBuilder() {
   }
}
