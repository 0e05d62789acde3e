/*
 * Small PackageManager helpers. The provider query ignores its arguments and returns nothing, the
 * fail method always throws, and the signature lookup reads the signing certificates of a named
 * package.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import java.util.Collections;
import java.util.List;

public class PackageQuery {
    public List<ResolveInfo> queryProviders(PackageManager packageManager, Intent intent, int flags) {
        // Always the shared immutable empty list, whatever manager, intent or flags are passed.
        return Collections.EMPTY_LIST;
    }

    /**
     * Never returns: it builds a message through the codec loop and always throws
     * IllegalStateException.
     */
    public ProviderInfo fail(ResolveInfo resolveInfo) {
        short seed = (short) (RandomSource2.advanceState() ^ 0x69f7);
        short step = (short) (RandomSource2.advanceState() ^ 0x62b4);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.of(ch);
            codes[length] = codec.fromCode(codec.toCode(ch) - (length * step ^ seed));
            length++;
        }
        String message = new String(codes, 0, length);
        throw new IllegalStateException(message);
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES. This call throws NameNotFoundException when the
        // package is not installed.
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
        return packageInfo.signatures;
    }
}
