/*
 * Thin static wrappers that resolve a color or color state list by resource id against the given
 * theme.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.content.res.Resources;

public class ColorResources
{
	public static int getColor( Resources res, int id,  Resources.Theme theme) {
		return res.getColor(id, theme);
	}
	public static ColorStateList getColorStateList(Resources res,
												   int id,
												   Resources.Theme theme) {
		return res.getColorStateList(id, theme);
	}
}
