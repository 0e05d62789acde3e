package app.ui;

public class BitMix {
  public static int mixInt(int value) {
    int lo = AppInitializer.fold((short) value);
    int hi = AppInitializer.fold((short) (value >>> 16));
    int mixed = (lo << 16) | (hi & (SeedGenerator.nextSeed() ^ 0xe87a41d2));
    return mixed;
  }

  public static long mixLong(long value) {
    long lo = mixInt((int) value);
    long hi = mixInt((int) (value >>> 32));
    // the mixed low half goes to the upper 32 bits, the mixed high half to the lower 32 bits
    return (lo << 32) | (hi & 0xffffffffL);
  }
}
