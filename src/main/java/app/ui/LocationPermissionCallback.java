/*
 * Adapts a NoLocationPermissionUiFragment to a one-argument function. invoke forwards its single
 * argument into dispatch, and for a matching request code dispatch passes that argument, as a
 * String, to one of three static fragment setters, returning that setter's result.
 */
package app.ui;

import com.weltatro.bus.fragments.permission.location.NoLocationPermissionUiFragment;

public final class LocationPermissionCallback implements SingleArgFunction
{
  public final int index;
  public final NoLocationPermissionUiFragment fragment;

  public LocationPermissionCallback(NoLocationPermissionUiFragment fragment, int index)
  {
    this.index = index;
    this.fragment = fragment;
  }

  // index selects which fragment method receives the string argument.
  private Object dispatch(int requestCode, Object... intArray)
  {
    // The divisor is 0x866613cd XOR the runtime seed, so which case a request code reaches depends
    // on that seed; a code whose remainder matches no case returns null.
    switch (requestCode % (0x866613cd ^ SlotStore.seedValue()))
    {
    case 1225:
    {
      Object p0 = (Object) intArray[0];
      // Index 0 sets the hint and 1 the title; every other value, including negatives, falls to
      // the description setter. A non-String argument fails at the cast with ClassCastException.
      switch (index)
      {
      case 0:
        return NoLocationPermissionUiFragment.setHintText(fragment, (String) p0);
      case 1:
        return NoLocationPermissionUiFragment.setTitleText(fragment, (String) p0);
      default:
        return NoLocationPermissionUiFragment.setDescriptionText(fragment, (String) p0);
      }
    }
    default:
      return null;
    }
  }

  @Override
  public final Object invoke(Object p0)
  {
    return dispatch(306803, p0);
  }

  @Override
  public Object invokeDispatch(int requestCode, Object... argArray)
  {
    return dispatch(requestCode, argArray);
  }
}
