/*
 * Holds a target object and two ints and uses them for two unrelated callbacks. As an insets
 * listener, it casts the target to MarginLayoutParams and passes everything to SearchView.b. As an
 * Operation, it casts the target to ScheduleHelper and calls ScheduleHelper.attachTo. Only the
 * callback matching the target's actual type can run; the other cast throws ClassCastException.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements Operation, InsetsListener {

    public final int firstValue;

    public final Object target;

    public final int secondValue;

    public SearchViewInsetsListener(Object obj, int i, int i2) {
        this.firstValue = i;
        this.target = obj;
        this.secondValue = i2;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        return SearchView.b((ViewGroup.MarginLayoutParams) this.target, this.firstValue, this.secondValue, view, insetsCompat);
    }

    @Override
    public Object attach(FutureCompleter futureCompleter) {
        return ScheduleHelper.attachTo((ScheduleHelper) this.target, this.firstValue, this.secondValue, futureCompleter);
    }
}
