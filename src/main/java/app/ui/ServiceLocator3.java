/*
 * Holds a process-wide cache of markers and lets callers look one up by type. The static block
 * computes tag and registers a ResultConsumer with ServiceRegistry. setup builds the marker list
 * from a FormatFilter, stores it in cache, and logs a decoded prefix plus the cache dump under a
 * decoded tag. init only forwards to setup, and get needs setup to have run first, because cache
 * starts out null.
 */
package app.ui;

import java.util.List;

public class ServiceLocator3 {
   static {
      tag = StringDecoderC.decrypt("", (short)(Flags.key() ^ 0xffffd5d2), (short)(Flags.key() ^ 0xffffa0c4));
      ServiceRegistry.instance().register(ExecutorKeys.key(), new ResultConsumer(5));
   }

   public static void init(FormatFilter mapping) {
      setup(mapping);
   }

   public static void setup(FormatFilter mapping) {
      List<Marker20> markers = MarkerFactory.create(mapping);
      cache = new CacheStore(markers);

      // Decode the message prefix.
      short prefixKey = (short)(KeyProvider.key() ^ 0xffffc9fd);
      int[] prefixChars = new int["".length()];
      CodePointReader prefixReader = new CodePointReader("");
      int prefixLength = 0;
      while (prefixReader.hasNext()) {
         int codePoint = prefixReader.next();
         CharCodec codec = CharCodec.of(codePoint);
         // Each code point is shifted down by twice the key plus its index before it is
         // re-encoded.
         prefixChars[prefixLength] = codec.encode(codec.decode(codePoint) - (prefixKey + prefixKey + prefixLength));
         prefixLength++;
      }
      String prefix = new String(prefixChars, 0, prefixLength);
      String message = new StringBuilder(prefix).append(CacheStore.dump(cache)).toString();

      // Decode the log tag.
      short tagKey = (short)(KeyProvider.key() ^ 0xffffcc10);
      int[] tagChars = new int["".length()];
      CodePointReader tagReader = new CodePointReader("");
      int tagLength = 0;
      while (tagReader.hasNext()) {
         int codePoint = tagReader.next();
         CharCodec codec = CharCodec.of(codePoint);
         // Here the shift is the key XORed with the index rather than added to it.
         tagChars[tagLength] = codec.encode(codec.decode(codePoint) - (tagKey ^ tagLength));
         tagLength++;
      }
      Logger5.log(new String(tagChars, 0, tagLength), message);
   }

   public static <T extends Marker20> T get(Class<T> type) {
      return cache.lookup(type);
   }

   /**
    * Declared volatile so that a cache stored by setup on one thread is seen by get on other
    * threads.
    */
   public static volatile CacheStore cache;
   public static final String tag;
}
