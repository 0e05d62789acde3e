/*
 * Generic callback that receives a single value of type T.
 */
package app.ui;

public abstract interface ValueCallback2<T> {
  public abstract void onValue(T value);
}
