/*
 * Inbox-style notification content that collects lines, a big title and an optional summary. It
 * applies them to a platform Notification.InboxStyle on the builder's Notification.Builder. Saved
 * lines are restored from, and cleared out of, an extras Bundle under keys derived at run time
 * from seed values.
 */
package app.ui;

import android.app.Notification;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;

public class InboxStyleCompat extends NotificationStyleBase {
  public static final String DECODED_STRING;

  static {
    int maskA = ~247640385 & 0x453909e7 | ~1161365991 & 0xec2b141;
    int maskB = (maskA | 0xb4040544) & (~maskA | ~-1274804924);
    int maskC = 0x2d14edeb ^ 0xd2eb792b;
    int seed = SeedGenerator.value();
    short base = (short) ((seed | maskB) & (~seed | ~maskB));
    int nextSeed = SeedGenerator.value();
    short step = (short) (~maskC & nextSeed | ~nextSeed & maskC);
    int[] codePoints = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int index = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.nextCodePoint();
      CharCodec codec = CharCodec.of(codePoint);
      int value = codec.toIndex(codePoint);
      int offset = index * step;
      // This equals offset XOR base, which gives each position its own key; the next line adds
      // that key to the code point's index.
      int key = (offset | base) & (~offset | ~base);
      codePoints[index] = codec.fromIndex((key & value) + (key | value));
      // Same as index + 1.
      index = (index & 1) + (index | 1);
    }
    DECODED_STRING = new String(codePoints, 0, index);
  }

  public ArrayList<CharSequence> lines = new ArrayList<>();

  public InboxStyleCompat() {
  }

  public InboxStyleCompat(TextCompat builder) {
    attach(builder);
  }

  public InboxStyleCompat addLine(CharSequence line) {
    // Null lines are dropped rather than stored.
    if (line != null) {
      lines.add(TextCompat.processText(line));
    }
    return this;
  }

  public InboxStyleCompat setBigContentTitle(CharSequence contentTitle) {
    this.bigContentTitle = TextCompat.processText(contentTitle);
    return this;
  }

  public InboxStyleCompat setSummaryText(CharSequence summaryText) {
    this.summaryText = TextCompat.processText(summaryText);
    // This flag, not a non-null summary, decides whether apply sets summary text, so even a null
    // summary is applied once this has been called.
    this.hasSummary = true;
    return this;
  }

  @Override
  public void apply(NotificationBuilderSource builder) {
    Notification.InboxStyle style =
      new Notification.InboxStyle(builder.getBuilder())
      .setBigContentTitle(bigContentTitle);
    if (hasSummary) {
      style.setSummaryText(summaryText);
    }
    // Lines are added in the order addLine received them.
    for (CharSequence line : lines) {
      style.addLine(line);
    }
  }

  @Override
  public void restoreFromCompatExtras(Bundle extras) {
    super.restoreFromCompatExtras(extras);
    // Clearing first means the restored lines replace any added earlier instead of extending them.
    lines.clear();
    short shift = (short) (PcgRandom.value() ^ 0xffffaef3);
    int[] codePoints = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int index = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.nextCodePoint();
      CharCodec codec = CharCodec.of(codePoint);
      // Each code point is shifted down by three times shift plus its position.
      codePoints[index] = codec.fromIndex(codec.toIndex(codePoint) - (shift + shift + shift + index));
      index++;
    }
    String key = new String(codePoints, 0, index);
    // The lines stay empty when the extras lack the key.
    if (extras.containsKey(key)) {
      Collections.addAll(lines, extras.getCharSequenceArray(key));
    }
  }

  @Override
  public void clearCompatExtras(Bundle extras) {
    super.clearCompatExtras(extras);
    extras.remove(TextDecoder.decode("", (short) (PcgRandom.value() ^ 0xffffca9b),
                                     (short) (PcgRandom.value() ^ 0xffff9f06)));
  }

  @Override
  public String getClassName() {
    return ZipEntryVerifier.decryptString("", (short) (Seeds.value() ^ 0xfffff2b8));
  }
}
