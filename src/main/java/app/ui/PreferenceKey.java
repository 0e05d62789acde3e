/*
 * Value key that sums up a Preference by its runtime class name, layout resource and widget layout
 * resource, so preferences that share all three compare equal and hash alike.
 */
package app.ui;

import android.text.TextUtils;

import androidx.preference.Preference;

public class PreferenceKey {
    public String className;
    public int layoutResId;
    public int widgetLayoutResId;

    public PreferenceKey(Preference preference) {
        this.className = preference.getClass().getName();
        this.layoutResId = preference.getLayoutResource();
        this.widgetLayoutResId = preference.getWidgetLayoutResource();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PreferenceKey)) {
            return false;
        }
        PreferenceKey other = (PreferenceKey) o;
        if (this.layoutResId != other.layoutResId || this.widgetLayoutResId != other.widgetLayoutResId || !TextUtils.equals(this.className, other.className)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from 17 times 31 and folds in each field; for layout 1, widget 2 and a class-name
        // hash h it gives ((527+1)*31+2)*31+h = 507470+h.
        return ((((527 + this.layoutResId) * 31) + this.widgetLayoutResId) * 31) + this.className.hashCode();
    }
}
