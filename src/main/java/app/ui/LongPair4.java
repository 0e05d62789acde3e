/*
 * Immutable pair of long values, exposed both as public final fields and as getters.
 */
package app.ui;

public class LongPair4 {
   public final long first;
   public final long second;

   public LongPair4(long first, long second) {
      this.first = first;
      this.second = second;
   }

   public long getFirst() {
      return this.first;
   }

   public long getSecond() {
      return this.second;
   }
}
