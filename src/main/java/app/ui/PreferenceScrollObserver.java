package app.ui;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

public class PreferenceScrollObserver extends AdapterDataObserverBase {
   public final RecyclerAdapter<?> adapter;
   public final String key;
   public final Preference preference;
   public final RecyclerView recyclerView;

   public PreferenceScrollObserver(RecyclerAdapter<?> adapter, RecyclerView recyclerView, Preference preference, String key) {
      this.adapter = adapter;
      this.recyclerView = recyclerView;
      this.preference = preference;
      this.key = key;
   }

   private void scrollToTarget() {
      this.adapter.unregisterAdapterDataObserver(this);
      int position;
      if (this.preference != null) {
         position = ((PreferenceOrder)this.adapter).positionOf(this.preference);
      } else {
         position = ((PreferenceOrder)this.adapter).positionOfKey(this.key);
      }

      if (position != -1) {
         this.recyclerView.scrollToPosition(position);
      }

   }

   @Override
   public void onChanged() {
      this.scrollToTarget();
   }

   @Override
   public void onItemRangeChanged(int positionStart, int itemCount) {
      this.scrollToTarget();
   }

   @Override
   public void onItemRangeInserted(int positionStart, int itemCount) {
      this.scrollToTarget();
   }

   @Override
   public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      this.scrollToTarget();
   }

   @Override
   public void onItemRangeRemoved(int positionStart, int itemCount) {
      this.scrollToTarget();
   }

   @Override
   public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      this.scrollToTarget();
   }
}
