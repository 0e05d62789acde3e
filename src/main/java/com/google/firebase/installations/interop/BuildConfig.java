package com.google.firebase.installations.interop;

import app.ui.CharDecoder;
import app.ui.KeySource;
import app.ui.PcgRandom;
import app.ui.SeedGenerator;
import app.ui.Seeds;
import app.ui.StringCrypt;
import app.ui.StringCursor;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String VERSION_NAME;

  public static final String LIBRARY_PACKAGE_NAME;

  public static final String BUILD_TYPE;

  // The string constants are stored encoded and decoded when the class is loaded.
  static {
    int versionSeed = PcgRandom.seed();
    int versionMask = ~-1004096900 & 0x73a1f22c | ~1939993132 & 0xc426b27c;
    int versionKey = (versionSeed | versionMask) & (~versionSeed | ~versionMask);
    short base =
        (short) (SeedGenerator.seed() ^ (~-1972470028 & 0x7591ab64 | ~1972480868 & 0x8a6e7ef4));
    int offsetSeed = SeedGenerator.seed();
    short offset = (short) (~versionKey & offsetSeed | ~offsetSeed & versionKey);
    int[] versionChars = new int["".length()];
    StringCursor versionCursor = new StringCursor("");
    int versionIndex = 0;
    while (versionCursor.hasNext()) {
      int ch = versionCursor.next();
      CharDecoder decoder = CharDecoder.forChar(ch);
      int code = decoder.codeOf(ch);
      int shift = base;
      int carry = versionIndex;
      while (carry != 0) {
        int sum = shift ^ carry;
        carry = (shift & carry) << 1;
        shift = sum;
      }
      versionChars[versionIndex] = decoder.charOf(shift + code + offset);
      versionIndex++;
    }
    VERSION_NAME = new String(versionChars, 0, versionIndex);
    int packageMask = 0x3a270ef1 ^ 0xc5d88746;
    int packageSeed = KeySource.seed();
    LIBRARY_PACKAGE_NAME =
        StringCrypt.decrypt("", (short) (~packageMask & packageSeed | ~packageSeed & packageMask));
    int buildSeed = KeySource.seed();
    int buildMask = (0x17a43650 | 0x7f88655f) & (~396637776 | ~2139645279);
    int buildKey = (buildSeed | buildMask) & (~buildSeed | ~buildMask);
    int stepMask = (0x642367e1 | 0x9bdce58c) & (~1680041953 | ~-1680022132);
    int baseSeed = KeySource.seed();
    short buildBase = (short) ((baseSeed | buildKey) & (~baseSeed | ~buildKey));
    int stepSeed = KeySource.seed();
    short step = (short) (~stepMask & stepSeed | ~stepSeed & stepMask);
    int[] buildChars = new int["".length()];
    StringCursor buildCursor = new StringCursor("");
    int buildIndex = 0;
    while (buildCursor.hasNext()) {
      int ch = buildCursor.next();
      CharDecoder decoder = CharDecoder.forChar(ch);
      buildChars[buildIndex] =
          decoder.charOf(
              decoder.codeOf(ch)
                  - (Seeds.values[buildIndex % Seeds.values.length] ^ buildIndex * step + buildBase));
      buildIndex++;
    }
    BUILD_TYPE = new String(buildChars, 0, buildIndex);
  }
}
