/*
 * Extends ResultHolder5 with a string-keyed map of MapValue entries, offering lookup, membership,
 * count and insertion alongside the inherited getResult and isReady.
 */
package app.ui;

import java.util.Map;

public interface EntryRegistry2 extends ResultHolder5 {
   @Override
   ProtoMessage getResult();

   @Override
   boolean isReady();

   Map<String, MapValue> getEntries();

   @Deprecated
   Map<String, MapValue> getEntriesLegacy();

   MapValue getEntry(String key);

   int getEntryCount();

   boolean hasEntry(String key);

   MapValue putEntry(String key, MapValue value);
}
