/*
 * A Function1 whose invoke and call route through dispatch, which picks a case from b modulo a
 * SlotStore-derived value; unmatched values return null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ReportDispatcher implements Function1 {
 private Object dispatch(int b, Object... args) {
  switch (b % (0x866613cd ^ SlotStore.nextValue())) {
    case 1225:
      return UpdateChecker.getInfo(((BaseWrapper) args[0]));
    default:
      return null;
  }
 }

 @Override
 public final Object invoke(final Object arg) {
  return dispatch(486164, arg);
 }

 public Object call(final int b, final Object... args) {
  return dispatch(b, args);
 }
}
