/*
 * Read-only preferences base: each getter ignores the key and returns the supplied default, and
 * each setter throws UnsupportedOperationException. A subclass overrides the getters to return
 * stored values. Any put method it does not override fails at run time regardless of key or value.
 */
package app.ui;

import java.util.Set;

public abstract class PreferencesBase {
  /**
   * The key is ignored and the default comes back exactly as passed, null included.
   */
  public String getString(String key, String defaultValue) {
    return defaultValue;
  }

  public int getInt(String key, int defaultValue) {
    return defaultValue;
  }

  public long getLong(String key, long defaultValue) {
    return defaultValue;
  }

  public float getFloat(String key, float defaultValue) {
    return defaultValue;
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return defaultValue;
  }

  /**
   * The default set is returned as the same reference, not a copy, so changes to it affect the
   * caller's own set.
   */
  public Set<String> getStringSet(String key, Set<String> defaultValue) {
    return defaultValue;
  }

  /**
   * Writing is unsupported here; callers get UnsupportedOperationException unless a subclass
   * overrides this.
   */
  public void putString(String key, String value) {
    throw new UnsupportedOperationException(CryptoUtils.decode("", (short)(SeederUtils.faster() ^ 0xffffce88)));
  }

  public void putInt(String key, int value) {
    // The exception message is assembled code point by code point before the throw. The throw
    // happens whatever the key and value are.
    short seed = (short)(Generator.xoshiro() ^ 0xffffc760);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharShift shift = CharShift.forCodePoint(codePoint);
      codePoints[index] = shift.codePointOf(shift.valueOf(codePoint) - (seed + index));
      index++;
    }
    String message = new String(codePoints, 0, index);
    throw new UnsupportedOperationException(message);
  }

  public void putLong(String key, long value) {
    throw new UnsupportedOperationException(ByteHelper.decode("", (short)(Generator.xoshiro() ^ 0xffffbe3c)));
  }

  public void putFloat(String key, float value) {
    throw new UnsupportedOperationException(StringUnmasker.unmask("", (short)(Seeds.next() ^ 0xffffc820), (short)(Seeds.next() ^ 0xffff928d)));
  }

  public void putBoolean(String key, boolean value) {
    throw new UnsupportedOperationException(StringDecoder.decode("", (short)(SeedSource.next() ^ 0xfffff1f0), (short)(SeedSource.next() ^ 0xffff896f)));
  }

  public void putStringSet(String key, Set<String> value) {
    throw new UnsupportedOperationException(LegacyDecoder.decode("", (short)(SeedSource.next() ^ 0xffff8614), (short)(SeedSource.next() ^ 0xffffaaa7)));
  }
}
