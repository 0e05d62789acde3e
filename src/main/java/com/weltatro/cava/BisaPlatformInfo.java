/*
 * Collects device, platform and app facts behind a numeric dispatch. Most public methods pass a
 * fixed number to dispatchStatic, and the private instance getters pass one to dispatchInstance.
 * Each stage reduces the number modulo 0x866613cd ^ SlotStore.nextValue() and switches on the
 * remainder. dispatchStatic falls through to dispatchStaticC and then to dispatchStaticB, whose
 * default returns null. Many cases build class and method names at run time and call them through
 * reflection, unwrapping InvocationTargetException so callers see the real failure. The case that
 * takes a Context in args[0] fills the shared static fields that later cases read, so it has to
 * run first.
 */
package com.weltatro.cava;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.nfc.NfcManager;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;

import com.weltatro.bus.application.BankIDApplication;
import com.weltatro.bus.location.GeolocationListener;

import app.ui.StringDecoder;
import app.ui.StringCursor;
import app.ui.SeedGenerator;
import app.ui.SeedGenerator2;
import app.ui.CacheUtils;
import app.ui.SeedSource;
import app.ui.PlatformChecks;
import app.ui.ZipEntryVerifier;
import app.ui.DeviceIdCollector;
import app.ui.ProcessUtils;
import app.ui.ConnectionState2;
import app.ui.NetworkStatus;
import app.ui.Seeds;
import app.ui.CharDecoder;
import app.ui.RandomSource2;
import app.ui.ContentLookup;
import app.ui.DigestHelper;
import app.ui.SeededRandom;
import app.ui.CryptoUtils;
import app.ui.LookupKind;
import app.ui.CryptoUtil;
import app.ui.PcgRandom;
import app.ui.BankIdBridge;
import app.ui.AppInitializer;
import app.ui.SlotStore;
import app.ui.StringDecoder4;
import app.ui.LocaleManager2;
import app.ui.FeatureFlags8;
import app.ui.KeyTable;
import app.ui.AccessibilityServices;
import app.ui.ScriptEvaluator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Mostly static; the only instance members are the private getters and dispatchInstance, reachable
 * from outside only through dispatchPublic.
 */
public final class BisaPlatformInfo {
  /**
   * Stored by the initialisation case and read by nearly every other case; the cases that cast it
   * to BankIDApplication throw ClassCastException if it holds another Context type.
   */
  public static Context appContext;
  /**
   * Built around appContext during initialisation; it serves the appLabel and hardwareKey lookups
   * and is handed to ScriptEvaluator.
   */
  public static ContentLookup appHelper;
  /**
   * Set during initialisation from a DEVICE_ID_SOURCE lookup; a null result is replaced by an
   * empty string, so after initialisation it is never null.
   */
  public static String appLabel;
  /**
   * Set from a DEVICE_NAME_SOURCE lookup during initialisation with no null replacement, so the
   * case that returns it may return null.
   */
  public static String hardwareKey;
  /**
   * Tri-state flags: null means never set, and the reporting cases map null, false and true to -1,
   * 0 and 1; separate cases set each one to true or to false.
   */
  public static Boolean cachedBoolA = null;
  public static Boolean cachedBoolB = null;
  public static Boolean cachedBoolC = null;
  /**
   * Filled during initialisation from PlatformChecks.hasBleSupport(appContext) and only read
   * afterwards; it stays false until initialisation runs.
   */
  public static boolean keystoreSupported;
  /**
   * Reset to false at the start of initialisation and set to true only when the reflective manager
   * lookup succeeds and the manager has a default adapter.
   */
  public static boolean nfcSupported;
  /**
   * Holds the result of canGenerateProtectedEcKeyPair() taken during initialisation, so reading it
   * does not repeat the key-generation probe.
   */
  public static boolean protectedEcSupported;
  /**
   * Evaluated once when the class is initialised: true on any SDK above Android 9 (P); on older
   * SDKs, true only when Build.VERSION.RELEASE equals a string built from a Seeds value, and only
   * then does || evaluate the right side and draw that value.
   */
  public static boolean sdkCheck = ((Build.VERSION.SDK_INT > Build.VERSION_CODES.P) || ((ProcessUtils.decode("", (short)(Seeds.nextValue() ^ 0xffffdf03))).equals(Build.VERSION.RELEASE)));
  /**
   * STATE_ZERO, STATE_ONE and STATE_TWO are the codes returned by the tri-state and
   * location-status cases; STATE_ZERO also starts the loop indexes in the accessibility cases.
   */
  public static final int STATE_ZERO = 0;
  public static final int STATE_ONE = 1;
  public static final int STATE_TWO = 2;
  public static final int STATE_THREE = 3;
  public static final int STATE_FOUR = 4;
  public static final int RESULT_ZERO = 0;
  public static final int RESULT_ONE = 1;
  public static final int RESULT_TWO = 2;
  public static final int STATUS_ZERO = 0;
  public static final int STATUS_ONE = 1;
  public static final int STATUS_TWO = 2;
  public static final int CODE_ZERO = 0;
  public static final int CODE_ONE = 1;
  public static final int VALUE_ZERO = 0;
  public static final int VALUE_ONE = 1;

  /**
   * Each one-line wrapper forwards a fixed number, plus any int argument as args[0], to
   * dispatchStatic. Which case handles it depends on what SlotStore.nextValue() returns at that
   * moment, because the number is taken modulo 0x866613cd ^ that value. If no stage handles the
   * remainder, the result is null, and the (int) or (boolean) cast then throws
   * NullPointerException while unboxing.
   */
  public static boolean canGenerateProtectedEcKeyPair() throws Throwable { return (boolean) dispatchStatic(558015); }

  public static String getAndroidID() throws Throwable { return (String) dispatchStatic(372016); }

  /**
   * The private instance getters work the same way but go through dispatchInstance, which knows
   * only its own small set of cases and returns null for every other remainder.
   */
  private String getAndroidVersion() throws Throwable {
    return (String) dispatchInstance(631094);
  }

  public static int getAppLanguageSetting() throws Throwable { return (int) dispatchStatic(498235); }

  public static String getBlockedServices(int a) throws Throwable { return (String) dispatchStatic(372019, a); }

  public static String getBlockedServicesAppLabels(int a) throws Throwable { return (String) dispatchStatic(112943, a); }

  public static String getBlockedServicesInstallSource(int a) throws Throwable { return (String) dispatchStatic(538096, a); }

  public static int getCameraPermissionStatus() throws Throwable { return (int) dispatchStatic(305592); }

  private String getDeviceABI() throws Throwable {
    return (String) dispatchInstance(39873);
  }

  /**
   * Typed as an array because the device-id case turns the collected List into an Object[] with
   * toArray.
   */
  private Object[] getDeviceId(int a) throws Throwable {
    return (Object[]) dispatchInstance(172734, a);
  }

  private String getDeviceModel() throws Throwable {
    return (String) dispatchInstance(232522);
  }

  public static String getDeviceName() throws Throwable { return (String) dispatchStatic(544744); }

  public static String getEnabledAccessibilityServicesInstallSource(int a) throws Throwable { return (String) dispatchStatic(99665, a); }

  public static String getEnabledServices(int a) throws Throwable { return (String) dispatchStatic(66451, a); }

  public static String getEnabledServicesAppLabels(int a) throws Throwable { return (String) dispatchStatic(265742, a); }

  public static String getEnabledSystemServices(int a) throws Throwable { return (String) dispatchStatic(166098, a); }

  public static int getLastLocationFixStatus() throws Throwable { return (int) dispatchStatic(511535); }

  public static int getLocationPermissionStatus() throws Throwable { return (int) dispatchStatic(491607); }

  public static int getOrientation() throws Throwable { return (int) dispatchStatic(451750); }

  public static int getRemainingBatteryCapacity() throws Throwable { return (int) dispatchStatic(544754); }

  public static String getSSID() throws Throwable { return (String) dispatchStatic(611185); }

  public static String getWebViewInfo() throws Throwable { return (String) dispatchStatic(59817); }

  public static boolean hasBLESupport() throws Throwable { return (boolean) dispatchStatic(544757); }

  private boolean hasHardwareKeystore() throws Throwable {
    return (boolean) dispatchInstance(644403);
  }

  public static boolean hasNFCSupport() throws Throwable { return (boolean) dispatchStatic(73106); }

  public static boolean isBluetoothEnabled() throws Throwable { return (boolean) dispatchStatic(577976); }

  public static int isLinkHandlingAllowed() throws Throwable { return (int) dispatchStatic(245827); }

  public static String getSerialNumber() throws Throwable { return (String) dispatchStatic(551406); }

  public static String getProductName() throws Throwable { return (String) dispatchStatic(591265); }

  public static int getBatteryLevel() throws Throwable { return (int) dispatchStatic(292331); }

  public static String getBootloaderVersion() throws Throwable { return (String) dispatchStatic(558052); }

  public static int getTelephonyType() throws Throwable { return (int) dispatchStatic(637769); }

  public static int getKeyboardState() throws Throwable { return (int) dispatchStatic(42); }

  public static boolean isRooted() throws Throwable { return (boolean) dispatchStatic(192690); }

  public static boolean isDeveloperMode() throws Throwable { return (boolean) dispatchStatic(19973); }

  public static boolean isEmulator() throws Throwable { return (boolean) dispatchStatic(365410); }

