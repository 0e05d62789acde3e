/*
 * Exposes one output surface, backed by a single ImageProxy, under one integer index. One
 * constructor takes the index directly; the other looks it up by name in the surface map of the
 * proxy's scroll source and throws IllegalArgumentException if the source or the name is missing.
 * getSurface returns the proxy in an already completed future for that index and a failed future
 * for any other, and close closes the proxy.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class SingleIndexSource implements OutputSurfaceSource {
   public final int index;
   public final ImageProxy imageProxy;

   public SingleIndexSource(ImageProxy imageProxy, String name) {
      // The scroll source must be non-null; otherwise construction fails before any field is set.
      CameraScrollSource scrollSource = imageProxy.getScrollSource();
      if (scrollSource == null) {
         short mask = (short)(Seeds.next() ^ 0xffffe7ef);
         int[] codePoints = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int count = 0;

         // Decodes the exception message.
         while(cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int offset = decoder.offset(codePoint);
            codePoints[count] = decoder.toChar((StringCrypt.keys[count % StringCrypt.keys.length] ^ mask + mask + count) + offset);
            ++count;
         }

         String message = new String(codePoints, 0, count);
         throw new IllegalArgumentException(message);
      } else {
         // The map value is cast to Integer; a name absent from the map gives null and the second
         // IllegalArgumentException. Example: a map holding "preview" to 2 with name "preview"
         // gives index 2.
         Integer surfaceIndex = (Integer)scrollSource.getSurfaceMap().get(name);
         if (surfaceIndex == null) {
            short start = (short)(SeedGenerator2.next() ^ 0x17b);
            short shift = (short)(SeedGenerator2.next() ^ 0x51fb);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int count = 0;

            // Decodes the exception message.
            while(cursor.hasNext()) {
               int codePoint = cursor.nextCodePoint();
               CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
               codePoints[count] = decoder.toChar(start + count + decoder.offset(codePoint) + shift);
               ++count;
            }

            String message = new String(codePoints, 0, count);
            throw new IllegalArgumentException(message);
         } else {
            // imageProxy is stored only after both lookups have succeeded.
            this.index = surfaceIndex;
            this.imageProxy = imageProxy;
         }
      }
   }

   public void close() {
      // Closes the same proxy that getSurface hands out, so futures already returned afterwards
      // hold a closed proxy.
      this.imageProxy.close();
   }

   @Override
   public List<Integer> getSurfaceIds() {
      // A one-element list; getSurface accepts only this id.
      return Collections.singletonList(this.index);
   }

   @Override
   public ListenableFuture<ImageProxy> getSurface(int surfaceIndex) {
      // A wrong index does not throw here; the error travels in the returned future and surfaces
      // when its result is read. Example: with index 2, getSurface(3) fails and getSurface(2)
      // yields the proxy.
      if (surfaceIndex != this.index) {
         short base = (short)(Seeds.next() ^ 0xffff838c);
         short step = (short)(Seeds.next() ^ 0xffffe8b7);
         int[] codePoints = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int count = 0;

         // Decodes the exception message.
         while(cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[count] = decoder.toChar(decoder.offset(codePoint)
                    - (StringCrypt.keys[count % StringCrypt.keys.length] ^ count * step + base));
            ++count;
         }

         String message = new String(codePoints, 0, count);
         return Futures.immediateFailedFuture(new IllegalArgumentException(message));
      }

      // Each matching call returns the same proxy instance.
      return Futures.immediateFuture(this.imageProxy);
   }

   /**
    * Takes the index as given, without checking it against any surface map.
    */
   public SingleIndexSource(ImageProxy imageProxy, int index) {
      this.index = index;
      this.imageProxy = imageProxy;
   }
}
