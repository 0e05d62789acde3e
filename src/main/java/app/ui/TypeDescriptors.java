package app.ui;

public final class TypeDescriptors {
   public static final int KIND_INDEX = 1;
   public static final int KIND_ARRAY_INDEX = 2;
   public static final int KIND_FIELD = 3;
   public static final int KIND_METHOD = 4;
   public static final int KIND_PROPERTY = 5;
   public static final int KIND_NAMED = 6;
   public static final int KIND_UNKNOWN = 7;
   public static final int KIND_CONSTRUCTOR = 8;

   public static String describe(int depth, int[] kinds, String[] names, int[] indices) {
      return (String)dispatchInternal(511513, depth, kinds, names, indices);
   }

   public static Object dispatchInternal(int opCode, Object... args) {
      switch(opCode % (0x866613CD ^ SlotStore.currentKey())) {
         case 2:
            int depth = (Integer)args[0];
            int[] kinds = (int[])args[1];
            String[] names = (String[])args[2];
            int[] indices = (int[])args[3];
            int baseSeed = StringCrypt.seed();
            short base = (short)(baseSeed ^ -11417);
            int stepSeed = StringCrypt.seed();
            short step = (short)(stepSeed ^ -23576);
            // Decodes the path prefix from its encoded form.
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
               int codePoint = cursor.nextCodePoint();
               CharCodec codec = CharCodec.forCodePoint(codePoint);
               int value = codec.toValue(codePoint);
               int mask = (length * step) ^ base;
               codePoints[length] = codec.fromValue(mask + value);
               length++;
            }

            StringBuilder builder = new StringBuilder(new String(codePoints, 0, length));

            for(int i = 0; i < depth; ++i) {
               int kind = kinds[i];
               if (kind != 1 && kind != 2) {
                  if (kind == 3 || kind == 4 || kind == 5) {
                     builder.append('.');
                     String name = names[i];
                     if (name != null) {
                        builder.append(name);
                     }
                  }
               } else {
                  builder.append('[');
                  builder.append(indices[i]);
                  builder.append(']');
               }
            }

            return builder.toString();
         default:
            return null;
      }
   }
}
