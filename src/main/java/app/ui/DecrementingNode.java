package app.ui;

public class DecrementingNode extends EntryFilter {
    public DecrementingNode(TableCache table) {
        super(table);
    }

    @Override
    public void adjust(Entry entry) {
        super.adjust(entry);
        entry.refCount--;
    }
}
