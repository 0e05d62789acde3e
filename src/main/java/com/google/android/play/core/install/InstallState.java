/*
 * Creates InstallState values, either directly from their parts or from an Intent's extras. zzb
 * first decodes each extra key from a literal, using its own seed. It then logs a message,
 * followed by the status and the error code, and finally reads status, byte counts, error code and
 * package name from the intent and wraps them in zza. The key strings are rebuilt on every call,
 * and missing int and long extras default to 0.
 */
package com.google.android.play.core.install;

import android.content.Intent;

import com.google.android.play.core.appupdate.internal.zzm;

import app.ui.CodePointIterator;
import wz.ScrambleTable;
import app.ui.TextDecoder;
import app.ui.SaltSource;
import wz.CodeUnitTable;
import wz.PhaseSource;
import app.ui.OffsetSource;

public abstract class InstallState {
    /**
     * Wraps the given values in zza without checking them.
     */
    public static InstallState zza(int installStatus, long bytesDownloaded, long totalBytesToDownload,
            int installErrorCode, String packageName) {
        return new zza(installStatus, bytesDownloaded, totalBytesToDownload, installErrorCode, packageName);
    }

    /**
     * Each decode loop below maps a code point to a value with the table chosen for it, shifts
     * that value by an amount that depends on its position, and maps it back with the same table.
     */
    public static InstallState zzb(Intent intent, zzm logger) {
        Object[] noArgs = new Object[0];
        // The short cast keeps only the low 16 bits of the PhaseSource value XOR the constant.
        short seed = (short) (PhaseSource.next() ^ 0x2f1f);
        int[] codes = new int[""
                .length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CodeUnitTable table = CodeUnitTable.forCodePoint(codePoint);
            // Each value rises by seed ^ length, so the shift changes with position.
            codes[length] = table.fromValue((seed ^ length) + table.toValue(codePoint));
            length++;
        }
        // Logs the first decoded message with an empty argument array.
        logger.zza(new String(codes, 0, length), noArgs);

        short statusSeed = (short) (OffsetSource.next() ^ 0xffffd39a);
        int[] statusCodes = new int["".length()];
        CodePointIterator statusIterator = new CodePointIterator("");
        int statusLength = 0;
        while (statusIterator.hasNext()) {
            int codePoint = statusIterator.next();
            CodeUnitTable table = CodeUnitTable.forCodePoint(codePoint);
            int value = table.toValue(codePoint);
            statusCodes[statusLength] = table.fromValue(
                    (ScrambleTable.KEYS[statusLength % ScrambleTable.KEYS.length] ^ statusSeed + statusSeed + statusLength) + value);
            statusLength++;
        }
        Object[] statusArgs = new Object[2];
        String statusKey = new String(statusCodes, 0, statusLength);
        statusArgs[0] = statusKey;
        // The key and the status read under it become the two arguments for the shared format.
        statusArgs[1] = intent.getIntExtra(statusKey, 0);

        short formatSeed = (short) (PhaseSource.next() ^ 0x4395);
        short formatStep = (short) (PhaseSource.next() ^ 0x1b91);
        int[] formatCodes = new int["".length()];
        CodePointIterator formatIterator = new CodePointIterator("");
        int formatLength = 0;
        while (formatIterator.hasNext()) {
            int codePoint = formatIterator.next();
            CodeUnitTable table = CodeUnitTable.forCodePoint(codePoint);
            formatCodes[formatLength] = table.fromValue(table.toValue(codePoint)
                    - (ScrambleTable.KEYS[formatLength % ScrambleTable.KEYS.length] ^ formatLength * formatStep + formatSeed));
            formatLength++;
        }
        String format = new String(formatCodes, 0, formatLength);
        // format is decoded once and reused below for the error-code log line.
        logger.zza(format, statusArgs);

        short errorSeed = (short) (SaltSource.next() ^ 0xffff8b66);
        short errorStep = (short) (SaltSource.next() ^ 0xffffe698);
        int[] errorCodes = new int["".length()];
        CodePointIterator errorIterator = new CodePointIterator("");
        int errorLength = 0;
        while (errorIterator.hasNext()) {
            int codePoint = errorIterator.next();
            CodeUnitTable table = CodeUnitTable.forCodePoint(codePoint);
            // Because * binds before ^, the amount added is (i*errorStep) ^ errorSeed. For
            // example, step 3, seed 1 and i 2 give 6 ^ 1 = 7.
            errorCodes[errorLength] = table.fromValue((errorLength * errorStep ^ errorSeed) + table.toValue(codePoint));
            errorLength++;
        }
        Object[] errorArgs = new Object[2];
        String errorCodeKey = new String(errorCodes, 0, errorLength);
        errorArgs[0] = errorCodeKey;
        errorArgs[1] = intent.getIntExtra(errorCodeKey, 0);
        logger.zza(format, errorArgs);

        // The status is read from the intent a second time, using the same key as the log line.
        int installStatus = intent.getIntExtra(statusKey, 0);

        short bytesSeed = (short) (PhaseSource.next() ^ 0x3bb8);
        short bytesShift = (short) (PhaseSource.next() ^ 0x7f3a);
        int[] bytesCodes = new int["".length()];
        CodePointIterator bytesIterator = new CodePointIterator("");
        int bytesLength = 0;
        while (bytesIterator.hasNext()) {
            int codePoint = bytesIterator.next();
            CodeUnitTable table = CodeUnitTable.forCodePoint(codePoint);
            // The net change per value is bytesShift - bytesSeed - i.
            bytesCodes[bytesLength] = table.fromValue(table.toValue(codePoint) - (bytesSeed + bytesLength) + bytesShift);
            bytesLength++;
        }
        // A missing extra gives 0 bytes downloaded, and the total below defaults the same way.
        long bytesDownloaded = intent.getLongExtra(new String(bytesCodes, 0, bytesLength), 0L);

        short totalSeed = (short) (PhaseSource.next() ^ 0x529f);
        int[] totalCodes = new int["".length()];
        CodePointIterator totalIterator = new CodePointIterator("");
        int totalLength = 0;
        while (totalIterator.hasNext()) {
            int codePoint = totalIterator.next();
            CodeUnitTable table = CodeUnitTable.forCodePoint(codePoint);
            totalCodes[totalLength] = table.fromValue(table.toValue(codePoint) - (totalSeed + totalLength));
            totalLength++;
        }
        long totalBytesToDownload = intent.getLongExtra(new String(totalCodes, 0, totalLength), 0L);

        // Reuses the key decoded for the error-code log line.
        int installErrorCode = intent.getIntExtra(errorCodeKey, 0);
        // getStringExtra returns null when the extra is absent, so packageName may be null.
        String packageName = intent.getStringExtra(TextDecoder.decode("",
                (short) (SaltSource.next() ^ 0xffffb640), (short) (SaltSource.next() ^ 0xffffdd4f)));
        return new zza(installStatus, bytesDownloaded, totalBytesToDownload, installErrorCode, packageName);
    }

    public abstract long bytesDownloaded();

    public abstract int installErrorCode();

    public abstract int installStatus();

    public abstract String packageName();

    public abstract long totalBytesToDownload();
}
