package app.ui;

/** Listener to idleness changes. */
public interface IdleListener {
  void onIdleChanged(boolean idle);

  Object runSafeCall(int type, Object... args);
}
