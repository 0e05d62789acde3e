/*
 * Pairs a list of keys with a count. Its identity is the key list alone: equals, hashCode and
 * matches all compare keys and ignore the count.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ItemGroup {
   public final List<CompositeKey2> keys;
   public final int count;

   public ItemGroup(List<CompositeKey2> keys, int count) {
      // Copies the incoming list, so later changes to the caller's list leave this group alone; a
      // null list throws NullPointerException here.
      this.keys = new ArrayList<>(keys);
      this.count = count;
   }

   @Override
   public boolean equals(Object o) {
      // Count is left out, so groups with equal keys but different counts are equal, which keeps
      // equals consistent with hashCode.
      if (!(o instanceof ItemGroup)) {
         return false;
      } else {
         ItemGroup that = (ItemGroup)o;
         return this.keys.equals(that.keys);
      }
   }

   @Override
   public int hashCode() {
      return this.keys.hashCode();
   }

   @Override
   public String toString() {
      // Output is a label piece, then the keys, then a trailing piece built by the loop below.
      StringBuilder builder = new StringBuilder(DecryptedTextHolder.decryptText("", (short)(Seeds.value()^0XFFFF8D9E))).append(this.keys);
      short firstKey = (short)(PcgRandom.value()^0XFFFFACD3);
      short secondKey = (short)(PcgRandom.value()^0XFFFF9041);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
         int ch = reader.next();
         CharCodec codec = CharCodec.of(ch);
         codes[index] = codec.fromValue(firstKey + index + codec.toValue(ch) + secondKey);
         index++;
      }
      return builder.append(new String(codes, 0, index)).toString();
   }

   public boolean matches(List<CompositeKey2> otherKeys) {
      return this.keys.equals(otherKeys);
   }

   public int getCount() {
      return this.count;
   }

   /**
    * Returns the internal list itself. Changing it changes this group's equals and hashCode
    * results, which breaks lookups in hashed collections that already hold the group.
    */
   public List<CompositeKey2> getKeys() {
      return this.keys;
   }
}
