/*
 * Adapts an AdapterView item click to the owning ListFragment's onListItemClick, passing view,
 * position and id unchanged.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

public class ListItemClickListener implements AdapterView.OnItemClickListener {
   public final ListFragment fragment;

   public ListItemClickListener(ListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The cast requires the clicked adapter view to be a ListView; any other AdapterView throws
      // ClassCastException.
      this.fragment.onListItemClick((ListView)parent, view, position, id);
   }
}
