package app.ui;

public abstract class BaseCallbacks {

  public boolean handle() {
    return false;
  }

  public boolean handleIds(int[] ids) {
    return false;
  }
}
