package com.google.firebase.messaging;

import app.ui.CharDecoder;
import app.ui.KeySource;
import app.ui.PcgRandom;
import app.ui.RandomSource;
import app.ui.SeededRandom;
import app.ui.StringCursor;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String VERSION_NAME;

  public static final String LIBRARY_PACKAGE_NAME;

  public static final String BUILD_TYPE;

  // The string constants are stored encoded and decoded when the class is loaded.
  static {
    int versionMask = 0x39d566a ^ 0x5233a708;
    short versionBase =
        (short) (PcgRandom.seed() ^ (versionMask | 0xae514b30) & (~versionMask | ~-1370404048));
    int[] versionChars = new int["".length()];
    StringCursor versionCursor = new StringCursor("");
    int versionIndex = 0;
    while (versionCursor.hasNext()) {
      int ch = versionCursor.next();
      CharDecoder decoder = CharDecoder.forChar(ch);
      int code = decoder.codeOf(ch);
      int shift = versionBase + versionIndex;
      versionChars[versionIndex] = decoder.charOf((shift & code) + (shift | code));
      versionIndex++;
    }
    VERSION_NAME = new String(versionChars, 0, versionIndex);
    int packageSeed = RandomSource.seed();
    short packageBase =
        (short) (SeededRandom.seed() ^ (~1895189103 & packageSeed | ~packageSeed & 0x70f64a6f));
    int[] packageChars = new int["".length()];
    StringCursor packageCursor = new StringCursor("");
    int packageIndex = 0;
    while (packageCursor.hasNext()) {
      int ch = packageCursor.next();
      CharDecoder decoder = CharDecoder.forChar(ch);
      int code = decoder.codeOf(ch);
      int shift = packageBase + packageBase + packageBase;
      int carry = packageIndex;
      while (carry != 0) {
        int sum = shift ^ carry;
        carry = (shift & carry) << 1;
        shift = sum;
      }
      packageChars[packageIndex] = decoder.charOf(code - shift);
      packageIndex++;
    }
    LIBRARY_PACKAGE_NAME = new String(packageChars, 0, packageIndex);
    int buildMask = 0x203ecbd5 ^ 0xdfc10caf;
    int stepMask = (0x1f9bb590 | 0x4dc5ef25) & (~530298256 | ~1304817445);
    int baseSeed = KeySource.seed();
    short buildBase = (short) (~buildMask & baseSeed | ~baseSeed & buildMask);
    short step = (short) (KeySource.seed() ^ (stepMask | 0xada199a2) & (~stepMask | ~-1381918302));
    int[] buildChars = new int["".length()];
    StringCursor buildCursor = new StringCursor("");
    int buildIndex = 0;
    while (buildCursor.hasNext()) {
      int ch = buildCursor.next();
      CharDecoder decoder = CharDecoder.forChar(ch);
      int code = decoder.codeOf(ch);
      int offset = buildIndex * step;
      buildChars[buildIndex] =
          decoder.charOf(code - ((offset | buildBase) & (~offset | ~buildBase)));
      int increment = 1;
      while (increment != 0) {
        int next = buildIndex ^ increment;
        increment = (buildIndex & increment) << 1;
        buildIndex = next;
      }
    }
    BUILD_TYPE = new String(buildChars, 0, buildIndex);
  }
}
