package app.ui;

import android.os.LocaleList;

public class LocaleListHelper
{
	/**
	 * Returns a new LocaleList based on the supplied IETF BCP 47 language tag list.
	 *
	 * @param list a comma-separated list of IETF BCP 47 language tags
	 */
	public static LocaleList localeListForLanguageTags(String list)
	{
		return LocaleList.forLanguageTags(list);
	}
}
