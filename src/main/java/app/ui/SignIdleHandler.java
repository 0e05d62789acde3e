/*
 * Result callback that forwards an activity result to SignIdleActivity.onActivityResult. onResult
 * sends the value through a keyed dispatch, and invoke exposes the same dispatch for any key.
 */
package app.ui;

import androidx.activity.result.ActivityResult;

import com.weltatro.bus.activities.SignIdleActivity;

public final class SignIdleHandler implements ResultCallback {

  private Object dispatch(int method, Object... args) {
    // Keys are reduced modulo a value from MethodKeys.base(). An unmatched key does nothing and
    // returns null.
    switch (method % (0x866613cd ^ MethodKeys.base())) {
      case 5959:
        SignIdleActivity.onActivityResult((ActivityResult) args[0]);
        return null;
      default:
        return null;
    }
  }

  public Object invoke(int method, Object... args) {
    return dispatch(method, args);
  }

  @Override
  public final void onResult(Object value) {
    dispatch(344752, value);
  }
}
