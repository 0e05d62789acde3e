/*
 * Deprecated callback for a loaded ChartState, plus a generic indexed dispatch.
 */
package app.ui;

@Deprecated
public interface CompositionLoadListener {

  void onCompositionLoaded(ChartState composition);

  Object dispatch(int level, Object... args);

}
