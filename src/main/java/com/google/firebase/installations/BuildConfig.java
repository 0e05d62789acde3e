package com.google.firebase.installations;

import app.ui.CharDecoder;
import app.ui.CryptoUtils;
import app.ui.KeySource;
import app.ui.SaltSource;
import app.ui.SeedGenerator;
import app.ui.SeededRandom;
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
    int versionMask = (0x4123a2f1 | 0x46ad60c6) & (~1092854513 | ~1185767622) ^ 0xf8716f49;
    int versionSeed = SeedGenerator.seed();
    VERSION_NAME =
        CryptoUtils.decode("", (short) (~versionMask & versionSeed | ~versionSeed & versionMask));
    int packageSeed = SaltSource.seed();
    LIBRARY_PACKAGE_NAME =
        StringCrypt.decryptWithOffset(
            "",
            (short) (SeededRandom.seed() ^ (~-888681020 & packageSeed | ~packageSeed & 0xcb07cdc4)),
            (short) (SeededRandom.seed() ^ (0xc88d85e | 0xc88c52f) & (~210294878 | ~210289967)));
    int buildSeed = SaltSource.seed();
    int buildMask = (0x42988d63 | 0x7660f301) & (~1117293923 | ~1986065153);
    int buildKey = ~buildMask & buildSeed | ~buildSeed & buildMask;
    int stepMask = 0x1bbcf4e6 ^ 0x1ae01a98 ^ 0xfea343d9;
    int baseSeed = KeySource.seed();
    short base = (short) ((baseSeed | buildKey) & (~baseSeed | ~buildKey));
    int stepSeed = KeySource.seed();
    short step = (short) (~stepMask & stepSeed | ~stepSeed & stepMask);
    int[] chars = new int["".length()];
    StringCursor cursor = new StringCursor("");
    int index = 0;
    while (cursor.hasNext()) {
      int ch = cursor.next();
      CharDecoder decoder = CharDecoder.forChar(ch);
      int code = decoder.codeOf(ch);
      short salt = Seeds.values[index % Seeds.values.length];
      // Adds base to itself without the + operator.
      int doubled = base;
      int carry = base;
      while (carry != 0) {
        int sum = doubled ^ carry;
        carry = (doubled & carry) << 1;
        doubled = sum;
      }
      int offset = index * step;
      int value = salt ^ (doubled & offset) + (doubled | offset);
      while (code != 0) {
        int sum = value ^ code;
        code = (value & code) << 1;
        value = sum;
      }
      chars[index] = decoder.charOf(value);
      int increment = 1;
      while (increment != 0) {
        int next = index ^ increment;
        increment = (index & increment) << 1;
        index = next;
      }
    }
    BUILD_TYPE = new String(chars, 0, index);
  }
}
