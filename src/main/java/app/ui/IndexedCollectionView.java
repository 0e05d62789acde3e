package app.ui;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class IndexedCollectionView implements Collection {
    public final IndexedMap map;

    public IndexedCollectionView(IndexedMap indexedMap) {
        this.map = indexedMap;
    }

    @Override
    public boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return map.indexOf(obj) >= 0;
    }

    @Override
    public boolean containsAll(Collection c) {
        for (Object element : c) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new IndexedListAdapter(map);
    }

    @Override
    public boolean remove(Object obj) {
        int indexOf = map.indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        map.removeAt(indexOf);
        return true;
    }

    @Override
    public boolean removeAll(Collection collection) {
        int size = map.size();
        boolean changed = false;
        for (int i = 0; i < size; i++) {
            if (collection.contains(map.valueAt(i))) {
                map.removeAt(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean retainAll(Collection collection) {
        int size = map.size();
        boolean changed = false;
        for (int i = 0; i < size; i++) {
            if (!collection.contains(map.valueAt(i))) {
                map.removeAt(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Object[] toArray() {
        int size = map.size();
        Object[] array = new Object[size];
        for (int i = 0; i < size; i++) {
            array[i] = map.valueAt(i);
        }
        return array;
    }

    @Override
    public Object[] toArray(Object[] target) {
        int size = size();
        if (target.length < size) {
            target = (Object[]) Array.newInstance(target.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            target[i] = map.valueAt(i);
        }
        if (target.length > size) {
            target[size] = null;
        }
        return target;
    }
}
