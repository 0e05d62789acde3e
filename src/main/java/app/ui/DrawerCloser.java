package app.ui;

import com.weltatro.bus.activities.widgets.BisaSlidingDrawer;

public class DrawerCloser implements Runnable
{
  public final BisaSlidingDrawer drawer;

  public DrawerCloser(BisaSlidingDrawer drawer)
  {
    this.drawer = drawer;
  }

  // Routes a call code to its action; the divisor depends on a runtime seed.
  private Object dispatch(int requestCode, Object... intArray)
  {
    switch (requestCode % (0x866613cd ^ SlotStore.seedValue()))
    {
    case 2003:
      BisaSlidingDrawer.closeDrawer(drawer);
      return null;
    default:
      return null;
    }
  }

  @Override
  public void run()
  {
    dispatch(546729);
  }

  public Object invokeDispatch(int requestCode, Object... argArray)
  {
    return dispatch(requestCode, argArray);
  }
}
