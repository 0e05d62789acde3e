/*
 * Offers deprecated static ways to load a composition from an asset, raw resource, stream, reader,
 * JSON string or JSONObject by handing the work to StreamDecoder. Each public method passes its
 * arguments into dispatch, which picks a case from the action id's remainder by a divisor built
 * from SlotStore.value(). The asynchronous variants wrap the caller's listener in a
 * LoadListenerAdapter, register it on the decoder task and return that adapter as the LoadHandle.
 * The synchronous variants read the task's result directly and return it as a ChartState.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;

import org.json.JSONObject;

@Deprecated
public class CompositionLoader {
    @Deprecated
    public static LoadHandle fromAsset(Context context, String fileName, CompositionLoadListener listener) {
      return (LoadHandle)dispatch(338795, context, fileName, listener);
   }

    @Deprecated
    public static ChartState fromAssetSync(Context context, String fileName) {
      return (ChartState)dispatch(544729, context, fileName);
   }

    @Deprecated
    public static ChartState fromJsonObject(Resources resources, JSONObject json) {
      return (ChartState)dispatch(205942, resources, json);
   }

    @Deprecated
    public static ChartState fromJsonReader(ActionReader reader) {
      return (ChartState)dispatch(39868, reader);
   }

    @Deprecated
    public static LoadHandle fromJsonReaderCached(ActionReader reader, CompositionLoadListener listener) {
      return (LoadHandle)dispatch(418516, reader, listener);
   }

    @Deprecated
    public static ChartState fromStream(InputStream stream) {
      return (ChartState)dispatch(498230, stream);
   }

    @Deprecated
    public static LoadHandle fromStreamCached(InputStream stream, CompositionLoadListener listener) {
      return (LoadHandle)dispatch(431799, stream, listener);
   }

    @Deprecated
    public static ChartState fromString(String json) {
      return (ChartState)dispatch(318875, json);
   }

    @Deprecated
    public static LoadHandle fromStringCached(String json, CompositionLoadListener listener) {
      return (LoadHandle)dispatch(597878, json, listener);
   }

    @Deprecated
    public static ChartState fromStreamSync(InputStream stream, boolean shouldLog) {
      return (ChartState)dispatch(159438, stream, shouldLog);
   }

    @Deprecated
    public static LoadHandle fromRawResCached(Context context, int resId, CompositionLoadListener listener) {
      return (LoadHandle)dispatch(332162, context, resId, listener);
   }

    /**
     * Arguments are positional and cast without checks, so each caller must pass them in the order
     * its case reads them. A wrong type throws ClassCastException, too few throws
     * ArrayIndexOutOfBoundsException, and an unmatched remainder returns null.
     */
    public static Object dispatch(int actionId, Object... args) {
      Object result;
      LoadListenerAdapter adapter;
      switch (actionId % (0x866613CD ^ SlotStore.value())) {
         case 2:
            {
               Context context = (Context) args[0];
               String fileName = (String) args[1];
               CompositionLoadListener listener = (CompositionLoadListener) args[2];
               // The same adapter object is returned and registered, so the handle the caller
               // holds is the listener the task will call.
               adapter = new LoadListenerAdapter(listener, null);
               result = adapter;
               StreamDecoder.assetTask(context, fileName).addListener(adapter);
               break;
            }
         case 3:
            // The result is read straight from the task rather than delivered through a listener,
            // so the caller gets the ChartState back directly.
            result = (ChartState) StreamDecoder.assetTaskSync((Context) args[0], (String) args[1]).getResult();
            break;
         case 4:
            {
               InputStream stream = (InputStream) args[0];
               CompositionLoadListener listener = (CompositionLoadListener) args[1];
               adapter = new LoadListenerAdapter(listener, null);
               result = adapter;
               // Every StreamDecoder call in this class that takes a second argument gets null for
               // it.
               StreamDecoder.streamTask(stream, null).addListener(adapter);
               break;
            }
         case 5:
            result = (ChartState) StreamDecoder.streamTaskSync((InputStream) args[0], null).getResult();
            break;
         case 6:
            {
               InputStream stream = (InputStream) args[0];
               // When shouldLog is true, a message is built and sent to DebugLog3 first; the
               // stream is decoded the same way in both cases.
               if ((Boolean) args[1]) {
                  int seed = SeedSource.nextValue();
                  // The key combines a SeedSource value with a fixed mask. Each code point's index
                  // is then moved back by three times the key plus its position, for example by
                  // 3·key + 2 at position 2, before CharDecoder maps it to a character.
                  short key = (short) (~-26202 & seed | ~seed & ~0x6659);
                  int[] decoded = new int["".length()];
                  StringCursor cursor = new StringCursor("");
                  int idx = 0;
                  while (cursor.hasNext()) {
                     int codePoint = cursor.next();
                     CharDecoder decoder = CharDecoder.of(codePoint);
                     int index = decoder.getIndex(codePoint);
                     int doubledKey = key + key;
                     decoded[idx] = decoder.getChar(index - (doubledKey + key + idx));
                     idx++;
                  }
                  DebugLog3.log(new String(decoded, 0, idx));
               }
               result = (ChartState) StreamDecoder.streamTaskSync(stream, null).getResult();
               break;
            }
         case 7:
            {
               ActionReader reader = (ActionReader) args[0];
               CompositionLoadListener listener = (CompositionLoadListener) args[1];
               adapter = new LoadListenerAdapter(listener, null);
               result = adapter;
               StreamDecoder.readerTask(reader, null).addListener(adapter);
               break;
            }
         case 8:
            {
               String json = (String) args[0];
               CompositionLoadListener listener = (CompositionLoadListener) args[1];
               adapter = new LoadListenerAdapter(listener, null);
               result = adapter;
               StreamDecoder.stringTask(json, null).addListener(adapter);
               break;
            }
         case 9:
            {
               Resources resources = (Resources) args[0];
               result = (ChartState) StreamDecoder.jsonObjectTaskSync((JSONObject) args[1], null).getResult();
               break;
            }
         case 10:
            result = (ChartState) StreamDecoder.readerTaskSync((ActionReader) args[0], null).getResult();
            break;
         case 11:
            result = (ChartState) StreamDecoder.stringTaskSync((String) args[0], null).getResult();
            break;
         case 12:
            {
               Context context = (Context) args[0];
               // The resource id is unboxed from Integer, so a null here throws
               // NullPointerException.
               int resId = (Integer) args[1];
               CompositionLoadListener listener = (CompositionLoadListener) args[2];
               adapter = new LoadListenerAdapter(listener, null);
               result = adapter;
               StreamDecoder.rawResTask(context, resId).addListener(adapter);
               break;
            }
         default:
            return null;
      }

      return result;
   }
}
