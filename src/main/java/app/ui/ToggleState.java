package app.ui;

/**
 * Toggle that only reports active for index 0 when the store carries a Marker annotation.
 */
public class ToggleState {

   public final boolean hasMarker;
   public boolean active = false;


   public ToggleState(CacheStore store) {
      this.hasMarker = store.getAnnotation(Marker.class) != null;
   }

   public boolean isActiveAt(int index) {
      return this.active && index == 0 && this.hasMarker;
   }

   public void activate() {
      this.active = true;
   }

   public void deactivate() {
      this.active = false;
   }
}
