/*
 * Builder over a StringListImpl message that adds, inserts and clears strings or byte strings and
 * reads them back. Each mutator calls ensureMutable before changing the message and returns this
 * for chaining, while reads go straight to the current message.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class StringListBuilder
extends BaseBuilder<StringListImpl, StringListBuilder>
implements StringListView {
    @Override
    public List<String> asList() {
        // Wraps the message's list in an unmodifiable view so callers cannot change it without
        // passing through ensureMutable.
        return Collections.unmodifiableList(((StringListImpl)this.message).asList());
    }

    public StringListBuilder insert(int index, String value) {
        this.ensureMutable();
        StringListImpl.addAt((StringListImpl)this.message, index, value);
        return this;
    }

    /**
     * The argument is ignored; this builds the same empty builder as the no-argument constructor.
     */
    public StringListBuilder(ListBuilderArg newListBuilderArg) {
        this();
    }

    @Override
    public int size() {
        return ((StringListImpl)this.message).size();
    }

    public StringListBuilder clear() {
        this.ensureMutable();
        StringListImpl.clear((StringListImpl)this.message);
        return this;
    }

    public StringListBuilder add(String value) {
        this.ensureMutable();
        StringListImpl.add((StringListImpl)this.message, value);
        return this;
    }

    @Override
    public String getString(int index) {
        return ((StringListImpl)this.message).getString(index);
    }

    public StringListBuilder add(ByteString value) {
        this.ensureMutable();
        StringListImpl.addBytes((StringListImpl)this.message, value);
        return this;
    }

    public StringListBuilder addAll(Iterable<String> values) {
        this.ensureMutable();
        StringListImpl.addAll((StringListImpl)this.message, values);
        return this;
    }

    @Override
    public ByteString getBytes(int index) {
        return ((StringListImpl)this.message).getBytes(index);
    }

    public StringListBuilder() {
        // Every builder starts from a new StringListImpl instance.
        super(StringListImpl.newInstance());
    }
}