  public static int getBatteryStatus() throws Throwable { return (int) dispatchStatic(637774); }

  public static String getNetworkOperator() throws Throwable { return (String) dispatchStatic(126264); }

  /**
   * Void wrappers discard whatever the dispatch returns; the cases that only set a flag return
   * null anyway.
   */
  public static void clearStateOne() throws Throwable { dispatchStatic(471658); }

  public static void clearStateTwo() throws Throwable { dispatchStatic(511560); }

  // Handles the selectors that need an instance; unknown selectors yield null.
  private Object dispatchInstance(int v, Object... args) throws Throwable {
    // The divisor is recomputed on every call. Java's % keeps the sign of the dividend, so the
    // positive numbers passed here give a non-negative remainder, and a divisor of zero would
    // throw ArithmeticException.
    switch (v % (0x866613cd ^ SlotStore.nextValue())) {
      case 9:
        return Build.VERSION.RELEASE;
      case 15:
        return Build.CPU_ABI;
      case 16: {
        // args[0] must be a boxed Integer; anything else throws ClassCastException, and an empty
        // args array throws ArrayIndexOutOfBoundsException.
        int a = ((int) (args[0]));
        List<?> ids = DeviceIdCollector.collect(appContext, a);
        // The collector's List is copied into a new Object[], so callers get an array rather than
        // the list itself.
        return ids.toArray();
      }
      case 17: {
        String manufacturer = Build.MANUFACTURER;
        // xorMask is a PcgRandom value. The key (-16899 | m) & (~m | 16898) equals ~(m ^ 16898),
        // because -16899 is ~16898.
        int xorMask = (PcgRandom.nextValue());
        String model = Build.MODEL;
        // The result is manufacturer, then a separator string built from that key, then model,
        // with no trimming or de-duplication between the two parts.
        return manufacturer + ZipEntryVerifier.decodeString("", (short)((-16899 | xorMask) & (~xorMask | 16898))) + model;
      }
      case 32:
        // Returns the flag cached during initialisation rather than running the key-generation
        // probe again.
        return protectedEcSupported;
      default:
        break;
    }
    return null;
  }

  public static void refreshSettings() throws Throwable { dispatchStatic(398584); }

