/*
 * Keeps a target and an x/y offset, and when drawn hands them with the chart state to
 * LookupSource.applyOffset through the seed-reduced dispatch.
 */
package app.ui;

public final class PositionedDrawable implements Dispatcher12
{
	public final LookupSource target;

	public final float dx;

	public final float dy;

	public PositionedDrawable(LookupSource target, float dx, float dy)
	{
		this.target = target;
		this.dx = dx;
		this.dy = dy;
	}

	@Override
	public final void draw(final ChartState state)
	{
		dispatch(78340, state);
	}

	// Entry point selected by an ordinal reduced against the runtime seed.
	@Override
	public Object dispatch(int ordinal, Object... args)
	{
		switch (ordinal % (0x866613cd ^ DispatchSeed.get()))
		{
			// Only this remainder applies the offset; any other leaves the state untouched and
			// returns null.
			case 5267:
			{
				final ChartState state = (ChartState) args[0];
				LookupSource.applyOffset(target, dx, dy, state);
				return null;
			}

			default:
				return null;
		}
	}
}
