package app.ui;

import java.util.List;

public class ItemsHolder implements Option<Item>, RequestSource, ExecutorProvider {
    public static final NamedValue<List<Kind3>> ITEMS_KEY = NamedValue.of(ProcessUtils.decodeText("", (short) (RandomSource2.nextInt() ^ 0x2f64)), List.class);
    public final CaptureDefaults holder;

    public ItemsHolder(CaptureDefaults captureDefaults) {
        this.holder = captureDefaults;
    }

    @Override
    public PropertyMerger getRequest() {
        return this.holder;
    }

    public List<Kind3> getItems() {
        return (List) read(ITEMS_KEY);
    }
}
