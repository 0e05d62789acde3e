/*
 * Comparator that routes both compare and compareItems through one private dispatch switch, keyed
 * by an id reduced by a computed modulus. The timestamp case orders items ascending with
 * Float.compare, and unmatched ids yield null.
 */
package app.ui;

import java.util.Comparator;

public class ValueComparator2 implements Comparator
{
	public final BoundedWeightedQueue queue;

	public ValueComparator2(BoundedWeightedQueue queue, AbstractPlaceholder e)
	{
		this(queue);
	}

	private Object dispatch(int dispatchId, Object... args)
	{
		Integer result;
		// Case 1 orders by timestamp, so 1.5 against 2.0 gives a negative result. Case 486
		// forwards to compareItems, and any other case returns null.
		switch (dispatchId % (0x866613cd ^ SeededRandom.nextValue()))
		{
			case 1:
				{
					TimestampedItem x1 = (TimestampedItem) args[0];
					TimestampedItem y1 = (TimestampedItem) args[1];
					result = Float.compare(x1.timestamp, y1.timestamp);
					break;
				}
			case 486:
				{
					Object x2 = args[0];
					Object y2 = args[1];
					result = compareItems((TimestampedItem) x2, (TimestampedItem) y2);
					break;
				}
			default:
				return null;
		}
		return result;
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		return (int) dispatch(7129, o1, o2);
	}

	public ValueComparator2(BoundedWeightedQueue queue)
	{
		this.queue = queue;
	}

	public int compareItems(TimestampedItem o1, TimestampedItem o2)
	{
		return (int) dispatch(46502, o1, o2);
	}

	public Object invoke(int dispatchId, Object... args)
	{
		return dispatch(dispatchId, args);
	}
}
