/*
 * Loads "key = value" lines from a stream into one static Hashtable and answers lookups from it,
 * falling back to the key itself. init must run first: it creates the table and records the path.
 * load then reads the whole stream, splits it into UTF-8 lines and parses each line into that
 * table. All state is static, so every instance and caller share one table, and a later init
 * discards earlier entries.
 */
package app.ui;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

public class StringDecoder5 {
  /**
   * When true, get ignores loaded entries and returns the key.
   */
  public static boolean bypassOverrides = false;
  // Kept as comment lines: the formatter's type StringFormatter is out of the build (its lookup table's classes stand
  // nowhere in this tree) and has no resolve(key, path) in any form.
  // public static StringFormatter formatter;
  public static String path;
  /**
   * Null until init, so calling load first throws NullPointerException as soon as a parsed line
   * has a key.
   */
  public static Hashtable<String, String> overrides;

  /**
   * Parses one "key = value" line. Values support the escapes \n, \{ and \\uXXXX,
   * and {name} is replaced by the value already stored under that name.
   */
  private void parseLine(final String line,
                         final Hashtable<String, String> properties) throws IOException {
    StringBuilder keyName = new StringBuilder();
    StringBuilder value = new StringBuilder();
    StringBuilder hexBuffer = new StringBuilder();
    StringBuilder nameBuffer = new StringBuilder();
    boolean escaped = false;
    boolean readUnicode = false;
    boolean readName = false;
    boolean readKey = true;
    for (int i = 0; i < line.length(); ++i) {
      char c = line.charAt(i);
      // A '#' starts a comment only in the first column; anywhere else it is an ordinary
      // character.
      if ('\r' == c || '\n' == c || ('#' == c && i == 0)) {
        break;
      }
      if (readKey) {
        // Spaces anywhere in the key are dropped, so "my key = v" is stored under "mykey", and a
        // line with no '=' becomes a key with an empty value.
        if (' ' == c) {
          continue;
        }
        if ('=' == c) {
          readKey = false;
          continue;
        }
        keyName.append(c);
        continue;
      }
      // Leading spaces of the value are skipped; inner and trailing spaces are kept.
      if (' ' == c && 0 == value.length()) {
        continue;
      }
      if (readUnicode) {
        hexBuffer.append(c);
        if (4 == hexBuffer.length()) {
          // The four characters after the u escape are read as hex, so 0041 gives A; non-hex
          // digits throw NumberFormatException.
          value.append(Character.toChars(Integer.parseInt(hexBuffer.toString(), 16)));
          readUnicode = false;
        }
        continue;
      }
      if (escaped) {
        if ('n' == c) {
          value.append('\n');
        } else if ('u' == c) {
          readUnicode = true;
          escaped = false;
          hexBuffer = new StringBuilder();
          continue;
        }
        else if ('{' == c) {
          value.append('{');
        }
        else {
          // Any other escaped character keeps its backslash, so backslash-t stays two characters.
          value.append('\\');
          value.append(c);
        }
        escaped = false;
        continue;
      }
      if ('\\' == c) {
        escaped = true;
        continue;
      } else if (readName) {
        if ('}' == c) {
          String name = nameBuffer.toString();
          // A placeholder takes the value of a key stored on an earlier line, and an unknown name
          // is inserted bare, without braces: after "a = x", the line "b = {a}y" stores xy, and
          // "{zz}" stores zz.
          name = properties.getOrDefault(name, name);
          value.append(name);
          readName = false;
          continue;
        }
        nameBuffer.append(c);
        continue;
      } else if ('{' == c) {
        readName = true;
        nameBuffer = new StringBuilder();
        continue;
      }
      value.append(c);
    }
    // Lines with an empty key are ignored, and a repeated key overwrites the earlier value.
    if (keyName.length() > 0) {
      if (value.length() > 0) {
        properties.put(keyName.toString(), value.toString());
      }
      else {
        properties.put(keyName.toString(), "");
      }
    }
  }

  private void parseStream(final ByteArrayInputStream stream,
                           final Hashtable<String, String> properties) throws IOException {
    BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
    String line;
    while (null != (line = reader.readLine())) {
      parseLine(line, properties);
    }
    reader.close();
  }

  private void loadStream(final InputStream inputStream) throws IOException {
    int l;
    // The input is read fully into memory in 2048-byte chunks before parsing, and the caller's
    // stream is left open.
    byte[] buf = new byte[2048];
    ByteArrayOutputStream boa = new ByteArrayOutputStream();
    while (-1 != (l = inputStream.read(buf))) {
      boa.write(buf, 0, l);
    }
    byte[] buffer = boa.toByteArray();
    parseStream(new ByteArrayInputStream(buffer), overrides);
    boa.close();
  }
  public final void init(final String path) throws IOException {
    StringDecoder5.overrides = new Hashtable<String, String>();
    StringDecoder5.path = path;
  }
  public final void load(final InputStream inputStream) throws IOException {
    loadStream(inputStream);
  }
  public static boolean isLoaded() {
    // True right after init, even before any load.
    return null != overrides;
  }
  public static String get(final String key) {
    String value = null;
    // if (null != formatter) {
    //   value = formatter.resolve(key, path);
    // }
    if (null == value) {
      // Without a loaded table, or with bypass on, the key itself is the result.
      value = key;
      if (null != overrides && !bypassOverrides) {
        value = overrides.getOrDefault(key, value);
      }
      if (null == value) {
        value = "";
      }
    }
    return value;
  }
  public static void setBypassOverrides(boolean bypass) {
    bypassOverrides = bypass;
  }
  // public static void setFormatter(StringFormatter formatter) {
  //   StringDecoder5.formatter = formatter;
  // }

  public static String decode(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }

  /**
   * Like decode, these return the first argument when it is a String and an empty string
   * otherwise, ignoring the other arguments.
   */
  public static String decodeWithKey(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }

  public static String decodeWithSeed(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }
}
