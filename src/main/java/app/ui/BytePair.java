package app.ui;

public final class BytePair {
   public final byte[] first;
   public final byte[] second;

   public BytePair(byte[] firstByteArray, byte[] secondByteArray) {
      this.first = firstByteArray;
      this.second = secondByteArray;
   }

   public byte[] getFirst() {
      return this.first;
   }

   public byte[] getSecond() {
      return this.second;
   }
}
