package app.ui;

import java.util.ArrayList;

public class ListFilter implements CandidateFilter {
    public final FragmentHost host;
    public final String name;

    public ListFilter(FragmentHost host, String name) {
        this.host = host;
        this.name = name;
    }

    @Override
    public boolean apply(ArrayList<ListItem> items, ArrayList<Boolean> flags) {
        return this.host.filterItems(items, flags, this.name);
    }
}
