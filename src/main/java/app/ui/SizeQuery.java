/*
 * Holds a query string and asks a SizeProvider found through UiRouterA for matching sizes, either
 * by expected count or by expected class. When no provider is found, both methods return a new,
 * empty, mutable list instead of null.
 */
package app.ui;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public class SizeQuery {

    public final String query;

    public SizeQuery(String query) {
        this.query=query;
    }

    public List<Size> getSizesByCount(int numberOfSizesExpected) {
        SizeProvider sizeProvider = UiRouterA.find(SizeProvider.class);
        if (sizeProvider == null) {
            return new ArrayList<>();
        }
        return sizeProvider.getSizes(query, numberOfSizesExpected);
    }

    public List<Size> getSizesByClass(Class<?> expectedClass) {
        SizeProvider sizeProvider = UiRouterA.find(SizeProvider.class);
        if (sizeProvider == null) {
            return new ArrayList<Size>();
        }
        return sizeProvider.getSizes(query, expectedClass);
    }
}
