/*
 * Static wrapper that hands unit, value and display metrics straight to
 * TypedValue.deriveDimension.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DimensionConverter
{
	public static float deriveDimension(int unit, float value, DisplayMetrics metrics)
	{
		return TypedValue.deriveDimension(unit, value, metrics);
	}
}
