package app.ui;

import android.os.Build;

public class DeviceCheck implements DeviceCheckBase {
    // Compares the decoded brand and model with this device
    public static boolean isDevice() {
        short key = (short) (Constants.nextValue() ^ 0x39dc);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int ch = reader.next();
            CharMapper mapper = CharMapper.forChar(ch);
            codes[index] = mapper.fromCode(mapper.toCode(ch) - (key ^ index));
            index++;
        }
        return new String(codes, 0, index).equalsIgnoreCase(Build.BRAND) &&
                StringDecoderC.decodeText("", (short) (KeyBase.value() ^ 0xffffc89e)).equalsIgnoreCase(Build.MODEL);
    }

    public static boolean checkDevice() {
        return isDevice();
    }
}
