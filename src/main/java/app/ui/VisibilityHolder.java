package app.ui;

public class VisibilityHolder {
   public void show() {
   }

   public void hide() {
   }
}
