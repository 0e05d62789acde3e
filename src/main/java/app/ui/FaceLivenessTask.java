/*
 * Wraps a face-liveness detector (HMD) as a MessageWorker that turns camera frames into status
 * values in a Bundle. analyze starts the detector once on a background executor through
 * isDetectorReady and only passes frames to the inherited processFrame once that start has
 * finished successfully. process feeds frame bytes into the detector and copies selected output
 * fields into the shared result bundle, using lastState to raise finish flags only when the
 * detector state changes. stop tears the detector down and cancels a pending start, and invoke and
 * dispatchStatic route integer codes to these methods.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.StrictMode;

import com.qualevik.sdk.face.hmd.HMD;

import java.util.concurrent.Future;

public class FaceLivenessTask extends MessageWorker {
   /**
    * Null until startHmd runs, and set back to null when processImage throws an Error; process
    * skips all detector work while it is null.
    */
   public HMD hmd;
   public final Context context;
   public final int orientation;
   /**
    * Reused across frames and returned from every process call, so keys written on earlier frames
    * stay unless the status-3 branch clears it.
    */
   public final Bundle result = new Bundle();
   /**
    * Created once by isDetectorReady; stop cancels and clears it so a later analyze call submits a
    * fresh start.
    */
   public Future startFuture;
   /**
    * State from the previous processed frame; starts at 0 and becomes 1 on frames where the
    * direction has not finished.
    */
   public int lastState = 0;

   public FaceLivenessTask(Context context, int orientation) {
      this.context = context;
      this.orientation = orientation;
   }

   /**
    * The code is reduced modulo a value derived at runtime, and only slot 21 is handled: it casts
    * the arguments to the task and two Integer sizes and calls startHmd. Every other slot returns
    * null.
    */
   public static Object dispatchStatic(int code, Object... args) {
      switch (code % (0x866613cd ^ SaltMix.value())) {
         case 21:
            return ((FaceLivenessTask) args[0]).startHmd((Integer) args[1], (Integer) args[2]);
         default:
            return null;
      }
   }

   public static Boolean startDetector(FaceLivenessTask task, int width, int height) {
      // Goes through dispatchStatic with a fixed code, so it returns startHmd's result only if
      // that code reduces to the handled slot; otherwise it returns null.
      return (Boolean) dispatchStatic(79737, task, width, height);
   }

   @Override
   public Bundle process(YuvFrame image, Bundle bundle) {
      // Bundle keys are kept encoded and decoded at runtime.
      String hmdProcessFinished;
      {
         // Each bundle key is rebuilt at runtime: a short key is derived from a seed, mixed with
         // the character index, and applied to every code point through GlyphCodec.
         int seed = Seeds.value();
         short key = (short) (~-10332 & seed | ~seed & ~0x285b);
         int[] chars = new int["".length()];
         CodePointReader reader = new CodePointReader("");
         int index = 0;
         while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            int mix = key + key + index;
            // (mix & value) + (mix | value) equals mix + value; for mix 5 and value 3 it gives 1 +
            // 7 = 8.
            chars[index] = codec.fromValue((mix & value) + (mix | value));
            index++;
         }
         hmdProcessFinished = new String(chars, 0, index);
      }
      short finalStateKey = (short) (SaltMix.value() ^ 0x2c1a);
      int finalStateSeed = SaltMix.value();
      String hmdStatusFinalState = StringMask.decode("", finalStateKey,
            (short) ((finalStateSeed | 0x1ed6) & (~finalStateSeed | ~7894)));

      // Empty frames, or frames arriving with no detector, return the previous result bundle
      // unchanged.
      if (!image.isEmpty() && hmd != null) {
         byte[] imageArr;
         // Frames in orientation 180 are rotated here; startHmd passes rotation 0 to the detector
         // in that case, so the rotation is not applied twice.
         if (this.orientation == 180) {
            imageArr = image.rotated().getBytes();
         } else {
            imageArr = image.getBytes();
         }

         try {
            BaseBundle hmdOutput = hmd.processImage(imageArr);

            // A null output leaves result and lastState untouched for this frame.
            if (hmdOutput != null) {
               String hmdOutputStatus;
               {
                  int seed = PcgRandom.value();
                  short key = (short) (~30542 & seed | ~seed & 0x774e);
                  int[] chars = new int["".length()];
                  CodePointReader reader = new CodePointReader("");
                  int index = 0;
                  while (reader.hasNext()) {
                     int codePoint = reader.next();
                     GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                     int value = codec.toValue(codePoint);
                     short tableKey = KeyTable.KEYS[index % KeyTable.KEYS.length];
                     // (key & key) + (key | key) is just 2 * key.
                     int mix = (key & key) + (key | key);
                     int carry = index;
                     // This carry loop is bitwise addition, so mix ends as mix + index; for mix 6
                     // and index 3 the steps go 5/4, 1/8, 9/0, giving 9.
                     while (carry != 0) {
                        int sum = mix ^ carry;
                        carry = (mix & carry) << 1;
                        mix = sum;
                     }
                     chars[index] = codec.fromValue((tableKey ^ mix) + value);
                     // (index & 1) + (index | 1) equals index + 1; for index 2 it gives 0 + 3 = 3.
                     index = (index & 1) + (index | 1);
                  }
                  hmdOutputStatus = new String(chars, 0, index);
               }

               // Only a status of 3 updates the result, and clearing it first means both finish
               // flags start out false on each such frame.
               if (hmdOutput.getInt(hmdOutputStatus) == 3) {
                  this.result.clear();
                  this.result.putBoolean(hmdStatusFinalState, false);
                  this.result.putBoolean(hmdProcessFinished, false);

                  short spoofKey = (short) (KeyLoader2.value() ^ 0xffff8ec1);
                  int spoofSeed = KeyLoader2.value();
                  String hmdSpoofDetail = StringShuffle.decodePair("", spoofKey,
                        (short) ((spoofSeed | 0xffffff12) & (~spoofSeed | ~-238)));
                  int detailSeed = PcgRandom.value();
                  String hmdDetailSource = StringShift.decode("",
                        (short) ((detailSeed | 0x32ad) & (~detailSeed | ~12973)));
                  // Copies one integer field from the detector output into the result under a
                  // separately decoded key.
                  result.putInt(hmdSpoofDetail, hmdOutput.getInt(hmdDetailSource));

                  short statusKey = (short) (SlotStore.value() ^ 0x62d8);
                  int statusSeed = SlotStore.value();
                  String hmdStatus = StringRotate.decode("", statusKey,
                        (short) (~2344 & statusSeed | ~statusSeed & 0x928));
                  int status = hmdOutput.getInt(hmdStatus);

                  String hmdDirection;
                  {
                     short key = (short) (KeyLoader2.value() ^ 0xffffb5d1);
                     int seed = KeyLoader2.value();
                     short offset = (short) ((seed | 0xffffc380) & (~seed | ~-15488));
                     int[] chars = new int["".length()];
                     CodePointReader reader = new CodePointReader("");
                     int index = 0;
                     while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        int value = codec.toValue(codePoint);
                        int mix = key;
                        int carry = index;
                        while (carry != 0) {
                           int sum = mix ^ carry;
                           carry = (mix & carry) << 1;
                           mix = sum;
                        }
                        chars[index] = codec.fromValue(value - mix - offset);
                        index = (index & 1) + (index | 1);
                     }
                     hmdDirection = new String(chars, 0, index);
                  }
                  // Only values 3 through 8 are passed through as the direction; anything else
                  // becomes 0, so status 5 stays 5 while 2 or 9 turn into 0.
                  if (status > 2 && status < 9) {
                     this.result.putInt(hmdDirection, status);
                  } else {
                     this.result.putInt(hmdDirection, 0);
                  }

                  String hmdProcessHasFinished;
                  {
                     int seed = SaltMix.value();
                     short key = (short) (~362 & seed | ~seed & 0x16a);
                     int[] chars = new int["".length()];
                     CodePointReader reader = new CodePointReader("");
                     int index = 0;
                     while (reader.hasNext()) {
                        int codePoint = reader.next();
                        GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                        // (key & index) + (key | index) equals key + index, which is added to the
                        // code point value.
                        chars[index] = codec.fromValue((key & index) + (key | index)
                              + codec.toValue(codePoint));
                        // Bitwise carry loop that adds 1 to index.
                        int carry = 1;
                        while (carry != 0) {
                           int sum = index ^ carry;
                           carry = (index & carry) << 1;
                           index = sum;
                        }
                     }
                     hmdProcessHasFinished = new String(chars, 0, index);
                  }
                  boolean hasDirectionFinished = hmdOutput.getBoolean(hmdProcessHasFinished);
                  // Defaults to 1 when the direction is unfinished, so a later state of 2 or 3
                  // still counts as a change.
                  int state = 1;
                  if (hasDirectionFinished) {
                     String hmdProcess;
                     {
                        int seed = Seeds.value();
                        short key = (short) ((seed | 0xffffd385) & (~seed | ~-11387));
                        int[] chars = new int["".length()];
                        CodePointReader reader = new CodePointReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                           int codePoint = reader.next();
                           GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                           int value = codec.toValue(codePoint);
                           // doubled becomes 2 * key, mix then becomes 3 * key plus the index; for
                           // key 4 and index 2 that is 8, then 12, then 14.
                           int doubled = key;
                           int carry = key;
                           while (carry != 0) {
                              int sum = doubled ^ carry;
                              carry = (doubled & carry) << 1;
                              doubled = sum;
                           }
                           int mix = (doubled & key) + (doubled | key);
                           int offset = index;
                           while (offset != 0) {
                              int sum = mix ^ offset;
                              offset = (mix & offset) << 1;
                              mix = sum;
                           }
                           chars[index] = codec.fromValue(value - mix);
                           int step = 1;
                           while (step != 0) {
                              int sum = index ^ step;
                              step = (index & step) << 1;
                              index = sum;
                           }
                        }
                        hmdProcess = new String(chars, 0, index);
                     }
                     state = hmdOutput.getInt(hmdProcess);
                     // The flags are set only on the frame where the state changes to 2 or 3;
                     // later frames in the same state leave them false because result was cleared
                     // above.
                     if (state == 2 && this.lastState != 2) {
                        this.result.putBoolean(hmdProcessFinished, true);
                     } else if (state == 3 && this.lastState != 3) {
                        this.result.putBoolean(hmdStatusFinalState, true);
                     }
                  }

                  // Recorded on every status-3 frame, finished or not, so the transition checks
                  // compare against the last such frame.
                  this.lastState = state;
               }
            }
         } catch (Error e) {
            e.getLocalizedMessage();

            String error1;
            {
               int seed = KeyLoader2.value();
               short key = (short) ((seed | 0xffffe0aa) & (~seed | ~-8022));
               int factorSeed = KeyLoader2.value();
               short factor = (short) (~-22062 & factorSeed | ~factorSeed & ~0x562d);
               int[] chars = new int["".length()];
               CodePointReader reader = new CodePointReader("");
               int index = 0;
               while (reader.hasNext()) {
                  int codePoint = reader.next();
                  GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                  int value = codec.toValue(codePoint);
                  int mix = index * factor;
                  // (~key & mix | ~mix & key) is key XOR mix, with mix growing as index * factor.
                  chars[index] = codec.fromValue(value - (~key & mix | ~mix & key));
                  index++;
               }
               error1 = new String(chars, 0, index);
            }
            // The error text stored in result is a decoded prefix followed by the error's message.
            String error2 = error1 + e.getLocalizedMessage();
            int keySeed = Seeds.value();
            int offsetSeed = Seeds.value();
            String key2 = StringRotate.decodeMixed("",
                  (short) (~-13540 & keySeed | ~keySeed & ~0x34e3),
                  (short) (~-5994 & offsetSeed | ~offsetSeed & ~0x1769));
            this.result.putString(key2, error2);
            // With hmd null, later frames fail the check at the top. isDetectorReady keeps
            // returning the old future's result, so no new detector is created until stop clears
            // startFuture.
            this.hmd = null;
         }
      }

      return this.result;
   }

   // Creates and starts the HMD detector for the given frame size.
   private Boolean startHmd(int width, int height) {
      (hmd = new HMD()).initialise(context);
      HMD detector = hmd;
      int rotation = orientation;
      // Orientation 180 maps to 0 because process rotates the bytes itself; any other orientation,
      // such as 90, is passed through as is.
      detector.start(width, height, rotation == 180 ? 0 : rotation, 0);
      // Reports whether the detector actually started, not merely that start returned.
      return hmd.isStarted();
   }

   // Starts the detector once in the background and reports whether it is running yet.
   private boolean isDetectorReady(int width, int height) {
      if (startFuture == null) {
         // Submitted only once, so the width and height of the first analyzed frame decide the
         // detector's frame size until stop resets the future.
         startFuture = Executor2.submit(new BooleanTask(this, width, height, 1));
      }
      boolean valid = false;
      try {
         Future future = startFuture;
         // get is called only after isDone, so this never blocks, and frames that arrive during
         // startup are dropped by analyze. A failed or cancelled start makes get throw, which
         // yields false.
         if (future != null && future.isDone()) {
            valid = (Boolean) startFuture.get();
         } else {
            valid = false;
         }
      } catch (Exception e) {
         valid = false;
      }
      return valid;
   }

   @Override
   public String getName() {
      // The worker name is decoded at runtime from a seed-derived key.
      return KeyTable.decode("", (short) (Seeds.value() ^ 0xffffda38));
   }

   @Override
   public void reset() {
      super.reset();
   }

   @Override
   public boolean isAllowed(SignedConfig config) {
      String featureName;
      {
         int seed = SaltShift.value();
         short key = (short) ((seed | 0xffffa584) & (~seed | ~-23164));
         int[] chars = new int["".length()];
         CodePointReader reader = new CodePointReader("");
         int index = 0;
         while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            chars[index] = codec.fromValue((key ^ index) + codec.toValue(codePoint));
            index = (index & 1) + (index | 1);
         }
         featureName = new String(chars, 0, index);
      }

      boolean allowed;
      // Access needs both the feature in the signed config and the detector class being loadable;
      // either missing gives false.
      if (config.hasFeature(featureName)) {
         // The detector class must be present on the classpath.
         StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
         int classSeed = SeedBank.value();
         String className = StringShuffle.decode("",
               (short) ((classSeed | 0xffffeb6a) & (~classSeed | ~-5270)));
         try {
            Class.forName(className);
            allowed = true;
         } catch (ClassNotFoundException e) {
            e.getLocalizedMessage();
            allowed = false;
         } finally {
            StrictMode.setThreadPolicy(policy);
         }
      } else {
         allowed = false;
      }
      return allowed;
   }

   @Override
   public void analyze(YuvFrame frame, Bundle bundle, AnalysisCallback callback) {
      // Nothing is processed until the background start has completed and reported true.
      if (isDetectorReady(frame.getWidth(), frame.getHeight())) {
         this.processFrame(frame, bundle, 1, 0, callback);
      }
   }

   @Override
   public void stop() {
      // Runs under the instance lock, so concurrent stop calls tear down one at a time.
      synchronized (this) {
         super.stop();
         // The detector is stopped and then destroyed, in that order.
         if (hmd != null) {
            hmd.stop();
            hmd.destroy();
         }

         // cancel(true) interrupts a start still in progress, and clearing the field lets the next
         // analyze submit a new one.
         if (startFuture != null)
            startFuture.cancel(true);

         startFuture = null;
      }
   }

   @Override
   public void setConfig(Bundle config) {
      // Configuration is dropped when no detector exists yet or the bundle is null.
      if (hmd != null && config != null) {
         hmd.setConfig(config);
      }
   }

   @Override
   public Object invoke(int code, Object... args) {
      // Uses the same runtime-derived modulus as dispatchStatic. Unmatched slots go to the
      // superclass with the reduced slot, not the original code.
      int slot = code % (0x866613cd ^ SaltMix.value());
      switch (slot) {
         default:
            return super.invoke(slot, args);
         case 3:
            return process((YuvFrame) args[0], (Bundle) args[1]);
         case 4:
            analyze((YuvFrame) args[0], (Bundle) args[1], (AnalysisCallback) args[2]);
            return null;
         case 19:
            return isDetectorReady((Integer) args[0], (Integer) args[1]);
         case 20:
            return startHmd((Integer) args[0], (Integer) args[1]);
         case 959:
            return getName();
         case 1974:
            reset();
            return null;
         case 2269:
            stop();
            return null;
         case 5025:
            return isAllowed((SignedConfig) args[0]);
         case 5282:
            setConfig((Bundle) args[0]);
            return null;
      }
   }
}
