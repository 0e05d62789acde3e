/*
 * Keeps one optional GridPosition per integer value in the inclusive range [min, max] of an
 * EntrySource, stored at index value - min. Lookups can be exact or can search outward for the
 * closest filled slot within a small window, checking below before above at each distance.
 * toString formats one line per slot, using one pattern for empty slots and another for filled
 * ones.
 */
package app.ui;

import java.util.Formatter;

/*
 * Entries indexed by value, offset by the source's minimum.
 */
public class EntryTable {

   public static final int MAX_RADIUS = 5;
   public final EntrySource source;
   public final GridPosition[] entries;


   /**
    * The array gets max - min + 1 slots. For example, min 3 and max 7 give five slots for the
    * values 3 through 7. The stored source is a copy built from the template, and toIndex relies
    * on that copy's min.
    */
   public EntryTable(EntrySource template) {
      this.source = new EntrySource(template);
      this.entries = new GridPosition[template.getMax() - template.getMin() + 1];
   }

   @Override
   public String toString() {
      // Try-with-resources closes the Formatter, and the text is read before that close happens.
      try (Formatter formatter = new Formatter()) {
         int row = 0;
         // row is the array index starting at 0, not the value, so with min 3 the first line
         // reports row 0. Empty slots format only the row; filled slots add getLast and then
         // getFirst.
         for (GridPosition entry : this.entries) {
            if (entry == null) {
               formatter.format(DigestHelper.decryptTriple("", (short) (SeedGenerator2.nextValue() ^ 17390), (short) (SeedGenerator2.nextValue() ^ 6095)), row);
               row++;
            } else {
               short seed = (short) (Seeds.nextValue() ^ -17675);
               short mask = (short) (Seeds.nextValue() ^ -21646);
               int[] codePoints = new int["".length()];
               StringCursor cursor = new StringCursor("");
               int count = 0;
               while (cursor.hasNext()) {
                  int codePoint = cursor.nextCodePoint();
                  CharDecoder decoder = CharDecoder.select(codePoint);
                  codePoints[count] = decoder.toChar(decoder.decodeOffset(codePoint) - (seed + count) - mask);
                  count++;
               }
               String pattern = new String(codePoints, 0, count);
               formatter.format(pattern, row, entry.getLast(), entry.getFirst());
               row++;
            }
         }
         return formatter.toString();
      }
   }

   public final EntrySource getSource() {
      return this.source;
   }

   /**
    * Returns the exact slot if it is filled. Otherwise it checks distances 1 to 4, lower index
    * first, and returns the first non-null slot, or null once distance reaches 5. Example: for
    * index 10 with slots 8 and 12 filled, distance 1 finds nothing, and distance 2 returns slot 8
    * because below wins ties. A value outside [min, max] throws from getEntry before any search
    * starts.
    */
   public final GridPosition findNearestEntry(int value) {
      int distance = 1;
      GridPosition entry = this.getEntry(value);
      if (entry != null) {
         return entry;
      } else {
         while(true) {
            checkBelow: {
               if(distance < 5) {
                  int lower = this.toIndex(value) - distance;
                  if(lower < 0) {
                     break checkBelow;
                  }

                  entry = this.entries[lower];
                  if(entry == null) {
                     break checkBelow;
                  }

                  return entry;
               }

               return null;
            }

            int upper = this.toIndex(value) + distance;
            if(upper < this.entries.length) {
               entry = this.entries[upper];
               if(entry != null) {
                  break;
               }
            }

            ++distance;
         }

         return entry;
      }
   }

   /**
    * Overwrites whatever is in the slot. A value outside [min, max] throws
    * ArrayIndexOutOfBoundsException.
    */
   public final void setEntry(int value, GridPosition entry) {
      this.entries[this.toIndex(value)] = entry;
   }

   public final GridPosition getEntry(int value) {
      return this.entries[this.toIndex(value)];
   }

   /**
    * Returns the live array, so writes into it change this table.
    */
   public final GridPosition[] getEntries() {
      return this.entries;
   }

   /**
    * For example, with min 3 the value 7 maps to index 4.
    */
   public final int toIndex(int value) {
      return value - this.source.getMin();
   }
}
