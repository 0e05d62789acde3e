/*
 * Adapts an AuthViewModel2 update to the one-argument SingleArgFunction interface. The operation
 * code chosen at construction decides which update runs. invoke and dispatch both route through
 * dispatchCase.
 */
package app.ui;

import java.util.List;

public final class ListOperationFunction implements SingleArgFunction {
  public final int operation;

  public final AuthViewModel2 account;

  public ListOperationFunction(AuthViewModel2 account, int operation) {
    this.operation = operation;
    this.account = account;
  }

  private Object dispatchCase(int selector, Object... args) {
    // The update branch runs only when this remainder equals 1225. Any other selector returns
    // null.
    switch (selector % (SlotStore.getSeed() ^ 0x866613cd)) {
      case 1225:
        Object arg = (Object) args[0];
        switch (this.operation) {
          case 0:
            return AuthViewModel2.updateReferrers(account, (List) arg);
          case 1:
            return AuthViewModel2.updateIntents(account, (List) arg);
          // Any code other than 0 or 1 treats the argument as a Boolean flag.
          default:
            return AuthViewModel2.updateFlag(account, (Boolean) arg);
        }
    }
    return null;
  }

  @Override
  public final Object invoke(Object arg) {
    // Uses a fixed selector.
    return (Object) dispatchCase(140728, arg);
  }

  @Override
  public Object dispatch(int selector, Object... args) {
    return dispatchCase(selector, args);
  }
}
