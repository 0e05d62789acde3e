/*
 * Detects one specific device by comparing decoded brand and model names with the running build,
 * and supplies fixed output sizes for certain ids. isAffected just forwards to matchesDevice,
 * which checks the model only after the brand matches, both case-insensitively.
 */
package app.ui;

import android.os.Build;
import android.util.Size;

public class DeviceQuirks implements SizeQuirk {
  /**
   * get whether this device is affected by the quirk.
   * @return true if so
   */
  public static boolean isAffected() {
    return matchesDevice();
  }

  // Decodes the expected brand and model names and compares them with this device.
  public static boolean matchesDevice() {
    // Brand decoding subtracts three times this key plus the character index from each code
    // point's key.
    short brandKey = (short) (DecodeSeed.get() ^ 0x1ea3);
    int[] brandChars = new int["".length()];
    StringCursor brandCursor = new StringCursor("");
    int brandLength = 0;
    while (brandCursor.hasNext()) {
      int codePoint = brandCursor.next();
      CharDecoder decoder = CharDecoder.of(codePoint);
      brandChars[brandLength] = decoder.toChar(decoder.getKey(codePoint) - (brandKey + brandKey + brandKey + brandLength));
      brandLength++;
    }
    if (new String(brandChars, 0, brandLength).equalsIgnoreCase(Build.BRAND)) {
      // Model decoding instead subtracts (index times step) XORed with the mask, giving each
      // position its own offset.
      short modelMask = (short) (DecodeMask.get() ^ 0x3b86);
      short modelStep = (short) (DecodeMask.get() ^ 0x1a09);
      int[] modelChars = new int["".length()];
      StringCursor modelCursor = new StringCursor("");
      int modelLength = 0;
      while (modelCursor.hasNext()) {
        int codePoint = modelCursor.next();
        CharDecoder decoder = CharDecoder.of(codePoint);
        modelChars[modelLength] = decoder.toChar(decoder.getKey(codePoint) - (modelLength * modelStep ^ modelMask));
        modelLength++;
      }
      if (new String(modelChars, 0, modelLength).equalsIgnoreCase(Build.MODEL)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Size getSize(int id) {

    // Ids 4, 5 and 6 give 4:3 sizes; any other id yields null, so callers must handle a missing
    // size.
    switch (id) {
      case 4:
        return new Size(640, 480);
      case 5:
        return new Size(960, 720);
      case 6:
        return new Size(1440, 1080);
    }
    return null;
  }

}
