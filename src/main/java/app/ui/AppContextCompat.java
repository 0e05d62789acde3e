/*
 * Static helpers that wrap Context calls and choose an implementation by Build.VERSION.SDK_INT,
 * handing off to per-API classes such as ContextApi21, ContextApi23, ContextApi24, ContextApi28
 * and ApiR30Helper. Receiver registration first checks the export flags, then uses
 * ReceiverRegistrar on API 33 and up and ReceiverCompat below it. Several messages and names are
 * built at run time by passing each code point of a source string through GlyphMapper, with keys
 * taken from generators such as Rng, SlotStore and PcgRandom. The shared LOCK object serialises
 * directory creation in ensureDirectory.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.ReplaceWith;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.Executor;

public class AppContextCompat {
    /**
     * Bit flags for registerReceiver. They are distinct powers of two, so callers combine them
     * with OR and the code tests them with AND.
     */
    public static final int RECEIVER_VISIBLE_TO_INSTANT_APPS = 1;
    public static final int RECEIVER_EXPORTED = 2;
    public static final int RECEIVER_NOT_EXPORTED = 4;

    /**
     * PREFIX, SUFFIX and LOCK are each assigned exactly once, in the static initializer below.
     */
    public static final String PREFIX;
    public static final String SUFFIX;
    public static final Object LOCK;

    static {
        // PREFIX comes from TextDecoder.unmaskPair with two keys, each a generator output XORed
        // with a fixed mask.
        PREFIX = TextDecoder.unmaskPair("", (short) (PcgRandom.next() ^ 0xfffffdf1),
                (short) (PcgRandom.next() ^ 0xffffcf83));
        // SUFFIX is built one code point at a time: the character's index inside its GlyphMapper
        // is shifted by a KeyTable entry chosen cyclically by position, mixed with both keys and
        // the position, and then mapped back to a character.
        short key1 = (short) (Rng.next() ^ 0xffffb3bb);
        short key2 = (short) (Rng.next() ^ 0xffffda25);
        int[] codes = new int[""
                .length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.forCode(codePoint);
            int offset = mapper.toIndex(codePoint);
            // Because + and * bind tighter than ^, the table entry is XORed with the whole sum
            // key1 + key1 + index * key2, not with key1 alone.
            codes[index] = mapper.fromIndex((KeyTable.values[index % KeyTable.values.length] ^ key1 + key1 + index * key2) + offset);
            index++;
        }
        // Only the first index entries are used. That is the number of code points read, which is
        // less than the array's char-based length when the source holds surrogate pairs.
        SUFFIX = new String(codes, 0, index);
        LOCK = new Object();
    }

    /**
     * Deprecated pass-throughs that call the matching Context method directly, with no version
     * check.
     */
    @ReplaceWith(expression = "", imports = {})
    @Marker4
    @Deprecated
    public static File[] getExternalCacheDirsCompat(Context ctx) {
        return ctx.getExternalCacheDirs();
    }

    @ReplaceWith(expression = "", imports = {})
    @Marker4
    @Deprecated
    public static File[] getExternalFilesDirsCompat(Context ctx, String type) {
        return ctx.getExternalFilesDirs(type);
    }

    @ReplaceWith(expression = "", imports = {})
    @Marker4
    @Deprecated
    public static File[] getObbDirsCompat(Context ctx) {
        return ctx.getObbDirs();
    }

    @ReplaceWith(expression = "", imports = {})
    @Marker4
    @Deprecated
    public static void startActivityCompat(Context ctx, Intent intent, Bundle bundle) {
        ctx.startActivity(intent, bundle);
    }

    /**
     * Same as the full overload, but with no broadcast permission and no Handler.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, @RegisterReceiverFlags int flags) {
        return registerReceiver(context, receiver, filter, null, null, flags);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, @RegisterReceiverFlags int flags) {
        // Worked cases for the checks below: flags 1 becomes 3 and passes; 5 (instant apps plus
        // not exported) throws; 0 (neither export flag) throws; 6 (both) throws.
        int instantApps = flags & RECEIVER_VISIBLE_TO_INSTANT_APPS;
        if (instantApps != 0 && (flags & RECEIVER_NOT_EXPORTED) != 0) {
            short key = (short) (SlotStore.next() ^ 0x31fe);
            int[] codes = new int[""
                    .length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCode(codePoint);
                // Each character's index is shifted forward by three times the key plus its
                // position.
                codes[index] = mapper.fromIndex(key + key + key + index + mapper.toIndex(codePoint));
                index++;
            }
            String message = new String(codes, 0, index);
            throw new IllegalArgumentException(message);
        }
        // Instant-app visibility implies an exported receiver.
        if (instantApps != 0) {
            flags |= RECEIVER_EXPORTED;
        }
        // After the instant-app step, exactly one of RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED
        // must be set.
        int exported = flags & RECEIVER_EXPORTED;
        if (exported == 0 && (flags & RECEIVER_NOT_EXPORTED) == 0) {
            String message = MessageDecoder.decode("",
                    (short) (KeySource.next() ^ 0xfffff79f), (short) (KeySource.next() ^ 0xffff8d77));
            throw new IllegalArgumentException(message);
        }
        if (exported != 0 && (flags & RECEIVER_NOT_EXPORTED) != 0) {
            short key1 = (short) (SlotStore.next() ^ 0x1828);
            short key2 = (short) (SlotStore.next() ^ 0x14c5);
            int[] codes = new int[""
                    .length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.forCode(codePoint);
                codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (key1 + index) - key2);
                index++;
            }
            String message = new String(codes, 0, index);
            throw new IllegalArgumentException(message);
        }
        // The flags are already validated, so both registrars receive a consistent combination.
        if (Build.VERSION.SDK_INT >= 33) {
            return ReceiverRegistrar.register(context, receiver, filter, broadcastPermission, scheduler, flags);
        }
        return ReceiverCompat.register(context, receiver, filter, broadcastPermission, scheduler, flags);
    }

    /**
     * Below API 30 there is no attribution tag, so the result is null.
     */
    public static String getAttributionTag(Context context) {
        if (Build.VERSION.SDK_INT >= 30) {
            return ApiR30Helper.getAttributionTag(context);
        }
        return null;
    }

    public static void sendBroadcast(Context context, Intent intent) {
        ReceiverCompat.sendBroadcast(context, intent);
    }

    public static String getSystemServiceName(Context ctx, Class<?> serviceClass) {
        return ContextApi23.getSystemServiceName(ctx, serviceClass);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextApi21.getDrawable(context, id);
    }

    /**
     * Goes through createLocalizedContext, so locales chosen for the app also apply on API 32 and
     * below.
     */
    public static String getLocalizedString(Context ctx, int resId) {
        return createLocalizedContext(ctx).getString(resId);
    }

    public static boolean startActivitiesCompat(Context context, Intent[] intents) {
        return startActivities(context, intents, null);
    }

    /**
     * Always returns true. A failure inside Context.startActivities surfaces as an exception, not
     * as false.
     */
    public static boolean startActivities(Context context, Intent[] intents, Bundle bundle) {
        context.startActivities(intents, bundle);
        return true;
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        // Resolves against the context's own theme, so themed color attributes follow that
        // context.
        return ResourcesHelper.getColorStateList(context.getResources(), id, context.getTheme());
    }

    public static <T> T getSystemServiceCompat(Context ctx, Class<T> serviceClass) {
        return ContextApi23.getSystemService(ctx, serviceClass);
    }

    public static File getNoBackupFilesDir(Context ctx) {
        return ContextApi21.getNoBackupFilesDir(ctx);
    }

    public static boolean isDeviceProtected(Context ctx) {
        return ContextApi24.isDeviceProtected(ctx);
    }

    public static Context createDeviceProtectedContext(Context context) {
        return ContextApi24.createDeviceProtectedContext(context);
    }

    public static File getDeviceProtectedDataDir(Context ctx) {
        return ContextApi24.getDataDir(ctx);
    }

    /**
     * Below API 30 the same context is returned unchanged, with no tag attached.
     */
    public static Context createAttributionContext(Context context, String attributionTag) {
        return Build.VERSION.SDK_INT >= 30 ? ApiR30Helper.createAttributionContext(context, attributionTag) : context;
    }

    public static Executor getMainExecutor(Context ctx) {
        return ContextApi28.getMainExecutor(ctx);
    }

    public static File getCacheDirectory(Context context) {
        return ContextApi21.getCacheDirectory(context);
    }

    /**
     * Builds a permission name from the application package name plus a generated suffix, and
     * returns it if this process holds it. On API 29 and up, when that check fails, it retries
     * with getOpPackageName() as the prefix. If the name is still not granted, it throws a
     * RuntimeException whose message joins a generated head, the last name tried and a generated
     * tail.
     */
    public static String resolvePermissionPackage(Context ctx) {
        StringBuilder sb = new StringBuilder().append(ctx.getApplicationContext().getPackageName());
        short key1 = (short) (Rng.next() ^ 0xffffef22);
        short key2 = (short) (Rng.next() ^ 0xfffff308);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.forCode(codePoint);
            // The suffix comes from each character's mapper index plus both keys and its position.
            codes[index] = mapper.fromIndex(key1 + index + mapper.toIndex(codePoint) + key2);
            index++;
        }
        String suffix = new String(codes, 0, index);
        String componentPackage = sb.append(suffix).toString();
        if (PermissionHelper.checkSelf(ctx, componentPackage) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 29) {

                // The op package name can differ from the application package name, so the same
                // suffix gets a second check under it.
                componentPackage = ctx.getOpPackageName() + suffix;

                if (PermissionHelper.checkSelf(ctx, componentPackage) == PackageManager.PERMISSION_GRANTED) {
                    return componentPackage;
                }

            }
            String head = TextDecoder.unmask("", (short) (SeedSource.next() ^ 0xffff85f8));
            short key3 = (short) (SecureRand.next() ^ 0x6877);
            short key4 = (short) (SecureRand.next() ^ 0x76a4);
            int[] tailCodes = new int[""
                    .length()];
            CodePointReader tailReader = new CodePointReader("");
            int tailIndex = 0;
            while (tailReader.hasNext()) {
                int codePoint = tailReader.next();
                GlyphMapper mapper = GlyphMapper.forCode(codePoint);
                // The tail subtracts a cyclic KeyTable entry XORed with tailIndex * key4 + key3.
                tailCodes[tailIndex] = mapper.fromIndex(mapper.toIndex(codePoint)
                        - (KeyTable.values[tailIndex % KeyTable.values.length] ^ tailIndex * key4 + key3));
                tailIndex++;
            }
            throw new RuntimeException(MessageFormatter.join(head, componentPackage, new String(tailCodes, 0, tailIndex)));
        }
        return componentPackage;
    }

    /**
     * Rejects a null permission through ArgumentChecks.checkNotNull with a generated message. It
     * then asks Context.checkPermission for this process's pid and uid. Below API 33, one
     * permission, whose name NameDecoder produces, is answered by AppOpsHelper instead, and "not
     * allowed" maps to -1 (PERMISSION_DENIED).
     */
    public static int checkSelfPermission(Context ctx, String permission) {
        short key = (short) (PcgRandom.next() ^ 0xffff95e3);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.forCode(codePoint);
            codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + index));
            index++;
        }
        ArgumentChecks.checkNotNull(permission, new String(codes, 0, index));
        if (Build.VERSION.SDK_INT < 33
                && TextUtils.equals(NameDecoder.decode("", (short) (Rng.next() ^ 0xffffc671)), permission)) {
            return AppOpsHelper.get(ctx).isAllowed() ? PackageManager.PERMISSION_GRANTED : -1;
        } else {
            return ctx.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        }
    }

    /**
     * On API 32 and below, when LocaleHelper reports app-specific locales, it applies them to a
     * copy of the current Configuration and returns a configuration context, so the original
     * Resources stay as they were. Otherwise, including on API 33 and up, it returns the context
     * itself.
     */
    public static Context createLocalizedContext(Context cntx) {
        LocaleSet localels = LocaleHelper.getApplicationLocales(cntx);
        if (Build.VERSION.SDK_INT <= 32) {
            if (!localels.isEmpty()) {
                Configuration configuration = new Configuration(cntx.getResources().getConfiguration());
                LocaleCompat2.apply(configuration, localels);
                return cntx.createConfigurationContext(configuration);
            }
        }
        return cntx;
    }

    public static Display getDisplay(Context cntxt) {
        if (Build.VERSION.SDK_INT >= 30) {
            return ApiR30Helper.getDisplay(cntxt);
        } else {
            // Before API 30 the display comes from the WindowManager system service, looked up
            // under a name that LabelDecoder produces.
            return ((WindowManager) cntxt.getSystemService(LabelDecoder.decode("", (short) (SlotStore.next() ^ 0x3b8)))).getDefaultDisplay();
        }
    }

    /**
     * Callers get the same File back in every case and must check dir.exists() themselves if
     * creation matters. Holding LOCK stops concurrent callers from interleaving the exists and
     * mkdirs steps.
     */
    public static File ensureDirectory(File dir) {

        synchronized (LOCK) {
            if (!dir.exists()) {
                if (dir.mkdirs()) {
                    return dir;

                }
                // Creation failed; the directory is returned anyway.
                dir.getPath();
            }
            return dir;
        }
    }

    public static int resolve(Context ctx, int resId) {
        // Resolves a color resource through ContextApi23.
        return ContextApi23.getColor(ctx, resId);
    }

    /**
     * Source-only marker for the flag parameters; it is discarded at compile time and does no
     * checking at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegisterReceiverFlags {
    }
}
