/*
 * Turns a one-argument call into one of four helper calls, each given five stored objects plus
 * that argument. invoke forwards to dispatch with a fixed ordinal, and dispatch reduces the
 * ordinal against DispatchSeed. Only the remainder 1225 does any work, and kind then picks the
 * helper; any other remainder returns null.
 */
package app.ui;

import androidx.lifecycle.LiveData;

public final class LiveDataDispatcher implements SingleArgFunction
{
	public final int kind;
	public final Object source;
	public final Object mediator;
	public final Object liveData1;
	public final Object liveData2;
	public final Object liveData3;

	/**
	 * The five objects are stored untyped and cast only inside dispatch, so an object that does
	 * not fit the chosen kind fails with a ClassCastException when invoked, not when constructed.
	 */
	public LiveDataDispatcher(Object o1, Object o2, Object o3, Object o4, Object o5, int kind)
	{
		this.kind = kind;
		source = o1;
		mediator = o2;
		liveData1 = o3;
		liveData2 = o4;
		liveData3 = o5;
	}

	@Override
	public final Object invoke(Object p1)
	{
		return dispatch(638953, p1);
	}

	@Override
	public Object dispatch(int ordinal, Object... args)
	{
		Object returnValue = null;

		switch (ordinal % (0x866613cd ^ DispatchSeed.get()))
		{
			case 1225:
			{
				Object p1 = (Object)args[0];

				switch (kind)
				{
					case 0:
					{
						returnValue = LiveDataCombinersKt.combineA((MediatorData) source, (Function3) mediator, (LiveData) liveData1, (LiveData) liveData2, (LiveData) liveData3,  p1);
						break;
					}

					case 1:
					{
						returnValue = LiveDataCombinersKt.combineB((MediatorData) source, (Function3) mediator, (LiveData) liveData1, (LiveData) liveData2, (LiveData) liveData3,  p1);
						break;
					}

					case 2:
					{
						returnValue = LiveDataCombinersKt.combineC((MediatorData) source, (Function3) mediator, (LiveData) liveData1, (LiveData) liveData2, (LiveData) liveData3, p1);
						break;
					}

					// Every kind other than 0, 1 or 2 lands here, reads the same five fields as
					// different types and casts the argument to Event2.
					default:
					{
						returnValue = ElementFactoryKt.create((Request2) source, (MutableValueHolder) mediator, (ChunkSource) liveData1, (MutableValueHolder) liveData2, (SingleArgFunction) liveData3, (Event2) p1);
						break;
					}
				}

				break;
			}
		}

		return returnValue;
	}
}
