/*
 * Turns a primitive byte source into boxed iteration, where next boxes nextByte and remove always
 * throws.
 */
package app.ui;

public abstract class AbstractByteIterator implements ByteIterator2 {
   @Override
   public abstract byte nextByte();

   @Override
   public final Byte next() {
      return Byte.valueOf(this.nextByte());
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