  // Last stage of the static dispatch; unknown selectors yield null.
  public static Object dispatchStaticB(int v, Object... args) throws Throwable {
    // Receives a remainder already reduced by the earlier stages and reduces it again with a fresh
    // SlotStore value. When that value matches the earlier one, the remainder, being smaller in
    // magnitude than the divisor, passes through unchanged.
    switch (v % (0x866613cd ^ SlotStore.nextValue())) {
      case 23: {
        int a = ((int) (args[0]));
        // Passes the int argument straight to AccessibilityServices together with appContext; what
        // the index selects is up to that helper.
        return AccessibilityServices.getStringByIndex(appContext, a);
      }
      case 24: {
        // ENABLED maps to 0, UNKNOWN maps to 1, and every other status maps to 2.
        switch (GeolocationListener.getLocationStatus()) {
          case ENABLED:
            return STATE_ZERO;
          case UNKNOWN:
            return STATE_ONE;
          default:
            return STATE_TWO;
        }
      }
      case 25: {
        Context context = appContext;
        int seed1 = SeedGenerator2.nextValue();
        // The key is seed1 ^ 0x4fdb: (s | c) & (~s | ~c) is exclusive or, and 20443 is 0x4fdb. The
        // resulting string is the single argument passed to the first reflective call.
        String firstPermission = KeyTable.decodeString("",
            (short) ((seed1 | 0x4fdb) & (~seed1 | ~20443)));
        int seed2 = RandomSource2.nextValue();
        // The target class, the one parameter type and the method name are all loaded by name. Any
        // of them failing to resolve throws out of the case.
        Class<?> contextClass = Class.forName(AppInitializer.decode("",
            (short) ((seed2 | 0x7dff) & (~seed2 | ~32255)), (short) (RandomSource2.nextValue() ^ 0x1697)));
        Class[] paramTypes = new Class[1];
        int seed3 = SeededRandom.nextValue();
        int seed4 = SeededRandom.nextValue();
        paramTypes[0] = Class.forName(DigestHelper.decodeString("",
            (short) ((seed3 | 0xffffbb7b) & (~seed3 | ~-17541)),
            (short) ((seed4 | 0xffffd112) & (~seed4 | ~-12014))));
        Object[] invokeArgs = {firstPermission};
        int seed5 = SeedGenerator2.nextValue();
        Method checkMethod = contextClass.getMethod(KeyTable.decodeText("",
            (short) ((seed5 | 0xc72) & (~seed5 | ~3186))), paramTypes);
        Object checkResult;
        // setAccessible runs before invoke. An InvocationTargetException is unwrapped so the
        // caller sees the exception the target threw, not the reflection wrapper.
        try {
          checkMethod.setAccessible(true);
          checkResult = checkMethod.invoke(context, invokeArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        int status;
        // The Integer result is compared with 0. A 0 from the first call yields 2; otherwise the
        // second call decides, with 0 giving 1 and anything else giving 3. So this case returns 2,
        // 1 or 3, never 0.
        if (((Integer) checkResult).intValue() == 0) {
          status = 2;
        } else {
          // The first permission is not granted; check the second one.
          Context secondContext = appContext;
          short key1 = (short) (SeedGenerator.nextValue() ^ 0xffffdc4c);
          // Each source character yields exactly one output code, so an array as long as the
          // source is enough; the String is built only from the index1 slots that were filled.
          int[] codes1 = new int["".length()];
          StringCursor cursor1 = new StringCursor("");
          int index1 = 0;
          while (cursor1.hasNext()) {
            int ch = cursor1.next();
            CharDecoder decoder = CharDecoder.forChar(ch);
            // Output code = (index1 ^ key1) + the decoded character, with the exclusive or written
            // using and, or and not; for example, key1 = 5 at index 3 adds 6.
            codes1[index1] = decoder.encode((~index1 & key1 | ~key1 & index1) + decoder.decode(ch));
            index1++;
          }
          String secondPermission = new String(codes1, 0, index1);
          int seed6 = Seeds.nextValue();
          // ~-24329 is 24328, which is 0x5f08, so this key is the bitwise complement of seed6 ^
          // 0x5f08.
          short key2 = (short) (~-24329 & seed6 | ~seed6 & ~0x5f08);
          int[] codes2 = new int["".length()];
          StringCursor cursor2 = new StringCursor("");
          int index2 = 0;
          while (cursor2.hasNext()) {
            int ch = cursor2.next();
            CharDecoder decoder = CharDecoder.forChar(ch);
            int value = decoder.decode(ch);
            short mask = KeyTable.KEYS[index2 % KeyTable.KEYS.length];
            int offset = (key2 & index2) + (key2 | index2);
            // (key2 & i) + (key2 | i) equals key2 + i, so the code is value - ((key2 + i) ^ mask),
            // where mask cycles through KeyTable.KEYS by index.
            codes2[index2] = decoder.encode(value - (~offset & mask | ~mask & offset));
            // Adds 1 to index2 without the + operator: each pass XORs in the carry and shifts the
            // shared bits left. From 3 it goes to 3^1=2 with carry 2, then to 2^2=0 with carry 4,
            // then to 0^4=4 with carry 0.
            int carry = 1;
            while (carry != 0) {
              int partial = index2 ^ carry;
              carry = (index2 & carry) << 1;
              index2 = partial;
            }
          }
          Class<?> contextClass2 = Class.forName(new String(codes2, 0, index2));
          Class[] paramTypes2 = new Class[1];
          int seed7 = RandomSource2.nextValue();
          short key3 = (short) ((seed7 | 0x6c8d) & (~seed7 | ~27789));
          int seed8 = RandomSource2.nextValue();
          short key4 = (short) ((seed8 | 0x4091) & (~seed8 | ~16529));
          int[] codes3 = new int["".length()];
          StringCursor cursor3 = new StringCursor("");
          int index3 = 0;
          while (cursor3.hasNext()) {
            int ch = cursor3.next();
            CharDecoder decoder = CharDecoder.forChar(ch);
            int value = decoder.decode(ch);
            int sum = key3;
            int carry = index3;
            // The same carry loop adds index3 to key3, so sum = key3 + index3.
            while (carry != 0) {
              int partial = sum ^ carry;
              carry = (sum & carry) << 1;
              sum = partial;
            }
            // (sum & value) + (sum | value) is sum + value, so the code is value + key3 + index3 -
            // key4.
            codes3[index3] = decoder.encode((sum & value) + (sum | value) - key4);
            index3++;
          }
          paramTypes2[0] = Class.forName(new String(codes3, 0, index3));
          Object[] invokeArgs2 = {secondPermission};
          int seed9 = RandomSource2.nextValue();
          int seed10 = RandomSource2.nextValue();
          Method checkMethod2 = contextClass2.getMethod(ZipEntryVerifier.decodeValue("",
              (short) (~4703 & seed9 | ~seed9 & 0x125f), (short) (~13196 & seed10 | ~seed10 & 0x338c)), paramTypes2);
          Object checkResult2;
          try {
            checkMethod2.setAccessible(true);
            checkResult2 = checkMethod2.invoke(secondContext, invokeArgs2);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
          // The second call's result is only tested for 0: any non-zero Integer gives 3, and a
          // null result would throw NullPointerException on unboxing.
          status = ((Integer) checkResult2).intValue() == 0 ? 1 : 3;
        }
        return status;
      }
      case 26: {
        Context context = appContext;
        int seed1 = RandomSource2.nextValue();
        short key1 = (short) (~30983 & seed1 | ~seed1 & 0x7907);
        int[] codes1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
          int ch = cursor1.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          int value = decoder.decode(ch);
          // (k & k) + (k | k) is k + k, so offset is 2 * key1; the amount subtracted, 2 * key1 +
          // index1, grows by one per character.
          int offset = (key1 & key1) + (key1 | key1);
          codes1[index1] = decoder.encode(value - ((offset & index1) + (offset | index1)));
          // (i & 1) + (i | 1) is i + 1; for i = 4 it gives 0 + 5 = 5.
          index1 = (index1 & 1) + (index1 | 1);
        }
        Class<?> contextClass = Class.forName(new String(codes1, 0, index1));
        // With empty parameter and argument arrays, the method is looked up and invoked on
        // appContext with no arguments.
        Class[] paramTypes = new Class[0];
        Object[] invokeArgs = new Object[0];
        int seed2 = SeedSource.nextValue();
        Method method = contextClass.getMethod(CryptoUtil.decode("",
            (short) ((seed2 | 0xffff9522) & (~seed2 | ~-27358))), paramTypes);
        Object invokeResult;
        try {
          method.setAccessible(true);
          invokeResult = method.invoke(context, invokeArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        // The reflective result is treated as Resources; a result of another type throws
        // ClassCastException.
        Resources res = (Resources) invokeResult;
        Configuration configuration;
        int orientation;
        if (res != null && (configuration = res.getConfiguration()) != null) {
          // Only ORIENTATION_LANDSCAPE counts as 1. Portrait and undefined both give 0, and -1
          // means no Resources or Configuration was available.
          orientation = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
        } else {
          orientation = -1;
        }
        return orientation;
      }
      case 27: {
        Context context = appContext;
        // serviceName is the only argument handed to the reflective method, whose result must be a
        // ConnectivityManager.
        String serviceName = ZipEntryVerifier.decodeText("",
            (short) (SeedGenerator.nextValue() ^ 0xffffef68));
        short key1 = (short) (SeedGenerator.nextValue() ^ 0xffff9120);
        int seed1 = SeedGenerator.nextValue();
        Class<?> contextClass = Class.forName(StringDecoder4.decode("", key1,
            (short) ((seed1 | 0xffff9de3) & (~seed1 | ~-25117))));
        Class[] paramTypes = new Class[1];
        int seed2 = SeedSource.nextValue();
        short key2 = (short) (~-7800 & seed2 | ~seed2 & ~0x1e77);
        int[] codes1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
          int ch = cursor1.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          int value = decoder.decode(ch);
          short mask = KeyTable.KEYS[index1 % KeyTable.KEYS.length];
          // The key is doubled and the carry loop adds index1, so sum = 2 * key2 + index1; mixed
          // is that value XORed with the table entry.
          int sum = key2 + key2;
          int carry = index1;
          while (carry != 0) {
            int partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
          }
          int mixed = ~sum & mask | ~mask & sum;
          // Adds mixed to the character, since (m & v) + (m | v) = m + v; for example, m = 6 and v
          // = 3 give 2 + 7 = 9.
          codes1[index1] = decoder.encode((mixed & value) + (mixed | value));
          index1++;
        }
        paramTypes[0] = Class.forName(new String(codes1, 0, index1));
        Object[] invokeArgs = {serviceName};
        int seed3 = RandomSource2.nextValue();
        int seed4 = RandomSource2.nextValue();
        Method method = contextClass.getMethod(CryptoUtils.decode("",
            (short) ((seed3 | 0x6f7d) & (~seed3 | ~28541)), (short) (~6989 & seed4 | ~seed4 & 0x1b4d)), paramTypes);
        Object connectivityMgr;
        try {
          method.setAccessible(true);
          connectivityMgr = method.invoke(context, invokeArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        // A null ConnectivityManager throws NullPointerException here; a null default proxy makes
        // the case return null instead of a host.
        ProxyInfo proxyInfo = ((ConnectivityManager) connectivityMgr).getDefaultProxy();
        return (proxyInfo != null) ? proxyInfo.getHost() : null;
      }
      case 28: {
        Context context = appContext;
        int seed1 = SeedGenerator.nextValue();
        short key1 = (short) (~-22053 & seed1 | ~seed1 & ~0x5624);
        int[] codes1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
          int ch = cursor1.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          int value = decoder.decode(ch);
          // sum starts at 2 * key1 and the carry loop adds key1 again, so each character is
          // shifted by 3 * key1 + index1.
          int sum = key1 + key1;
          int carry = key1;
          while (carry != 0) {
            int partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
          }
          // For example, key1 = 2, index1 = 1 and value = 100 give 6 + 1 + 100 = 107.
          codes1[index1] = decoder.encode(sum + index1 + value);
          int step = 1;
          while (step != 0) {
            int partial = index1 ^ step;
            step = (index1 & step) << 1;
            index1 = partial;
          }
        }
        Class<?> managerClass = Class.forName(new String(codes1, 0, index1));
        Class[] paramTypes = new Class[1];
        short key2 = (short) (SeedSource.nextValue() ^ 0xffffad96);
        short key3 = (short) (SeedSource.nextValue() ^ 0xffffc30e);
        int[] codes2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
          int ch = cursor2.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          int value = decoder.decode(ch);
          int product = index2 * key3;
          // index2 * key3 is XORed with key2 and added to the character; at index 0 the product is
          // 0, so the first character is shifted by key2 alone.
          codes2[index2] = decoder.encode((~key2 & product | ~product & key2) + value);
          int step = 1;
          while (step != 0) {
            int partial = index2 ^ step;
            step = (index2 & step) << 1;
            index2 = partial;
          }
        }
        paramTypes[0] = Class.forName(new String(codes2, 0, index2));
        // BatteryManager.class is the argument, so the looked-up method must take a Class; its
        // result is cast to BatteryManager below.
        Object[] invokeArgs = {BatteryManager.class};
        short key4 = (short) (Seeds.nextValue() ^ 0xffffc6ef);
        int seed2 = Seeds.nextValue();
        short key5 = (short) (~-20676 & seed2 | ~seed2 & ~0x50c3);
        int[] codes3 = new int["".length()];
        StringCursor cursor3 = new StringCursor("");
        int index3 = 0;
        while (cursor3.hasNext()) {
          int ch = cursor3.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          int value = decoder.decode(ch);
          int sum = key4;
          int carry = index3;
          while (carry != 0) {
            int partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
          }
          // The carry loop gives key4 + index3, so the code is value - key4 - index3 - key5.
          codes3[index3] = decoder.encode(value - sum - key5);
          int step = 1;
          while (step != 0) {
            int partial = index3 ^ step;
            step = (index3 & step) << 1;
            index3 = partial;
          }
        }
        Method method = managerClass.getMethod(new String(codes3, 0, index3), paramTypes);
        Object batteryObj;
        try {
          method.setAccessible(true);
          batteryObj = method.invoke(context, invokeArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        BatteryManager manager = (BatteryManager) batteryObj;
        // Returns BATTERY_PROPERTY_CAPACITY as reported by getIntProperty, or -1 when no manager
        // was returned.
        return (manager != null) ? manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) : -1;
      }
      case 29:
        // Delegates entirely to NetworkStatus.Companion with appContext; the returned value is
        // whatever that helper gives.
        return NetworkStatus.Companion.getStatus(appContext);
      case 30: {
        int seed1 = SeedGenerator.nextValue();
        short key1 = (short) ((seed1 | 0xffffbad6) & (~seed1 | ~-17706));
        int[] codes1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
          int ch = cursor1.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          int value = decoder.decode(ch);
          int sum = key1;
          int carry = index1;
          while (carry != 0) {
            int partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
          }
          // The carry loop sets sum to key1 + index1, so each character is shifted up by key1 plus
          // its position.
          codes1[index1] = decoder.encode(sum + value);
          index1 = (index1 & 1) + (index1 | 1);
        }
        Class<?> providerClass = Class.forName(new String(codes1, 0, index1));
        Class[] paramTypes = new Class[0];
        Object[] invokeArgs = new Object[0];
        short key2 = (short) (PcgRandom.nextValue() ^ 0xffffdddb);
        int[] codes2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
          int ch = cursor2.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          int value = decoder.decode(ch);
          // 2 * key2, plus key2 again through the carry loop, gives 3 * key2; index2 is added on
          // top and the total is subtracted.
          int sum = key2 + key2;
          int carry = key2;
          while (carry != 0) {
            int partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
          }
          codes2[index2] = decoder.encode(value - (sum + index2));
          int step = 1;
          while (step != 0) {
            int partial = index2 ^ step;
            step = (index2 & step) << 1;
            index2 = partial;
          }
        }
        // getDeclaredMethod finds the method on that class itself, including non-public ones, and
        // invoke with a null receiver requires it to be static.
        Method declaredMethod = providerClass.getDeclaredMethod(new String(codes2, 0, index2), paramTypes);
        Object invokeResult;
        try {
          declaredMethod.setAccessible(true);
          invokeResult = declaredMethod.invoke(null, invokeArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        PackageInfo pkgInfo = (PackageInfo) invokeResult;
        if (pkgInfo != null) {
          String packageName = pkgInfo.packageName;
          String versionName = pkgInfo.versionName;
          // Both fields must be non-null; otherwise, or when no PackageInfo came back, the case
          // returns null.
          if (packageName != null && versionName != null) {
            int seed2 = SeedGenerator.nextValue();
            short key3 = (short) ((seed2 | 0xffff8a84) & (~seed2 | ~-30076));
            int seed3 = SeedGenerator.nextValue();
            short key4 = (short) ((seed3 | 0xffff93e8) & (~seed3 | ~-27672));
            int[] codes3 = new int["".length()];
            StringCursor cursor3 = new StringCursor("");
            int index3 = 0;
            while (cursor3.hasNext()) {
              int ch = cursor3.next();
              CharDecoder decoder = CharDecoder.forChar(ch);
              int value = decoder.decode(ch);
              int product = index3 * key4;
              // The code is value - (key3 ^ index3 * key4); at index 0 only key3 is subtracted.
              codes3[index3] = decoder.encode(value - (~key3 & product | ~product & key3));
              index3 = (index3 & 1) + (index3 | 1);
            }
            return packageName + new String(codes3, 0, index3) + versionName;
          }
        }
        return null;
      }
      case 31:
        return keystoreSupported;
      case 33:
        return nfcSupported;
      case 34: {
        // Initialisation. appContext and appHelper are stored first because the lookups below use
        // appHelper and the final check reads appContext. canGenerateProtectedEcKeyPair re-enters
        // dispatchStatic while this case is still running.
        Context context = ((Context) args[0]);
        appContext = context;
        appHelper = new ContentLookup(context);
        int seed1 = SeededRandom.nextValue();
        int seed2 = SeededRandom.nextValue();
        appLabel = (appHelper.lookup(LookupKind.DEVICE_ID_SOURCE, DigestHelper.decodeString("",
            (short) (~-18624 & seed1 | ~seed1 & ~0x48bf), (short) (~-14906 & seed2 | ~seed2 & ~0x3a39))));
        // A null lookup becomes an empty string, so readers of appLabel never see null after this
        // point.
        appLabel = (appLabel != null) ? appLabel : "";
        int seed3 = RandomSource2.nextValue();
        short key1 = (short) (~4980 & seed3 | ~seed3 & 0x1374);
        int[] codes1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
          int ch = cursor1.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          // The code is value - (key1 + index1), with the sum written as (k & i) + (k | i).
          codes1[index1] = decoder.encode(decoder.decode(ch) - ((key1 & index1) + (key1 | index1)));
          index1 = (index1 & 1) + (index1 | 1);
        }
        // No null default here, unlike appLabel.
        hardwareKey = (appHelper.lookup(LookupKind.DEVICE_NAME_SOURCE, new String(codes1, 0, index1)));
        // Runs the key-generation probe through its public wrapper, which means a fresh dispatch
        // and a new SlotStore draw; failures that the probe catches are stored here as false.
        protectedEcSupported = canGenerateProtectedEcKeyPair();
        boolean available = false;
        // Cleared before probing, so a failed lookup below leaves false rather than a value from
        // an earlier initialisation.
        nfcSupported = false;
        int seed4 = SlotStore.nextValue();
        short key2 = (short) ((seed4 | 0x11e5) & (~seed4 | ~4581));
        int[] codes2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
          int ch = cursor2.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          int value = decoder.decode(ch);
          // mixed = index2 ^ key2, and the code is mixed + value.
          int mixed = ~index2 & key2 | ~key2 & index2;
          codes2[index2] = decoder.encode((mixed & value) + (mixed | value));
          index2 = (index2 & 1) + (index2 | 1);
        }
        String nfcService = new String(codes2, 0, index2);
        short key3 = (short) (Seeds.nextValue() ^ 0xffffc926);
        int[] codes3 = new int["".length()];
        StringCursor cursor3 = new StringCursor("");
        int index3 = 0;
        while (cursor3.hasNext()) {
          int ch = cursor3.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          int value = decoder.decode(ch);
          short mask = KeyTable.KEYS[index3 % KeyTable.KEYS.length];
          int sum = key3;
          int carry = index3;
          while (carry != 0) {
            int partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
          }
          // sum = key3 + index3, and the code is value - (sum ^ mask).
          codes3[index3] = decoder.encode(value - (~sum & mask | ~mask & sum));
          index3++;
        }
        String contextClassName = new String(codes3, 0, index3);
        // Failures while looking up the NFC manager leave NFC marked as unsupported.
        nfcLookup: {
          Class contextClass;
          Class[] paramTypes;
          Exception error;
          try {
            contextClass = Class.forName(contextClassName);
            paramTypes = new Class[1];
          } catch (Exception ex) {
            // Only Exception is caught; an Error such as a LinkageError from Class.forName
            // propagates out of the whole case.
            error = ex;
            break nfcLookup;
          }
          short key4 = (short) (Seeds.nextValue() ^ 0xffffb990);
          int seed5 = Seeds.nextValue();
          short key5 = (short) ((seed5 | 0xffffff46) & (~seed5 | ~-186));
          int[] codes4 = new int["".length()];
          StringCursor cursor4 = new StringCursor("");
          int index4 = 0;
          while (cursor4.hasNext()) {
            int ch = cursor4.next();
            CharDecoder decoder = CharDecoder.forChar(ch);
            // The code is key4 + index4 + value - key5, with the first sum written as (a & b) + (a
            // | b).
            codes4[index4] = decoder.encode((key4 & index4) + (key4 | index4) + decoder.decode(ch) - key5);
            index4++;
          }
          String paramClassName = new String(codes4, 0, index4);
          nfcQuery: {
            Object[] invokeArgs;
            try {
              paramTypes[0] = Class.forName(paramClassName);
              invokeArgs = new Object[]{nfcService};
            } catch (Exception ex) {
              error = ex;
              break nfcQuery;
            }
            int seed6 = Seeds.nextValue();
            short key6 = (short) ((seed6 | 0xffffb854) & (~seed6 | ~-18348));
            int seed7 = Seeds.nextValue();
            short key7 = (short) ((seed7 | 0xffffc915) & (~seed7 | ~-14059));
            int[] codes5 = new int["".length()];
            StringCursor cursor5 = new StringCursor("");
            int index5 = 0;
            while (cursor5.hasNext()) {
              int ch = cursor5.next();
              CharDecoder decoder = CharDecoder.forChar(ch);
              int value = decoder.decode(ch);
              short mask = KeyTable.KEYS[index5 % KeyTable.KEYS.length];
              int sum = key6;
              int carry = key6;
              // Starting both sum and carry at key6 doubles it, so offset = 2 * key6 + index5 *
              // key7 before the XOR with the table entry.
              while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
              }
              int product = index5 * key7;
              int offset = (sum & product) + (sum | product);
              int mixed = ~offset & mask | ~mask & offset;
              // The same carry loop then adds the character to mixed, running until value reaches
              // 0.
              while (value != 0) {
                int partial = mixed ^ value;
                value = (mixed & value) << 1;
                mixed = partial;
              }
              codes5[index5] = decoder.encode(mixed);
              index5 = (index5 & 1) + (index5 | 1);
            }
            String methodName = new String(codes5, 0, index5);
            try {
              Method method = contextClass.getMethod(methodName, paramTypes);
              Object service;
              try {
                method.setAccessible(true);
                service = method.invoke(context, invokeArgs);
              } catch (InvocationTargetException ite) {
                // The unwrapped cause is rethrown inside the outer try. A cause that is an
                // Exception is caught just below and only leaves NFC unsupported; a cause that is
                // an Error or other Throwable escapes the case.
                throw ite.getCause();
              }
              NfcManager manager = (NfcManager) service;
              // True only when a manager came back and it has a default adapter; otherwise the
              // flag takes available, which is false.
              nfcSupported = manager != null && manager.getDefaultAdapter() != null ? true : available;
            } catch (Exception ex) {
              error = ex;
            }
          }
        }
        // keystoreSupported gets PlatformChecks.hasBleSupport(appContext), evaluated after the NFC
        // probe whether or not that probe failed.
        keystoreSupported = PlatformChecks.hasBleSupport(appContext);
        // Initialisation returns nothing; its results are visible only through the static fields.
        return null;
      }
      case 35:
        return PlatformChecks.isBluetoothEnabled(appContext);
      case 36: {
        ConnectionState2 state = ConnectionState2.resolve(appContext);
        int linkStatus = 1;
        // ALLOWED keeps the initial 1, BLOCKED gives 2, and every other state gives 0; a null
        // state would throw NullPointerException at the switch.
        switch (state) {
          case ALLOWED:
            break;
          case BLOCKED:
            linkStatus = 2;
            break;
          default:
            linkStatus = 0;
            break;
        }
        return linkStatus;
      }
      case 37: {
        // Chooses between two run-time strings depending on whether the device supports multiple
        // users; each string comes from a different helper with its own key.
        if (UserManager.supportsMultipleUsers()) {
          return KeyTable.decodeValue("", (short) (SeedGenerator.nextValue() ^ 0xffffc5ed));
        }
        int seed = PcgRandom.nextValue();
        return CryptoUtil.decode("", (short) (~-11149 & seed | ~seed & ~0x2b8c));
      }
      case 38:
        // Android gives each user a block of 100000 UIDs, so integer division recovers the user
        // number: 10123 gives "0" and 1010123 gives "10". Outside a binder call, getCallingUid
        // returns this process's own UID.
        return Integer.toString(Binder.getCallingUid() / 100000);
      default:
        break;
    }
    return null;
  }

  public static void initContext(Context a) throws Throwable {
    dispatchStatic(192681, a);
  }

  // Entry point of the static dispatch; unhandled selectors go on to dispatchStaticC.
  public static Object dispatchStatic(int v, Object... args) throws Throwable {
    // The remainder itself, not v, is passed on to dispatchStaticC by the default branch.
    int selector = v % (0x866613cd ^ SlotStore.nextValue());
    switch (selector) {
      case 39: {
        Context context = appContext;
        int seed1 = SlotStore.nextValue();
        Class<?> contextClass = Class.forName(ZipEntryVerifier.decodeText("",
            (short) ((seed1 | 0xc42) & (~seed1 | ~3138))));
        Class[] paramTypes = new Class[1];
        int seed2 = PcgRandom.nextValue();
        paramTypes[0] = Class.forName(StringDecoder4.decode("",
            (short) (~-24853 & seed2 | ~seed2 & ~0x6114), (short) (PcgRandom.nextValue() ^ 0xffffd0ed)));
        // AudioManager.class is the argument; the method's result is cast to AudioManager below.
        Object[] invokeArgs = {AudioManager.class};
        short key1 = (short) (SeedGenerator2.nextValue() ^ 0x3e9e);
        int[] codes1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
          int ch = cursor1.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          int value = decoder.decode(ch);
          short mask = KeyTable.KEYS[index1 % KeyTable.KEYS.length];
          int sum = key1;
          int carry = key1;
          while (carry != 0) {
            int partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
          }
          // + binds tighter than ^, so this is mask ^ (2 * key1 + index1); sum was doubled by the
          // carry loop that started with both sum and carry at key1.
          int mixed = mask ^ (sum & index1) + (sum | index1);
          // The character is then added to mixed by the carry loop; for example, mixed 6 and value
          // 3 end at 9.
          while (value != 0) {
            int partial = mixed ^ value;
            value = (mixed & value) << 1;
            mixed = partial;
          }
          codes1[index1] = decoder.encode(mixed);
          index1 = (index1 & 1) + (index1 | 1);
        }
        Method method = contextClass.getMethod(new String(codes1, 0, index1), paramTypes);
        Object audioManager;
        try {
          method.setAccessible(true);
          audioManager = method.invoke(context, invokeArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        AudioManager manager = (AudioManager) audioManager;
        int audioState;
        // MODE_IN_CALL gives 1, MODE_IN_COMMUNICATION keeps the preset 2, any other mode gives 0,
        // and -1 means no manager was returned.
        if (manager != null) {
          int audioMode = manager.getMode();
          audioState = 2;
          if (audioMode != AudioManager.MODE_IN_CALL) {
            if (audioMode != AudioManager.MODE_IN_COMMUNICATION) {
              audioState = 0;
            }
          } else {
            audioState = 1;
          }
        } else {
          audioState = -1;
        }
        return audioState;
      }
      case 40: {
        // getUserHandleForUid(0) is the handle for user 0, so the first string is returned
        // whenever this process runs under any other user, such as a work profile or secondary
        // user.
        if (!UserHandle.getUserHandleForUid(0).equals(android.os.Process.myUserHandle())) {
          int seed1 = SeededRandom.nextValue();
          short key1 = (short) (~-15628 & seed1 | ~seed1 & ~0x3d0b);
          short key2 = (short) (SeededRandom.nextValue() ^ 0xffff9a97);
          int[] codes1 = new int["".length()];
          StringCursor cursor1 = new StringCursor("");
          int index1 = 0;
          while (cursor1.hasNext()) {
            int ch = cursor1.next();
            CharDecoder decoder = CharDecoder.forChar(ch);
            int value = decoder.decode(ch);
            short mask = KeyTable.KEYS[index1 % KeyTable.KEYS.length];
            int product = index1 * key2;
            int offset = (product & key1) + (product | key1);
            // The code is value - ((index1 * key2 + key1) ^ mask).
            codes1[index1] = decoder.encode(value - (~offset & mask | ~mask & offset));
            index1 = (index1 & 1) + (index1 | 1);
          }
          return new String(codes1, 0, index1);
        }
        int seed2 = RandomSource2.nextValue();
        short key3 = (short) (~24327 & seed2 | ~seed2 & 0x5f07);
        int[] codes2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
          int ch = cursor2.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          int value = decoder.decode(ch);
          int sum = key3;
          int carry = key3;
          while (carry != 0) {
            int partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
          }
          // sum becomes 2 * key3, adding key3 again gives 3 * key3, and the loop below adds
          // index2, so each character is raised by 3 * key3 + index2.
          int total = (sum & key3) + (sum | key3);
          int step = index2;
          while (step != 0) {
            int partial = total ^ step;
            step = (total & step) << 1;
            total = partial;
          }
          codes2[index2] = decoder.encode((total & value) + (total | value));
          index2 = (index2 & 1) + (index2 | 1);
        }
        return new String(codes2, 0, index2);
      }
      case 41:
        // null gives -1, true gives STATE_ONE and false gives STATE_ZERO; cachedBoolC and
        // cachedBoolB use the same mapping.
        return (cachedBoolA != null) ? (cachedBoolA ? STATE_ONE : STATE_ZERO) : -1;
      case 42:
        return (cachedBoolC != null) ? (cachedBoolC ? STATE_ONE : STATE_ZERO) : -1;
      case 43: {
        // appContext must be a BankIDApplication: a null appContext fails with
        // NullPointerException at the field read, and another Context type fails with
        // ClassCastException. The field is returned as is.
        BankIDApplication b = ((BankIDApplication) (appContext));
        return b.preferenceStore;
      }
      case 44: {
        BankIDApplication b = ((BankIDApplication) (appContext));
        return b.settingsStore;
      }
      case 45: {
        BankIDApplication b = ((BankIDApplication) (appContext));
        return b.pendingActions;
      }
      case 46:
        return (cachedBoolB != null) ? (cachedBoolB ? STATE_ONE : STATE_ZERO) : -1;
      case 47:
        // Evaluates through ScriptEvaluator with appHelper and a new FeatureFlags8; before
        // initialisation, appHelper is still null.
        return ScriptEvaluator.evaluateText(appHelper, new FeatureFlags8());
      case 48:
        // The flag setters break out of the switch and return null through the shared return.
        cachedBoolC = false;
        break;
      case 49:
        cachedBoolC = true;
        break;
      default:
        // Forwards the reduced selector, not v.
        return dispatchStaticC(selector, args);
    }
    return null;
  }

  public static void clearCache() throws Throwable { dispatchStatic(498273); }

  public static String getPlatformValue() throws Throwable { return (String) dispatchStatic(305605); }

  public static void resetState() throws Throwable { dispatchStatic(577947); }

  public static void resetStateTwo() throws Throwable { dispatchStatic(524804); }

  public static List<AccessibilityServiceInfo> getAccessibilityServices() throws Throwable {
    // The enabled-service list comes from AccessibilityServices.getEnabledServices(appContext);
    // the three joining cases in dispatchStaticC all start from it.
    boolean ready = BankIdBridge.instance().isReady();
    return AccessibilityServices.getEnabledServices(appContext);
  }

  // Middle stage of the static dispatch; unhandled selectors go on to dispatchStaticB.
  public static Object dispatchStaticC(int v, Object... args) throws Throwable {
    // The same reduction with a fresh SlotStore draw; if the draw matches the caller's, a
    // remainder already smaller than the divisor passes through unchanged.
    int selector = v % (0x866613cd ^ SlotStore.nextValue());
    switch (selector) {
      case 3: {
        int seed1 = PcgRandom.nextValue();
        short key1 = (short) (~-18251 & seed1 | ~seed1 & ~0x474a);
        int[] codes1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
          int ch = cursor1.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          int value = decoder.decode(ch);
          short mask = KeyTable.KEYS[index1 % KeyTable.KEYS.length];
          int sum = key1;
          int carry = index1;
          while (carry != 0) {
            int partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
          }
          // sum = key1 + index1, and the code is value - (mask ^ sum).
          codes1[index1] = decoder.encode(value - (mask ^ sum));
          index1 = (index1 & 1) + (index1 | 1);
        }
        String providerName = new String(codes1, 0, index1);
        int seed2 = SeedGenerator.nextValue();
        short key2 = (short) (~-1785 & seed2 | ~seed2 & ~0x6f8);
        int seed3 = SeedGenerator.nextValue();
        short key3 = (short) ((seed3 | 0xfffff768) & (~seed3 | ~-2200));
        int[] codes2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
          int ch = cursor2.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          // The code is value + key2 + index2 - key3.
          codes2[index2] = decoder.encode(key2 + index2 + decoder.decode(ch) - key3);
          index2++;
        }
        String algorithmName = new String(codes2, 0, index2);
        boolean isInitialized = false;
        int seed4 = SlotStore.nextValue();
        short key4 = (short) ((seed4 | 0x447d) & (~seed4 | ~17533));
        short key5 = (short) (SlotStore.nextValue() ^ 0x355b);
        int[] codes3 = new int["".length()];
        StringCursor cursor3 = new StringCursor("");
        int index3 = 0;
        while (cursor3.hasNext()) {
          int ch = cursor3.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          int value = decoder.decode(ch);
          short mask = KeyTable.KEYS[index3 % KeyTable.KEYS.length];
          // offset = 2 * key4 + index3 * key5; it is XORed with the table entry and then added to
          // the character.
          int offset = (key4 & key4) + (key4 | key4) + index3 * key5;
          int mixed = (mask | offset) & (~mask | ~offset);
          while (value != 0) {
            int partial = mixed ^ value;
            value = (mixed & value) << 1;
            mixed = partial;
          }
          codes3[index3] = decoder.encode(mixed);
          index3 = (index3 & 1) + (index3 | 1);
        }
        String generatorClassName = new String(codes3, 0, index3);
        // Generates a key pair in the keystore and checks that its private key is hardware-protected.
        check: {
          Exception error;
          // A failure breaks to the end of generatorSetup or keyGeneration, and both fall through
          // to the error line at the end of check. The success path breaks check and skips that
          // line.
          generatorSetup: {
            Class generatorClass;
            Class[] paramTypes;
            try {
              generatorClass = Class.forName(generatorClassName);
              // The factory takes two parameters, and both types are loaded by name before the
              // lookup.
              paramTypes = new Class[2];
            } catch (Exception ex) {
              error = ex;
              break generatorSetup;
            }
            int seed5 = PcgRandom.nextValue();
            String firstParamName = KeyTable.decodeValue("",
                (short) (~-32395 & seed5 | ~seed5 & ~0x7e8a));
            try {
              paramTypes[0] = Class.forName(firstParamName);
            } catch (Exception ex) {
              error = ex;
              break generatorSetup;
            }
            int seed6 = SlotStore.nextValue();
            String secondParamName = CryptoUtil.decode("",
                (short) ((seed6 | 0x3225) & (~seed6 | ~12837)));
            Object[] generatorArgs;
            try {
              paramTypes[1] = Class.forName(secondParamName);
              // The arguments are (algorithmName, providerName) in that order, the same pair later
              // passed to KeyFactory.getInstance, so generator and factory use one algorithm and
              // provider.
              generatorArgs = new Object[]{algorithmName, providerName};
            } catch (Exception ex) {
              error = ex;
              break generatorSetup;
            }
            int seed7 = Seeds.nextValue();
            String factoryMethodName = ZipEntryVerifier.decodeText("", (short) (~-21783 & seed7 | ~seed7 & ~0x5516));
            KeyPairGenerator generator;
            try {
              Method factoryMethod = generatorClass.getDeclaredMethod(factoryMethodName, paramTypes);
              Object invokeResult;
              try {
                factoryMethod.setAccessible(true);
                // The null receiver means the factory method is static. The result is cast to
                // KeyPairGenerator, and a different type lands in the catch as a
                // ClassCastException.
                invokeResult = factoryMethod.invoke(null, generatorArgs);
              } catch (InvocationTargetException ite) {
                throw ite.getCause();
              }
              generator = (KeyPairGenerator) invokeResult;
            } catch (Exception ex) {
              error = ex;
              break generatorSetup;
            }
            short key6 = (short) (SlotStore.nextValue() ^ 0x534c);
            int seed8 = SlotStore.nextValue();
            short key7 = (short) (~5401 & seed8 | ~seed8 & 0x1519);
            int[] codes4 = new int["".length()];
            StringCursor cursor4 = new StringCursor("");
            int index4 = 0;
            while (cursor4.hasNext()) {
              int ch = cursor4.next();
              CharDecoder decoder = CharDecoder.forChar(ch);
              int value = decoder.decode(ch);
              int sum = key6;
              int carry = index4;
              while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
              }
              // sum starts as key6 + index4 and the character is added too, so the code is key6 +
              // index4 + value + key7.
              while (value != 0) {
                int partial = sum ^ value;
                value = (sum & value) << 1;
                sum = partial;
              }
              codes4[index4] = decoder.encode((sum & key7) + (sum | key7));
              int step = 1;
              while (step != 0) {
                int partial = index4 ^ step;
                step = (index4 & step) << 1;
                index4 = partial;
              }
            }
            String alias = new String(codes4, 0, index4);
            keyGeneration: {
              KeyGenParameterSpec.Builder builder;
              try {
                // The purposes mask 12 is KeyProperties.PURPOSE_SIGN (4) combined with
                // PURPOSE_VERIFY (8).
                builder = new KeyGenParameterSpec.Builder(alias, 12);
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              int seed9 = SlotStore.nextValue();
              String curveName = CacheUtils.decode("",
                  (short) ((seed9 | 0x7320) & (~seed9 | ~29472)));
              ECGenParameterSpec spec;
              try {
                // A null curve name makes this constructor throw NullPointerException, which is
                // handled like every other failure in the block.
                spec = new ECGenParameterSpec(curveName);
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              short key8 = (short) (SeedGenerator.nextValue() ^ 0xffffc3dc);
              int seed10 = SeedGenerator.nextValue();
              short key9 = (short) ((seed10 | 0xffffd779) & (~seed10 | ~-10375));
              int[] codes5 = new int["".length()];
              StringCursor cursor5 = new StringCursor("");
              int index5 = 0;
              while (cursor5.hasNext()) {
                int ch = cursor5.next();
                CharDecoder decoder = CharDecoder.forChar(ch);
                int value = decoder.decode(ch);
                short mask = KeyTable.KEYS[index5 % KeyTable.KEYS.length];
                int product = index5 * key9;
                int offset = (product & key8) + (product | key8);
                codes5[index5] = decoder.encode(value - (~offset & mask | ~mask & offset));
                int step = 1;
                while (step != 0) {
                  int partial = index5 ^ step;
                  step = (index5 & step) << 1;
                  index5 = partial;
                }
              }
              String builderClassName = new String(codes5, 0, index5);
              Class builderClass;
              Class[] specTypes;
              try {
                builderClass = Class.forName(builderClassName);
                specTypes = new Class[1];
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              int seed11 = Seeds.nextValue();
              String specClassName = StringDecoder.decode("",
                  (short) (~-13588 & seed11 | ~seed11 & ~0x3513));
              Object[] specArgs;
              try {
                specTypes[0] = Class.forName(specClassName);
                specArgs = new Object[]{spec};
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              String setSpecName = DigestHelper.decodeText("",
                  (short) (SeedGenerator2.nextValue() ^ 0x1c0d),
                  (short) (SeedGenerator2.nextValue() ^ 0x55f1));
              KeyGenParameterSpec.Builder builderWithSpec;
              try {
                Method method = builderClass.getMethod(setSpecName, specTypes);
                Object invokeResult;
                try {
                  method.setAccessible(true);
                  // The builder's setter returns the builder, which is reused as builderWithSpec
                  // for the digest call.
                  invokeResult = method.invoke(builder, specArgs);
                } catch (InvocationTargetException ite) {
                  throw ite.getCause();
                }
                builderWithSpec = (KeyGenParameterSpec.Builder) invokeResult;
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              // A digest list with a single entry.
              String[] digests = new String[1];
              int seed12 = Seeds.nextValue();
              int seed13 = Seeds.nextValue();
              String digestName = StringDecoder.decodeText("",
                  (short) ((seed12 | 0xffffcf3b) & (~seed12 | ~-12485)),
                  (short) ((seed13 | 0xffffc2f3) & (~seed13 | ~-15629)));
              try {
                digests[0] = digestName;
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              int seed14 = SlotStore.nextValue();
              String digestBuilderClassName = ZipEntryVerifier.decodeString("",
                  (short) ((seed14 | 0x6ee3) & (~seed14 | ~28387)));
              Class digestBuilderClass;
              Class[] digestTypes;
              Object[] digestArgs;
              try {
                digestBuilderClass = Class.forName(digestBuilderClassName);
                digestTypes = new Class[]{String[].class};
                // The String[] is wrapped in an Object[] so that invoke passes it as one argument
                // instead of spreading its elements over the varargs.
                digestArgs = new Object[]{digests};
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              int seed15 = SeedGenerator.nextValue();
              short key10 = (short) ((seed15 | 0xffffa4ea) & (~seed15 | ~-23318));
              int[] codes6 = new int["".length()];
              StringCursor cursor6 = new StringCursor("");
              int index6 = 0;
              while (cursor6.hasNext()) {
                int ch = cursor6.next();
                CharDecoder decoder = CharDecoder.forChar(ch);
                int value = decoder.decode(ch);
                int doubled = (key10 & key10) + (key10 | key10);
                // doubled is 2 * key10 and adding key10 gives 3 * key10; the carry loop then adds
                // index6, so each character drops by 3 * key10 + index6.
                int sum = (doubled & key10) + (doubled | key10);
                int carry = index6;
                while (carry != 0) {
                  int partial = sum ^ carry;
                  carry = (sum & carry) << 1;
                  sum = partial;
                }
                codes6[index6] = decoder.encode(value - sum);
                index6 = (index6 & 1) + (index6 | 1);
              }
              String setDigestsName = new String(codes6, 0, index6);
              KeyGenParameterSpec.Builder builderWithDigests;
              try {
                Method method = digestBuilderClass.getMethod(setDigestsName, digestTypes);
                Object invokeResult;
                try {
                  method.setAccessible(true);
                  invokeResult = method.invoke(builderWithSpec, digestArgs);
                } catch (InvocationTargetException ite) {
                  throw ite.getCause();
                }
                builderWithDigests = (KeyGenParameterSpec.Builder) invokeResult;
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              int seed16 = SeedGenerator.nextValue();
              short key11 = (short) (~-23106 & seed16 | ~seed16 & ~0x5a41);
              int seed17 = SeedGenerator.nextValue();
              short key12 = (short) (~-3744 & seed17 | ~seed17 & ~0xe9f);
              int[] codes7 = new int["".length()];
              StringCursor cursor7 = new StringCursor("");
              int index7 = 0;
              while (cursor7.hasNext()) {
                int ch = cursor7.next();
                CharDecoder decoder = CharDecoder.forChar(ch);
                int value = decoder.decode(ch);
                int product = index7 * key12;
                codes7[index7] = decoder.encode(value - (~key11 & product | ~product & key11));
                int step = 1;
                while (step != 0) {
                  int partial = index7 ^ step;
                  step = (index7 & step) << 1;
                  index7 = partial;
                }
              }
              String buildClassName = new String(codes7, 0, index7);
              Class buildClass;
              Class[] buildTypes;
              Object[] buildArgs;
              try {
                buildClass = Class.forName(buildClassName);
                buildTypes = new Class[0];
                buildArgs = new Object[0];
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              int seed18 = SeedGenerator2.nextValue();
              int seed19 = SeedGenerator2.nextValue();
              String buildName = DigestHelper.decodeString("",
                  (short) ((seed18 | 0x460b) & (~seed18 | ~17931)),
                  (short) (~13842 & seed19 | ~seed19 & 0x3612));
              KeyGenParameterSpec keySpec;
              try {
                Method method = buildClass.getMethod(buildName, buildTypes);
                Object invokeResult;
                try {
                  method.setAccessible(true);
                  // build is called on the builder that carries the curve and the digests,
                  // producing the KeyGenParameterSpec used to initialise the generator.
                  invokeResult = method.invoke(builderWithDigests, buildArgs);
                } catch (InvocationTargetException ite) {
                  throw ite.getCause();
                }
                keySpec = (KeyGenParameterSpec) invokeResult;
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              int seed20 = RandomSource2.nextValue();
              short key13 = (short) (~25054 & seed20 | ~seed20 & 0x61de);
              int[] codes8 = new int["".length()];
              StringCursor cursor8 = new StringCursor("");
              int index8 = 0;
              while (cursor8.hasNext()) {
                int ch = cursor8.next();
                CharDecoder decoder = CharDecoder.forChar(ch);
                codes8[index8] = decoder.encode(decoder.decode(ch)
                    - ((key13 & index8) + (key13 | index8)));
                int step = 1;
                while (step != 0) {
                  int partial = index8 ^ step;
                  step = (index8 & step) << 1;
                  index8 = partial;
                }
              }
              String randomClassName = new String(codes8, 0, index8);
              SecureRandom random;
              try {
                Class<?> randomClass = Class.forName(randomClassName);
                Class[] constructorTypes = new Class[0];
                Object[] constructorArgs = new Object[0];
                // A public no-arg constructor is required, and the new instance must be a
                // SecureRandom or the cast fails inside the try.
                Constructor<?> constructor = randomClass.getConstructor(constructorTypes);
                Object invokeResult;
                try {
                  constructor.setAccessible(true);
                  invokeResult = constructor.newInstance(constructorArgs);
                } catch (InvocationTargetException ite) {
                  throw ite.getCause();
                }
                random = (SecureRandom) invokeResult;
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              short key14 = (short) (PcgRandom.nextValue() ^ 0xffffe19a);
              int[] codes9 = new int["".length()];
              StringCursor cursor9 = new StringCursor("");
              int index9 = 0;
              while (cursor9.hasNext()) {
                int ch = cursor9.next();
                CharDecoder decoder = CharDecoder.forChar(ch);
                int value = decoder.decode(ch);
                int mixed = ~index9 & key14 | ~key14 & index9;
                codes9[index9] = decoder.encode((mixed & value) + (mixed | value));
                index9 = (index9 & 1) + (index9 | 1);
              }
              String initClassName = new String(codes9, 0, index9);
              Class initClass;
              Class[] initTypes;
              try {
                initClass = Class.forName(initClassName);
                initTypes = new Class[2];
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              short key15 = (short) (SeedGenerator2.nextValue() ^ 0x3818);
              int[] codes10 = new int["".length()];
              StringCursor cursor10 = new StringCursor("");
              int index10 = 0;
              while (cursor10.hasNext()) {
                int ch = cursor10.next();
                CharDecoder decoder = CharDecoder.forChar(ch);
                // + binds tighter than ^, so each character drops by KEYS entry ^ (key15 +
                // index10).
                codes10[index10] = decoder.encode(decoder.decode(ch)
                    - (KeyTable.KEYS[index10 % KeyTable.KEYS.length] ^ key15 + index10));
                index10++;
              }
              String initParamName1 = new String(codes10, 0, index10);
              try {
                initTypes[0] = Class.forName(initParamName1);
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              short key16 = (short) (Seeds.nextValue() ^ 0xffffb790);
              int seed21 = Seeds.nextValue();
              short key17 = (short) ((seed21 | 0xffffa96d) & (~seed21 | ~-22163));
              int[] codes11 = new int["".length()];
              StringCursor cursor11 = new StringCursor("");
              int index11 = 0;
              while (cursor11.hasNext()) {
                int ch = cursor11.next();
                CharDecoder decoder = CharDecoder.forChar(ch);
                int value = decoder.decode(ch);
                int sum = key16 + index11;
                // (sum & value) + (sum | value) - key17 equals value + key16 + index11 - key17.
                codes11[index11] = decoder.encode((sum & value) + (sum | value) - key17);
                index11++;
              }
              String initParamName2 = new String(codes11, 0, index11);
              Object[] initArgs;
              try {
                initTypes[1] = Class.forName(initParamName2);
                // The arguments are (keySpec, random); the two parameter types loaded above must
                // match this order.
                initArgs = new Object[]{keySpec, random};
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              int seed22 = SlotStore.nextValue();
              short key18 = (short) ((seed22 | 0x2578) & (~seed22 | ~9592));
              short key19 = (short) (SlotStore.nextValue() ^ 0x5215);
              int[] codes12 = new int["".length()];
              StringCursor cursor12 = new StringCursor("");
              int index12 = 0;
              while (cursor12.hasNext()) {
                int ch = cursor12.next();
                CharDecoder decoder = CharDecoder.forChar(ch);
                int value = decoder.decode(ch);
                short mask = KeyTable.KEYS[index12 % KeyTable.KEYS.length];
                int offset = (key18 & key18) + (key18 | key18) + index12 * key19;
                // The code is ((2 * key18 + index12 * key19) ^ mask) + value.
                codes12[index12] = decoder.encode((~offset & mask | ~mask & offset) + value);
                index12 = (index12 & 1) + (index12 | 1);
              }
              String initializeName = new String(codes12, 0, index12);
              try {
                Method method = initClass.getMethod(initializeName, initTypes);
                try {
                  method.setAccessible(true);
                  // Initialises the generator with the spec and the random source; the generate
                  // call below runs on this initialised generator.
                  method.invoke(generator, initArgs);
                } catch (InvocationTargetException ite) {
                  throw ite.getCause();
                }
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              int seed23 = RandomSource2.nextValue();
              String generateClassName = KeyTable.decodeValue("",
                  (short) (~20982 & seed23 | ~seed23 & 0x51f6));
              Class generateClass;
              Class[] generateTypes;
              Object[] generateArgs;
              try {
                generateClass = Class.forName(generateClassName);
                generateTypes = new Class[0];
                generateArgs = new Object[0];
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              String generateName = CryptoUtil.decode("",
                  (short) (PcgRandom.nextValue() ^ 0xffffd1db));
              KeyPair pair;
              KeyInfo keyInfo;
              try {
                Method method = generateClass.getMethod(generateName, generateTypes);
                Object invokeResult;
                try {
                  method.setAccessible(true);
                  invokeResult = method.invoke(generator, generateArgs);
                } catch (InvocationTargetException ite) {
                  throw ite.getCause();
                }
                pair = (KeyPair) invokeResult;
                // The private key's KeyInfo comes from a KeyFactory for the same algorithm and
                // provider; a missing factory or a key it cannot describe throws and is caught
                // below.
                keyInfo = KeyFactory.getInstance(algorithmName, providerName)
                    .getKeySpec(pair.getPrivate(), KeyInfo.class);
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              int seed24 = RandomSource2.nextValue();
              String keyInfoClassName = ZipEntryVerifier.decodeText("",
                  (short) (~10534 & seed24 | ~seed24 & 0x2926));
              Class keyInfoClass;
              Class[] queryTypes;
              Object[] queryArgs;
              try {
                keyInfoClass = Class.forName(keyInfoClassName);
                queryTypes = new Class[0];
                queryArgs = new Object[0];
              } catch (Exception ex) {
                error = ex;
                break keyGeneration;
              }
              int seed25 = SeedGenerator.nextValue();
              int seed26 = SeedGenerator.nextValue();
              String queryName = StringDecoder4.decode("",
                  (short) ((seed25 | 0xffffdbfb) & (~seed25 | ~-9221)),
                  (short) (~-30435 & seed26 | ~seed26 & ~0x76e2));
              try {
                Method method = keyInfoClass.getMethod(queryName, queryTypes);
                Object invokeResult;
                try {
                  method.setAccessible(true);
                  invokeResult = method.invoke(keyInfo, queryArgs);
                } catch (InvocationTargetException ite) {
                  throw ite.getCause();
                }
                // All three must hold: the KeyInfo query returns true, the public key has an
                // encoding, and the private key's getEncoded returns null, as it does for
                // keystore-held private keys, whose material is not exported.
                if ((Boolean) invokeResult && pair.getPublic().getEncoded() != null
                    && pair.getPrivate().getEncoded() == null) {
                  isInitialized = true;
                }
                // Reached whenever the query call succeeds, whether it returns true or false; it
                // skips the error line.
                break check;
              } catch (Exception ex) {
                error = ex;
              }
            }
          }
          // Reached after any caught failure, at which point isInitialized is still false.
          error.toString();
        }
        return isInitialized;
      }
      case 4:
        // Setter cases for cachedBoolB and cachedBoolA; they return null through the shared return
        // after the switch.
        cachedBoolB = false;
        break;
      case 5:
        cachedBoolB = true;
        break;
      case 6:
        cachedBoolA = false;
        break;
      case 7:
        cachedBoolA = true;
        break;
      case 8:
        // Returns appLabel as stored: null before initialisation, never null afterwards.
        return appLabel;
      case 10: {
        // The locale manager comes from the application object, so appContext must be a
        // BankIDApplication.
        LocaleManager2 localeManager = ((BankIDApplication) appContext).getLocaleManager();
        int seed1 = SeededRandom.nextValue();
        short key1 = (short) (~-25623 & seed1 | ~seed1 & ~0x6416);
        int[] codes1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
          int ch = cursor1.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          int value = decoder.decode(ch);
          short mask = KeyTable.KEYS[index1 % KeyTable.KEYS.length];
          int sum = key1;
          int carry = key1;
          while (carry != 0) {
            int partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
          }
          // + binds tighter than ^, so mixed = mask ^ (2 * key1 + index1); the loop below adds the
          // character.
          int mixed = mask ^ sum + index1;
          while (value != 0) {
            int partial = mixed ^ value;
            value = (mixed & value) << 1;
            mixed = partial;
          }
          codes1[index1] = decoder.encode(mixed);
          index1 = (index1 & 1) + (index1 | 1);
        }
        // Compares the built string with the language of localeManager.getLocale(), giving 1 on an
        // exact, case-sensitive match and 0 otherwise.
        return new String(codes1, 0, index1).equals(localeManager.getLocale().getLanguage()) ? 1 : 0;
      }
      case 11: {
        // maxLength bounds the joined string; the check below counts one separator even for the
        // first id.
        int maxLength = (int) (args[0]);
        StringBuilder resultBuilder = new StringBuilder();
        List<AccessibilityServiceInfo> services = getAccessibilityServices();
        int index = STATE_ZERO;
        while (index < services.size()) {
          AccessibilityServiceInfo service = services.get(index);
          String serviceId = service.getId();
          int length = resultBuilder.length();
          // nextLength is the current length plus one for the ';'.
          int nextLength = (length & 1) + (length | 1);
          int idLength = serviceId.length();
          // An id is added only if length + 1 + id length stays below maxLength. For example, with
          // maxLength 20 and 6 characters so far, a 12-character id gives 19 and fits, leaving 19
          // characters. Later ids are still tried, so a shorter id can fit after a longer one was
          // skipped.
          if ((idLength & nextLength) + (idLength | nextLength) < maxLength) {
            if (resultBuilder.length() > STATE_ZERO) {
              resultBuilder.append(';');
            }
            resultBuilder.append(serviceId);
          }
          index++;
        }
        return resultBuilder.toString();
      }
      case 12: {
        int maxLen = (int) (args[0]);
        List<AccessibilityServiceInfo> services = getAccessibilityServices();
        ArrayList<String> labels = new ArrayList<>();
        int index = STATE_ZERO;
        while (index < services.size()) {
          AccessibilityServiceInfo service = services.get(index);
          // Services without a label are skipped rather than added as empty entries.
          CharSequence description = AccessibilityServices.getServiceLabel(appContext, service);
          if (description != null) {
            labels.add(description.toString());
          }
          index++;
        }
        // Length limiting and joining of the labels are left to buildKey.
        return AccessibilityServices.buildKey(labels, maxLen);
      }
      case 13: {
        int maxLen = (int) (args[0]);
        StringBuilder resultBuilder = new StringBuilder();
        List<AccessibilityServiceInfo> services = getAccessibilityServices();
        int index = STATE_ZERO;
        while (index < services.size()) {
          AccessibilityServiceInfo service = services.get(index);
          String installSource = AccessibilityServices.getServiceSummary(appContext, service);
          int currentLength = resultBuilder.length();
          int step = 1;
          // The carry loop adds 1 to currentLength to account for the separator.
          while (step != 0) {
            int partial = currentLength ^ step;
            step = (currentLength & step) << 1;
            currentLength = partial;
          }
          // Same rule as the id list: current length plus one plus the summary length must stay
          // below maxLen; a null summary would throw NullPointerException here.
          if ((installSource.length() + currentLength) < maxLen) {
            if (resultBuilder.length() > STATE_ZERO) {
              resultBuilder.append(';');
            }
            resultBuilder.append(installSource);
          }
          index++;
        }
        return resultBuilder.toString();
      }
      case 14: {
        Context context = appContext;
        int seed1 = SeedGenerator.nextValue();
        short key1 = (short) ((seed1 | 0xffffbefa) & (~seed1 | ~-16646));
        int seed2 = SeedGenerator.nextValue();
        short key2 = (short) (~-12599 & seed2 | ~seed2 & ~0x3136);
        int[] codes1 = new int["".length()];
        StringCursor cursor1 = new StringCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
          int ch = cursor1.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          // + binds tighter than ^, so each character drops by KEYS entry ^ (index1 * key2 +
          // key1).
          codes1[index1] = decoder.encode(decoder.decode(ch)
              - (KeyTable.KEYS[index1 % KeyTable.KEYS.length] ^ index1 * key2 + key1));
          int step = 1;
          while (step != 0) {
            int partial = index1 ^ step;
            step = (index1 & step) << 1;
            index1 = partial;
          }
        }
        String permission = new String(codes1, 0, index1);
        int seed3 = SeedGenerator2.nextValue();
        short key3 = (short) ((seed3 | 0x79e9) & (~seed3 | ~31209));
        int[] codes2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
          int ch = cursor2.next();
          CharDecoder decoder = CharDecoder.forChar(ch);
          int value = decoder.decode(ch);
          // sum = 2 * key3 and the carry loop adds key3 again; with index2 and the character
          // added, the code is value + 3 * key3 + index2.
          int sum = (key3 & key3) + (key3 | key3);
          int carry = key3;
          while (carry != 0) {
            int partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
          }
          int total = sum + index2;
          while (value != 0) {
            int partial = total ^ value;
            value = (total & value) << 1;
            total = partial;
          }
          codes2[index2] = decoder.encode(total);
          index2++;
        }
        Class<?> contextClass = Class.forName(new String(codes2, 0, index2));
        Class[] paramTypes = new Class[1];
        int seed4 = PcgRandom.nextValue();
        paramTypes[0] = Class.forName(DigestHelper.decodeText("",
            (short) (~-27227 & seed4 | ~seed4 & ~0x6a5a), (short) (PcgRandom.nextValue() ^ 0xffffdf4d)));
        Object[] invokeArgs = {permission};
        int seed5 = SlotStore.nextValue();
        Method method = contextClass.getMethod(StringDecoder.decodeText("",
            (short) (~16382 & seed5 | ~seed5 & 0x3ffe), (short) (SlotStore.nextValue() ^ 0x5cab)), paramTypes);
        Object result;
        try {
          method.setAccessible(true);
          result = method.invoke(context, invokeArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
        // The reflective result must be an Integer and is returned as an int; null would throw on
        // unboxing.
        return ((Integer) result).intValue();
      }
      case 18:
        // May be null, since initialisation stores the lookup result unchanged.
        return hardwareKey;
      case 20: {
        int maxSize = (int) (args[0]);
        // maxSize is forwarded unchanged; the limit is applied inside
        // AccessibilityServices.getStringOf.
        return AccessibilityServices.getStringOf(appContext, maxSize);
      }
      case 21: {
        int a = (int) (args[0]);
        return AccessibilityServices.getStringResource(appContext, a);
      }
      case 22: {
        int a = (int) (args[0]);
        // Enabled service ids are joined by buildKey with the int argument as its limit, the same
        // helper the label case uses.
        return AccessibilityServices.buildKey(AccessibilityServices.getEnabledServiceIds(appContext), a);
      }
      default:
        // Anything not handled here falls to dispatchStaticB, whose default returns null.
        return dispatchStaticB(selector, args);
    }
    return null;
  }

  /**
   * The only outside route into dispatchInstance, so the private instance cases can be reached
   * with a selector and arguments chosen by the caller.
   */
  public Object dispatchPublic(int v, Object... args) throws Throwable {
    return dispatchInstance(v, args);
  }
}
