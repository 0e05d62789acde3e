/*
 * Holds one int counter that is read, set and zeroed only through dispatch. Each public method
 * passes dispatch a fixed number, and dispatch picks an action from that number's remainder.
 */
package app.ui;

public class DispatchCounter
{
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;

    public static final int LIMIT = 1 << 16;

    public int counter = 0;

    public int getCounter()
    {
        return (int) dispatch(245792);
    }

    public void setCounter(int counter)
    {
        dispatch(232508, counter);
    }

    public void reset()
    {
        dispatch(631087);
    }

    private Object dispatch(int i, Object... args)
    {
        Integer result;
        // Remainder 1 reads the counter, 2 zeroes it and 3 stores args[0]. Any other remainder
        // returns null, and getCounter's unboxing cast then throws NullPointerException.
        switch (i % (0x866613cd ^ SlotStore.key()))
        {
            case 1:
                result = this.counter;
                break;
            case 2:
                this.counter = 0;
                result = null;
                break;
            case 3:
                this.counter = (Integer) args[0];
                result = null;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    public Object call(int i, Object... args)
    {
        return dispatch(i, args);
    }
}
