/*
 * Extends BaseCatalog, redeclaring getResult to return ProtoMessage and isReady, and adds bounds,
 * visibility, segment and first/last queries.
 */
package app.ui;

public interface BitNavigator extends BaseCatalog
{
	@Override
	public ProtoMessage getResult();

	@Override
	public boolean isReady();

	public Bounds getBounds();

	public boolean isVisible();

	public Bounds getSegment();

	public Segment nextSegment();

	public boolean isLast();

	public boolean isFirst();
}
