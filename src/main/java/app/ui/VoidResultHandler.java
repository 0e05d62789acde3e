package app.ui;

import java.util.List;

public class VoidResultHandler extends ResultVisitor<Void> {
    @Override
    public Void visitEmpty() {
        return null;
    }

    @Override
    public Void visitNames(List<String> values) {
        return null;
    }

    @Override
    public Void visitEntries(List<Entry3> list) {
        return null;
    }
}
