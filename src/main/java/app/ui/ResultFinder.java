/*
 * Resolves a LookupService once, then forwards gate queries, returning an empty list when
 * unresolved.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public class ResultFinder {
    public final LookupService service;

    public ResultFinder() {
        service = UiRouterA.resolve(LookupService.class);
    }

    public List<Gate> findGates(String query) {
        if (service == null) return new ArrayList<>();
        return service.lookup(query);
    }
}
