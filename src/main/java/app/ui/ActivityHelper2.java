/*
 * Static helpers that pass Activity operations either straight to the Activity or to a helper
 * chosen by Build.VERSION.SDK_INT. They cover finishing, recreating, launching for results,
 * permission requests, shared-element transitions, and display and locus queries. Permission
 * requests go first to the static permissionDelegate, if one is set, and reach the name scan and
 * the platform request only when the delegate declines. Shared-element listeners are wrapped in
 * ActivityResultWrapper before they are handed on, and the delegate is the only state kept.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;

public class ActivityHelper2 extends AppContextCompat {
  /**
   * Shared by every caller in the process and checked first by requestPermissions; it is set
   * through setPermissionDelegate or by direct assignment, and null means no delegate.
   */
  public static PermissionRequestDelegate permissionDelegate = null;
  public static void finishAllTasks(final Activity activity) {
    activity.finishAffinity();
  }
  public static Uri getReferrer(final Activity activity) {
    return UriHelper.getReferrer(activity);
  }
  public static void requestPermissions(final Activity activity, final String[] permissions,
                                             final int requestCode) {
    // A delegate that returns true has taken over the request, so nothing else runs, not even the
    // empty-name check.
    if ( null != permissionDelegate &&
         permissionDelegate.requestPermissions(activity, permissions, requestCode)
    ) {
      return;
    }
    // Holds the positions of entries to drop, so a name listed twice is dropped at both places.
    HashSet<Integer> filteredIndexSet = new HashSet<>();
    int i = 0;
    while (i < permissions.length) {
      // An empty or null name is rejected outright with an IllegalArgumentException whose message
      // includes the whole array through Arrays.toString.
      if (TextUtils.isEmpty(permissions[i])) {
        // Decode the error message prefix.
        short key = (short) (SeedGenerator.key() ^ 0xfffff6ad);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
          int codePoint = reader.next();
          CharCodec codec = CharCodec.of(codePoint);
          // Each code point is shifted down by three times the key plus its position, so the same
          // character at index 0 and at index 1 comes out differently.
          codes[index] = codec.charOf(codec.codeOf(codePoint) - (key + key + key + index));
          index++;
        }
        String prefix = new String(codes, 0, index);
        String message = StringConcat.join(new StringBuilder(prefix), Arrays.toString(permissions),
            AppInitializer.decodeString("", (short) (RandomSource2.key() ^ 0x284a), (short) (RandomSource2.key() ^ 0x737a)));
        throw new IllegalArgumentException(message);
      } else if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(permissions[i], ZipEntryVerifier.decryptString("", (short) (SeedGenerator.key() ^ 0xfffffcac)))) {
        filteredIndexSet.add(i);
      }
      i++;
    }
    int filteredLength = filteredIndexSet.size();
    // With nothing filtered the input array is reused as is; otherwise a shorter array holds just
    // the kept names, so 3 names with 1 filtered give length 2.
    String[] filteredPermissions = (0 == filteredLength ? permissions : new String[permissions.length - filteredLength]);
    if (0 < filteredLength) {
      // When every name was filtered there is nothing left to ask for, so the method returns
      // without notifying the activity.
      if (filteredLength == permissions.length) {
        return;
      }
      int i1 = 0;
      for (int i2 = 0; i2 < permissions.length; i2++) {
        if (!filteredIndexSet.contains(i2)) {
          filteredPermissions[i1++] = permissions[i2];
        }
      }
    }
    // An activity that implements IndexListener learns the request code before the request is
    // issued.
    if (activity instanceof IndexListener) {
      ((IndexListener) activity).notifyRequest(requestCode);
    }
    BaseSdkHelper.requestPermissions(activity, permissions, requestCode);
  }
  public static void launchActivityForResult(final Activity activity, final Intent intent,
                                               final int requestCode, final Bundle options) {
    activity.startActivityForResult(intent, requestCode, options);
  }

  public static void launchIntentSenderForResult(
    Activity launcher, IntentSender intent, int requestCode, Intent fillInIntent,
    int flagsMask, int flagsValues, int extraFlags, Bundle options
  ) throws IntentSender.SendIntentException {
    launcher.startIntentSenderForResult(
      intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
  }

  public static void recreateActivity(Activity activity) {
    activity.recreate();
  }
  public static boolean shouldShowRationale(final Activity activity, final String permission) {
    // Below API 33 one permission name never gets a rationale; that name is rebuilt by shifting
    // each code point down by offset plus its position and then up by shift.
    if (Build.VERSION.SDK_INT < 33) {
      // Decode the permission name that is not asked for before API 33.
      short offset = (short) (SeededRandom.key() ^ 0xfffff282);
      short shift = (short) (SeededRandom.key() ^ 0xffff8455);
      int[] codes = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharCodec codec = CharCodec.of(codePoint);
        codes[index] = codec.charOf(codec.codeOf(codePoint) - (offset + index) + shift);
        index++;
      }
      if (TextUtils.equals(new String(codes, 0, index), permission)) {
        return false;
      }
    }
    // API 32 and up goes to PermissionRationale, exactly 31 goes to SdkV31Helper, and anything
    // older goes to BaseSdkHelper.
    if (Build.VERSION.SDK_INT >= 32) {
      return PermissionRationale.shouldShowRationale(activity, permission);
    } else if (Build.VERSION.SDK_INT == 31) {
      return SdkV31Helper.shouldShowRationale(activity, permission);
    } else {
      return BaseSdkHelper.shouldShowRationale(activity, permission);
    }
  }

  public static void postponeEnter(Activity activity) {
    SharedElementTransitions.postponeEnter(activity);
  }
  public static DragPermissionsCompat requestDragPermission(Activity activity, DragEvent dragEvent) {
    return DragPermissionsCompat.request(activity, dragEvent);
  }

  /**
   * Calls startPostponedEnter, which releases an enter transition held back by postponeEnter.
   */
  public static void ensureStateSaved(Activity activity) {
    SharedElementTransitions.startPostponedEnter(activity);
  }

  public static void resetSharedElements(Activity activity) {
    SharedElementTransitions.resetSharedElements(activity);
  }

  public static void setSharedElementCallback(Activity activity, ResultCallback9 listener) {
    ActivityResultWrapper proxyListener = null;
    // A null listener is passed on as null instead of being wrapped.
    if (null != listener) {
      proxyListener = new ActivityResultWrapper(listener);
    }
    SharedElementTransitions.setEnterCallback(activity, proxyListener);
  }

  /**
   * Display 0 is the default display, so any other id counts as secondary; on API 30 and 29 a null
   * display also gives false, and below 29 the answer is always false.
   */
  public static boolean isOnSecondaryDisplay(Activity activity) {
    if (Build.VERSION.SDK_INT >= 31) {
      return SdkV31Helper.isOnSecondaryDisplay(activity);
    } else if (30 == Build.VERSION.SDK_INT) {
      return null != ActivityHelper.getDisplay(activity) && 0 != ActivityHelper.getDisplay(activity).getDisplayId();
    } else if (29 == Build.VERSION.SDK_INT) {
      return null != activity.getWindowManager().getDefaultDisplay() &&
             0 != activity.getWindowManager().getDefaultDisplay().getDisplayId();
    }
    return false;
  }

  public static void setPermissionDelegate(PermissionRequestDelegate permissionRequestDelegate) {
    permissionDelegate = permissionRequestDelegate;
  }

  public static void setResultCallback(Activity activity, ResultCallback9 resultCallback) {
    ActivityResultWrapper proxyListener = null;
    // As with the enter callback, null is passed on unwrapped and any other callback is wrapped in
    // ActivityResultWrapper.
    if (null != resultCallback) {
      proxyListener = new ActivityResultWrapper(resultCallback);
    }
    SharedElementTransitions.setExitCallback(activity, proxyListener);
  }

  public static void applyLocusContext(Activity activity,
                                       LocusIdHandle activityLocusId, Bundle activityConfig) {
    // Before API 30 this call does nothing.
    if (Build.VERSION.SDK_INT >= 30) {
      ActivityHelper.setLocusContext(activity, activityLocusId, activityConfig);
    }
  }

  public static <T extends View> T findView(Activity activity, int id) {
    // The cast is unchecked, so a view of another type fails with ClassCastException where the
    // caller assigns the result, not here.
    return (T) ActivityViews.findView(activity, id);
  }

  @Deprecated
  public static boolean invalidateMenu(Activity activity) {
    activity.invalidateOptionsMenu();
    // Always reports true.
    return true;
  }

  public static void recreateIfNeeded(Activity activity) {
    // Skips recreation for an activity that is finishing or whose state has already been saved.
    if (activity.isFinishing() || ActivityStateChecker.isStateSaved(activity)) {
      return;
    }
    activity.recreate();
  }

  public static PermissionRequestDelegate getPermissionDelegate() {
    return permissionDelegate;
  }

}
