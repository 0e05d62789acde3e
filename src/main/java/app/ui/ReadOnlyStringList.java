package app.ui;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Provides a read-only view of a {@link StringList}.
 */
@Deprecated
public class ReadOnlyStringList extends AbstractList<String> implements StringList, RandomAccess {

    public final StringList delegate;

    public ReadOnlyStringList(StringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public String get(int index) {
        return delegate.get(index);
    }

    public static StringList unwrap(ReadOnlyStringList l) {
        return l.delegate;
    }

    @Override
    public Iterator<String> iterator() {
        return new WrappedStringIterator(this);
    }

    @Override
    public ListIterator<String> listIterator(int index) {
        return new DelegatingListIterator(this, index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public List<ByteString> asByteStringList() {
        return Collections.unmodifiableList(delegate.asByteStringList());
    }

    @Override
    public ByteString getByteString(int index) {
        return delegate.getByteString(index);
    }

    @Override
    public void overwrite(StringList s) {
        throw new UnsupportedOperationException();
    }

    @Override
    public byte[] getByteArray(int index) {
        return delegate.getByteArray(index);
    }

    @Override
    public List<byte[]> asByteArrayList() {
        return Collections.unmodifiableList(delegate.asByteArrayList());
    }

    @Override
    public List<?> getUnderlyingList() {
        return delegate.getUnderlyingList();
    }

    @Override
    public Object getRaw(int index) {
        return delegate.getRaw(index);
    }

    @Override
    public boolean addAllByteStrings(Collection<? extends ByteString> values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAllBytes(Collection<byte[]> byteArrays) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(ByteString value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addBytes(byte[] value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StringList asReadOnly() {
        return this;
    }

    @Override
    public void insertByteString(int i, ByteString value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void insertBytes(int i, byte[] value) {
        throw new UnsupportedOperationException();
    }
}
