package app.ui;

import java.util.List;

public final class ItemBatch {
    public final List<ParserConfig> items;
    public final DrawableCallback callback;

    public ItemBatch(List<ParserConfig> list, DrawableCallback callback) {
        this.items = list;
        this.callback = callback;
    }

    public boolean isDone() {
        return callback.isFinished();
    }

    public List<ParserConfig> getItems() {
        return items;
    }
}
