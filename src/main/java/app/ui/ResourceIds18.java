package app.ui;

/**
 * Application resource identifiers
 */
public final class ResourceIds18 {

	/**
	 * Resource identifiers
	 */
	public static int resourceIdA = R.id.my2Button27,
			resourceIdB = R.id.text1,
			resourceIdC = R.id.land3,
			resourceIdD = R.id.text3;
}
