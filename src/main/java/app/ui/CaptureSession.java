/*
 * Wraps a connection that must be OPEN and a fixed snapshot of surface outputs. Before anything
 * reaches the connection, every target output id of a request must match a known surface. Every
 * public method except the constructor and captureSingle synchronizes on lock. close sets closed
 * and nulls the connection, the repeating request and the surfaces. After that, the capture
 * methods return -1, abort and stop do nothing, and the surface lookups find nothing.
 * captureRequest merges the current repeating request's listeners and parameters into one request.
 * captureBatch builds one request per config, and captureSingle is a batch of one.
 */
package app.ui;

import android.view.Surface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class CaptureSession implements ItemFinder {
   public ConnectionContext connection;
   /**
    * Volatile, and written only under lock by setRepeatingRequest and close.
    */
   public volatile VerticalAnchor repeatingRequest;
   public List<SurfaceOutput> surfaces;
   /**
    * Guards the connection, the surfaces, the repeating request and the closed flag. Java monitors
    * are reentrant, so findItem can take it again from inside the capture methods.
    */
   public final Object lock = new Object();
   public volatile boolean closed = false;
   public static final String TAG;

   static {
      int mask = ~349636386 & 0x690e5c85 | ~1762548869 & 0x14d70722;
      int salt = (mask | 0x8226f4bc) & (~mask | ~-2111376196);
      int seed = SeededRandom.key();
      TAG = StringDecoder.decode("", (short)((seed | salt) & (~seed | ~salt)));
   }

   public CaptureSession(ConnectionContext connection, List<SurfaceOutput> surfaces) {
      boolean open;
      // Only an OPEN connection passes the argument check, and the failure message ends with the
      // actual state.
      if (connection.state == ConnectionState.OPEN) {
         open = true;
      } else {
         open = false;
      }

      // Builds the message for the state check.
      short key = (short)(SlotStore.key() ^ 0x487e);
      short offset = (short)(SlotStore.key() ^ 0x5bb0);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int i = 0;
      while (cursor.hasNext()) {
         int ch = cursor.next();
         CharCodec codec = CharCodec.of(ch);
         chars[i] = codec.fromValue(key + i + codec.toValue(ch) + offset);
         i++;
      }
      String message = new String(chars, 0, i);
      Checks2.checkArgument(open, message + connection.state);
      this.connection = connection;
      // The copy means later changes to the caller's list do not affect lookups, and the wrapper
      // blocks changes through this field.
      this.surfaces = Collections.unmodifiableList(new ArrayList<>(surfaces));
   }

   /**
    * A linear scan that returns the first output whose id matches. It returns null when none
    * matches or when the session is closed and surfaces is null.
    */
   private Item findItem(int surfaceId) {
      synchronized(this.lock) {
         List current = this.surfaces;
         if (current == null) {
            return null;
         } else {
            Iterator iterator = this.surfaces.iterator();

            SurfaceOutput output;
            do {
               if (!iterator.hasNext()) {
                  return null;
               }

               output = (SurfaceOutput)iterator.next();
            } while(output.getSurfaceId() != surfaceId);

            return output;
         }
      }
   }

   /**
    * A config with no target ids, or with any id that has no matching surface, is logged and
    * rejected.
    */
   private boolean isValid(RequestConfig config) {
      boolean empty = config.getTargetOutputConfigIds().isEmpty();
      // Builds the log tag.
      short key = (short)(TagSeed.key() ^ 0xffffcd08);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int i = 0;
      while (cursor.hasNext()) {
         int ch = cursor.next();
         CharCodec codec = CharCodec.of(ch);
         int value = codec.toValue(ch);
         chars[i] = codec.fromValue((StringCrypt.KEYS[i % StringCrypt.KEYS.length] ^ key + key + i) + value);
         i++;
      }
      String tag = new String(chars, 0, i);
      if (empty) {
         TaggedLogger.log(tag, CryptoUtils.decodeString("", (short)(SeededRandom.key() ^ 0xffffa02e), (short)(SeededRandom.key() ^ 0xffff98ca)));
         return false;
      } else {
         Iterator iterator = config.getTargetOutputConfigIds().iterator();

         Integer id;
         do {
            if (!iterator.hasNext()) {
               return true;
            }

            id = (Integer)iterator.next();
         } while(this.findItem(id) != null);

         TaggedLogger.log(tag, RuntimeChecks.decode("", (short)(Seeds.key() ^ 0xffffb653)) + id + DigestHelper.digest("", (short)(SeedGenerator.key() ^ 0xffff984b), (short)(SeedGenerator.key() ^ 0xffffc83d)));
         return false;
      }
   }

   /**
    * Stops at the first invalid config. An empty list counts as valid, so captureBatch then
    * submits an empty request list.
    */
   private boolean areAllValid(List<RequestConfig> configs) {
      Iterator iterator = configs.iterator();

      RequestConfig config;
      do {
         if (!iterator.hasNext()) {
            return true;
         }

         config = (RequestConfig)iterator.next();
      } while(this.isValid(config));

      return false;
   }

   /**
    * Every field is cleared under the lock, so a capture already holding the lock finishes before
    * close takes effect.
    */
   public void close() {
      synchronized(this.lock) {
         this.closed = true;
         this.connection = null;
         this.repeatingRequest = null;
         this.surfaces = null;
      }
   }

   @Override
   public int captureRequest(RequestConfig config, ResultCallback callback) {
      synchronized(this.lock) {
         // The validation and the later surface lookups happen under one hold of the lock, so
         // surfaces cannot change between them.
         if (!this.closed && this.isValid(config) && this.connection != null) {
            ImageWriter2 builder = new ImageWriter2();
            builder.setTemplateId(config.getTemplateId());
            builder.setParameters(config.getParameters());
            // The flag passed here is true because a single request is always the first in its
            // group.
            builder.addListener(TemplateFactory.wrap(new CameraCaptureCallback(this, config, callback, true)));
            // While a repeating request is active, its listeners join this request.
            if (this.repeatingRequest != null) {
               Iterator callbacks = this.repeatingRequest.getCallbacks().iterator();

               while(callbacks.hasNext()) {
                  CaptureListener listener = (CaptureListener)callbacks.next();
                  builder.addListener(listener);
               }

               PropertyBag params = this.repeatingRequest.getConfig().getParams();
               Iterator keys = params.keys().iterator();

               while(keys.hasNext()) {
                  String name = (String)keys.next();
                  // These are applied after the config's own parameters, one key at a time.
                  builder.setParameter(name, params.get(name));
               }
            }

            Iterator ids = config.getTargetOutputConfigIds().iterator();

            while(ids.hasNext()) {
               Integer id = (Integer)ids.next();
               // Validation above means findItem returns non-null here.
               builder.addSurface(this.findItem(id));
            }

            // Returns whatever the connection's submit call yields. The rejection paths return -1.
            return this.connection.submitRequest(builder.build());
         } else {
            return -1;
         }
      }
   }

   /**
    * Surfaces are compared by identity, and each get() blocks until its future completes. An
    * output whose future fails, or whose wait is interrupted, is skipped and the scan goes on.
    */
   public int findSurfaceId(Surface surface) {
      synchronized(this.lock) {
         List current = this.surfaces;
         if (current == null) {
            return -1;
         } else {
            Iterator iterator = this.surfaces.iterator();

            while(iterator.hasNext()) {
               SurfaceOutput output = (SurfaceOutput)iterator.next();

               try {
                  if (output.getSurfaceFuture().get() == surface) {
                     return output.getSurfaceId();
                  }
               } catch (InterruptedException | ExecutionException e) {
               }
            }

            return -1;
         }
      }
   }

   @Override
   public void abortCaptures() {
      synchronized(this.lock) {
         if (!this.closed && this.connection != null) {
            this.connection.abortCaptures();
         }

      }
   }

   public void setRepeatingRequest(VerticalAnchor request) {
      synchronized(this.lock) {
         // Stored without checking closed.
         this.repeatingRequest = request;
      }
   }

   @Override
   public void stopRepeating() {
      synchronized(this.lock) {
         if (!this.closed && this.connection != null) {
            this.connection.stopRepeating();
         }

      }
   }

   @Override
   public int captureSingle(RequestConfig config, ResultCallback callback) {
      // Wraps the config in a one-element list, so all the batch rules apply.
      return this.captureBatch(Arrays.asList(config), callback);
   }

   @Override
   public int captureBatch(List<RequestConfig> configs, ResultCallback callback) {
      synchronized(this.lock) {
         // The whole batch is validated before any request is built, so a single invalid config
         // rejects all of them.
         if (!this.closed && this.areAllValid(configs) && this.connection != null) {
            List requests = new ArrayList<>();
            boolean first = true;
            Iterator iterator = configs.iterator();

            while(iterator.hasNext()) {
               RequestConfig config = (RequestConfig)iterator.next();
               QueryBuilder builder = new QueryBuilder();
               builder.setTemplateId(config.getTemplateId());
               builder.setParameters(config.getParameters());
               // first is true only for the first config's callback and false for the rest.
               builder.addListener(TemplateFactory.wrap(new CameraCaptureCallback(this, config, callback, first)));
               Iterator ids = config.getTargetOutputConfigIds().iterator();

               while(ids.hasNext()) {
                  Integer id = (Integer)ids.next();
                  builder.addSurface(this.findItem(id));
               }

               requests.add(builder.build());
               first = false;
            }

            // All requests go to the connection in one call, in the same order as the configs.
            return this.connection.submitRequests(requests);
         } else {
            return -1;
         }
      }
   }
}
