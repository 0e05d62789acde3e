/*
 * Scrolls a preference fragment's list to one preference, found by the object when one is given
 * and by key otherwise. The list's adapter must implement PreferenceOrder; with no adapter nothing
 * happens, and any other adapter throws IllegalStateException. When the lookup finds no position,
 * a PreferenceScrollObserver is registered on the adapter to scroll later.
 */
package app.ui;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public class ScrollToPreferenceRunnable implements Runnable {
   public final PreferenceFragmentCompat fragment;
   public final Preference preference;
   public final String key;

   public ScrollToPreferenceRunnable(PreferenceFragmentCompat fragment, Preference preference, String key) {
      this.fragment = fragment;
      this.preference = preference;
      this.key = key;
   }

   @Override
   public void run() {
      RecyclerAdapter adapter = this.fragment.mList.getAdapter();
      if(!(adapter instanceof PreferenceOrder)) {
         if(adapter != null) {
            throw new IllegalStateException(TextDecoder.decode("", (short)(Seeds.getSeed() ^ 0xffffbafc)));
         }
      } else {
         int position;
         Preference target = this.preference;
         if(target != null) {
            position = ((PreferenceOrder)adapter).findPosition(target);
         } else {
            position = ((PreferenceOrder)adapter).findPositionByKey(this.key);
         }

         // A result of -1 means the adapter could not place the preference.
         if(position != -1) {
            this.fragment.mList.scrollToPosition(position);
         } else {
            // Not bound yet: scroll once the adapter reports the item.
            adapter.registerAdapterDataObserver(new PreferenceScrollObserver(adapter, this.fragment.mList, this.preference, this.key));
         }
      }

   }
}
