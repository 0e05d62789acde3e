/*
 * Builder over a StringList message: each mutator calls ensureMutable before delegating to a
 * static StringList helper on the message and returns this for chaining, while readers go straight
 * to the message.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

public final class StringListBuilder2 extends AbstractBuilder<StringList, StringListBuilder2>
        implements ItemCatalog {
    /**
     * The BuilderArgs value is ignored; construction is the same as the no-argument form.
     */
    public StringListBuilder2(BuilderArgs p) {
        this();
    }

    @Override
    public String get(int i) {
        return this.message.getItem(i);
    }

    public StringListBuilder2 add(String str) {
        ensureMutable();
        StringList.appendItem(this.message, str);
        return this;
    }

    public StringListBuilder2 set(int i, String str) {
        ensureMutable();
        StringList.setItem(this.message, i, str);
        return this;
    }

    public StringListBuilder2 clear() {
        ensureMutable();
        StringList.clearItems(this.message);
        return this;
    }

    @Override
    public ByteChunk getBytes(int i) {
        return this.message.getByteString(i);
    }

    public StringListBuilder2 addBytes(ByteChunk byteString) {
        ensureMutable();
        StringList.appendBytes(this.message, byteString);
        return this;
    }

    @Override
    public List<String> getItems() {
        // Wrapped read-only, so callers cannot change items through the returned list; use add,
        // set, clear or addAll instead.
        return Collections.unmodifiableList(((StringList) this.message).getItems());
    }

    @Override
    public int size() {
        return this.message.size();
    }

    public StringListBuilder2 addAll(Iterable<String> iterable) {
        ensureMutable();
        StringList.addAllItems(this.message, iterable);
        return this;
    }

    public StringListBuilder2() {
        // Starts from the builder instance that StringList.createBuilder returns.
        super(StringList.createBuilder());
    }
}
