package app.ui;

import com.weltatro.bus.R;

/** Array resources that LocaleManager2 reads. */
public final class ArrayIds {
    public static final int localeIds = R.array.locale_names;
}
