/*
 * Reads typed extras from Intents and Bundles, and exposes a few platform constants and a GATT
 * write. Most getters build their key at call time, through a decode helper or an inline loop over
 * the stored string. They then pass the key and an expected class to the class-checked
 * getParcelableExtra, getSerializableExtra or getSerializable overloads, which give null when the
 * key is absent. The two getters that take a name skip decoding and accept any Parcelable or
 * Serializable.
 */
package app.ui;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.icu.text.DateFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.weltatro.bus.application.Referrer;
import com.weltatro.cava.steps.stepup.face.FaceValidationResult;

import java.io.Serializable;

public abstract class IntentExtras3 {
   /**
    * Returns the enum constant's declaration position, not the hour count 23. The other HourCycle
    * getters follow the same rule.
    */
   public static int getHourCycle23() {
      return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
   }

   public static Object getUriExtra(Intent intent) {
      // Key and step are two nextValue() results, each XORed with a constant and cast to short, so
      // only the low 16 bits survive.
      short key = (short)(SeededRandom.nextValue() ^ -9703);
      short step = (short)(SeededRandom.nextValue() ^ -5285);
      // Decode the extra's name code point by code point.
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int index = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.lookup(codePoint);
         int offset = decoder.toOffset(codePoint);
         // Multiplication binds tighter than XOR, so this is key ^ (index * step). With key 5,
         // step 3 and index 2, the mask is 5 ^ 6 = 3, and 3 is subtracted from the decoder's
         // offset.
         int mask = key ^ index * step;
         codePoints[index] = decoder.toChar(offset - mask);

         ++index;
      }
      return intent.getParcelableExtra(new String(codePoints, 0, index), Uri.class);
   }

   public static Serializable getNavigationTarget(Bundle bundle) {
      return bundle.getSerializable(
         RuntimeChecks.decodeString("", (short)(SeedGenerator2.nextValue() ^ 26297), (short)(SeedGenerator2.nextValue() ^ 22532)),
            NavigationTarget.class
      );
   }

   /** The step-up the face step-up information tells of, under its extra's hidden name. */
   public static Serializable readSerializable(Intent intent) {
      // Here the key decoder takes the stored string alone, with no seed argument.
      return intent.getSerializableExtra(RuntimeChecks.decodeStringWithKey(""), FaceStepUpOrigin.class);
   }

   public static Serializable getSerializableByName(Intent intent, String name) {
      return intent.getSerializableExtra(name, Serializable.class);
   }

   public static Object getFaceResultExtra(Intent intent) {
      return intent.getParcelableExtra(
         RuntimeChecks.decodeStringWithKey("", (short)(SeedGenerator2.nextValue() ^ 8026)), FaceValidationResult.class
      );
   }

   public static int getHourCycle11() {
      return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
   }

   public static Object getParcelableValue(Intent intent, String name) {
      return intent.getParcelableExtra(name, Parcelable.class);
   }

   public static Serializable getSerializedExtra(Intent intent) {
      short key = (short)(Seeds.nextValue() ^ -4571);
      short step = (short)(Seeds.nextValue() ^ -14431);
      // Decode the extra's name code point by code point.
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int index = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.lookup(codePoint);
         int offset = decoder.toOffset(codePoint);
         int scaled = index * step;
         int mask = key ^ scaled;
         // This loop adds the mask where the loop above subtracts it. The mask is computed the
         // same way.
         codePoints[index] = decoder.toChar(offset + mask);

         ++index;
      }
      return intent.getSerializableExtra(new String(codePoints, 0, index), SerialKind.class);
   }

   public static int getHourCycle12() {
      return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
   }

   public static Serializable getAuthStateSerializable(Bundle bundle) {
      // The short casts keep only the low 16 bits, so results above 32767 wrap to negative values
      // before they reach the decoder.
      return bundle.getSerializable(
         CryptoUtils.decodeString("", (short)(PcgRandom.nextValue() ^ 63448), (short)(PcgRandom.nextValue() ^ 36064)), AuthState.class
      );
   }

   public static int getHourCycle24() {
      return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
   }

   public static Serializable getBundleSerializable(Bundle bundle) {
      short key = (short)(Seeds.nextValue() ^ -1129);
      short step = (short)(Seeds.nextValue() ^ -4012);
      // Decode the entry's name code point by code point.
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int index = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.lookup(codePoint);
         int offset = decoder.toOffset(codePoint);
         // Here the shift is offset minus (key + index) plus step. With key 4, step 1 and index 2,
         // the decoder's offset drops by 5.
         codePoints[index] = decoder.toChar(offset - (key + index) + step);

         ++index;
      }
      return bundle.getSerializable(new String(codePoints, 0, index), ActivityRoute.class);
   }

   public static Serializable getDecodedSerializable(Bundle bundle) {
      return bundle.getSerializable(
         StringCrypt.decodeLegacy("", (short)(Seeds.nextValue() ^ -8315)), RestoredState.class
      );
   }

   public static int writeGattCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
      // Write type 1 is WRITE_TYPE_NO_RESPONSE, so no acknowledgement is requested. The result is
      // a status code, not a boolean.
      return gatt.writeCharacteristic(characteristic, value, 1);
   }

   public static Serializable getSerializableValue(Bundle bundle, String name) {
      return bundle.getSerializable(name, Serializable.class);
   }

   public static Serializable getSerialExtra(Intent intent) {
      short key = (short)(Seeds.nextValue() ^ -25618);
      // Decode the extra's name code point by code point.
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int index = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.lookup(codePoint);
         int offset = decoder.toOffset(codePoint);
         // The shift is (2 * key + index) XORed with a table entry chosen in rotation. With a
         // three-entry table, index 4 uses keys[1].
         int mixed = key + key + index;
         int tableKey = StringCrypt.keys[index % StringCrypt.keys.length];
         codePoints[index] = decoder.toChar(offset + (mixed ^ tableKey));
         ++index;
      }
      return intent.getSerializableExtra(new String(codePoints, 0, index), EventType.class);
   }

   public static Object getReferrerExtra(Intent intent) {
      return intent.getParcelableExtra(TextDecoder.decodeString("", (short)(SeededRandom.nextValue() ^ 0xFFFFFAD2)), Referrer.class);
   }
}
