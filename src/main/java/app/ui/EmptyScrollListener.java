package app.ui;

public class EmptyScrollListener implements ScrollListener2 {
   public EmptyScrollListener() {
   }

   @Override
   public void onScrollLimit(int position, int offset, int limit, boolean atLimit) {
   }

   @Override
   public void onScrollProgress(int position, int offset, int progress, int total) {
   }

   @Override
   public void onSnapToItem(int position, int offset, int total) {
   }

   public EmptyScrollListener(ScrollListenerOwner owner) {
      this();
   }
}
