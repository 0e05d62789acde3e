package app.ui;

public interface Action3 {
  /**
   * Runs the action.
   */
  void run();

}
