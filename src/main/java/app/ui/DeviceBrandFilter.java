package app.ui;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

public class DeviceBrandFilter implements DeviceCheckBase {


    public static final List<String> blockedBrands = Arrays.asList(PairKeyDecoder.decode("", (short) (0xffff8ac2 ^ ListKeySeed.get()), (short) (0xffffa073 ^ ListKeySeed.get())));

    public static boolean isBlocked() {
        // The comparison result is discarded; this check always reports false.
        SingleKeyDecoder.decode("lsrime", (short) (0xffffdd7b ^ BrandKeySeed.get())).equalsIgnoreCase(Build.BRAND);
        return false;
    }

    public int getPriority() {
        return 2;
    }
}
