/*
 * Callback pair that is told, by position, when an entry changes or is removed.
 */
package app.ui;

public interface EntryListener {
   void onEntryChanged(int position, Object value);

   void onEntryRemoved(int position, Object value);
}
