/*
 * Reports whether the running device is one specific brand and model. isAvailable delegates to
 * matchesDevice, which compares a decoded brand string with Build.BRAND and, only if that matches,
 * a second decoded string with Build.MODEL, both ignoring case.
 */
package app.ui;

import android.os.Build;

public class DeviceChecker2 implements AvailabilityCheck
{
    public static boolean isAvailable()
    {
        return matchesDevice();
    }



    public static boolean matchesDevice()
    {
        // The model is checked only after the brand matches, so a device with the right model but
        // another brand returns false.
        if (ZipEntryVerifier.decrypt("", (short) (SeedSource.nextValue() ^ 0xfffff485),
                (short) (SeedSource.nextValue() ^ 0xffffc7fe)).equalsIgnoreCase(Build.BRAND))
        {
            // Decode the obfuscated model string.
            short key = (short) (Seeds.nextValue() ^ 0xffff900e);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int i = 0;
            while (cursor.hasNext())
            {
                int ch = cursor.next();
                CharEntry entry = CharEntry.of(ch);
                // Each code point is lowered by twice the key plus its position, so the shift
                // grows by one for each later character.
                codePoints[i] = entry.encodeChar(entry.decodeChar(ch) - (key + key + i));
                i++;
            }
            if (new String(codePoints, 0, i).equalsIgnoreCase(Build.MODEL))
            {
                return true;
            }
        }



        return false;
    }


}
