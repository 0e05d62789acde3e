package app.ui;

import android.os.Build;

public class DeviceChecker implements Marker20 {

    /**
     * Returns whether the device brand and model match the expected ones.
     */
    public static boolean check() {
        return matchesDevice();
    }

    public static boolean matchesDevice() {
        short brandKey = (short) (BrandKeySeed.get() ^ 0xffffb364);
        int[] brandCodes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            brandCodes[length] = mapper.fromCode(mapper.toCode(codePoint) - (brandKey + brandKey + length));
            length++;
        }
        return new String(brandCodes, 0, length).equalsIgnoreCase(Build.BRAND) && SingleKeyDecoder.decode("",
                (short) (ModelKeySeed.get() ^ 0x7ab9)).equalsIgnoreCase(Build.MODEL);
    }

}
