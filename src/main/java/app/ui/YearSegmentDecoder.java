/*
 * Splits values at 10000: appendValue writes one decoded label for values below it and another for
 * values at or above it, and adjustValue subtracts 10000 from the upper range, so 12345 becomes
 * 2345.
 */
package app.ui;

public final class YearSegmentDecoder extends TagParserBase {

  public YearSegmentDecoder(BitArray information) {
    super(information);
  }

  @Override
  public void appendValue(StringBuilder buf, int value) {
    if (value < 10000) {
      buf.append(ProcessUtils.decodeString("'332-%", (short) (SeedGenerator.next() ^ 0xffffec76)));
      return;
    }
    buf.append(ZipEntryMetadata.decode("", (short) (SlotStore.next() ^ 0x7b87)));
  }

  @Override
  public int adjustValue(int value) {
    if (value < 10000) {
      return value;
    }
    return value - 10000;
  }

}
