/*
 * Adapts a LocationViewModel to QuadFunction. apply sends its four arguments through a keyed
 * dispatch, which casts them for the matching case and calls LocationViewModel.createUiState with
 * the held view model. invoke exposes the same dispatch for any key.
 */
package app.ui;

public final class ForwardingHandler implements QuadFunction {
  public final LocationViewModel viewModel;

  public ForwardingHandler(LocationViewModel viewModel) {
    this.viewModel = viewModel;
  }

  private Object dispatch(int method, Object... args) {
    // The key is reduced modulo a value derived from MethodKeys.base(). A key that lands on no
    // case returns null.
    switch (method % (0x866613cd ^ MethodKeys.base())) {
      case 5040:
        {
          // The casts follow argument order, so arguments of the wrong type raise
          // ClassCastException.
          EnumKind middle = (EnumKind) args[0];
          LocationKind child = (LocationKind) args[1];
          String parent = (String) args[2];
          String sender = (String) args[3];
          return LocationViewModel.createUiState(viewModel, middle, child, parent, sender);
        }
      default:
        return null;
    }
  }

  @Override
  public final Object apply(Object middle, Object child, Object parent, Object sender) {
    return dispatch(64827, middle, child, parent, sender);
  }

  @Override
  public Object invoke(int method, Object... args) {
    return dispatch(method, args);
  }
}
