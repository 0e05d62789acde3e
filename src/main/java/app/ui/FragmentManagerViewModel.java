/*
 * Keeps, per fragment mWho key, the retained Fragment objects, a nested instance for each child
 * fragment manager, and a NamedRegistry store. These let that state be carried across a rebuild.
 * getInstance obtains the shared instance through a ViewModelProvider backed by EMPTY_STORE.
 * getNonConfig snapshots the tree recursively and marks stateSaved, and restoreFromNonConfig
 * rebuilds it and resets the mark. shouldDestroy combines persistent, cleared and stateSaved to
 * decide a fragment's fate. The isLoggable checks only gate toString calls whose results are
 * discarded.
 */
package app.ui;

import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class FragmentManagerViewModel extends CloseableScope {
    public static final String TAG;

    /**
     * Factory handed to ViewModelProvider in getInstance whenever it must create a new instance.
     */
    public static final ComponentFactory2 EMPTY_STORE;

    /**
     * Keyed by Fragment.mWho; add and remove are ignored while stateLocked is true.
     */
    public final HashMap<String, Fragment> fragments = new HashMap<>();
    /**
     * Created on first request by getChildNonConfig and removed by clearNonConfig; children
     * inherit persistent.
     */
    public final HashMap<String, FragmentManagerViewModel> childNonConfigs = new HashMap<>();
    /**
     * Created on first request by getViewModelStore; clearNonConfig clears a store before dropping
     * it.
     */
    public final HashMap<String, NamedRegistry> viewModelStores = new HashMap<>();
    /**
     * Set only by onCleared; read by shouldDestroy when persistent is true.
     */
    public boolean cleared = false;
    /**
     * Chooses the shouldDestroy rule: true uses cleared, false uses stateSaved.
     */
    public final boolean persistent;
    /**
     * Set by getNonConfig, even when it returns null after the first check, and reset to false by
     * restoreFromNonConfig.
     */
    public boolean stateSaved = false;
    public boolean stateLocked = false;

    static {
        // TAG is built character by character from a StringCursor through CharDecoder with seeded
        // offsets, mixing KeyedDecoder.keys cyclically by index.
        short seed = (short) (SeedProvider.next() ^ 0xffffa27c);
        short step = (short) (SeedProvider.next() ^ 0xffffc821);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int offset = decoder.offset(codePoint);
            chars[i] = decoder.decodeChar((KeyedDecoder.keys[i % KeyedDecoder.keys.length] ^ seed + seed + i * step) + offset);
            i++;
        }
        TAG = new String(chars, 0, i);
        EMPTY_STORE = new ViewModelFactory4();
    }

    public FragmentManagerViewModel(boolean persistent) {
        this.persistent = persistent;
    }

    /**
     * A provider over the same store returns the same instance for FragmentManagerViewModel.class,
     * so callers sharing a store share this state.
     */
    public static FragmentManagerViewModel getInstance(NamedRegistry viewModelStore) {
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore,
                EMPTY_STORE);
        return viewModelProvider.get(FragmentManagerViewModel.class);
    }

    public void setStateLocked(boolean locked) {
        stateLocked = locked;
    }

    @Deprecated
    public FragmentManagerState getNonConfig() {
        // When everything is empty it returns at once, and stateSaved is left unchanged.
        if (fragments.isEmpty() && childNonConfigs.isEmpty() && viewModelStores.isEmpty()) {
            return null;
        }
        HashMap<String, FragmentManagerState> childSources = new HashMap<>();
        // Children are snapshotted first and those returning null are dropped, so an empty child
        // subtree adds nothing.
        for (Map.Entry<String, FragmentManagerViewModel> entry : childNonConfigs.entrySet()) {
            FragmentManagerState fragmentManagerState = entry.getValue().getNonConfig();
            if (fragmentManagerState != null) {
                childSources.put(entry.getKey(), fragmentManagerState);
            }
        }
        stateSaved = true;
        // Example: no fragments or stores and one child holding nothing. The first check fails
        // because childNonConfigs is not empty, the child returns null, childSources stays empty,
        // stateSaved becomes true, and null is returned.
        if (fragments.isEmpty() && childSources.isEmpty() && viewModelStores.isEmpty()) {
            return null;
        }

        // New collections are built from the values, but the Fragment and NamedRegistry objects
        // inside them are the same ones this instance holds.
        return new FragmentManagerState(new ArrayList<>(fragments.values()),
                childSources, new HashMap<>(viewModelStores));
    }

    public void clearNonConfigState(Fragment f, boolean includeDescendants) {
        if (FragmentHost.isLoggable(Log.DEBUG)) {
            Objects.toString(f);
        }
        clearNonConfig(f.mWho, includeDescendants);
    }

    private void clearNonConfig(String who, boolean includeChildren) {
        FragmentManagerViewModel
                childNonConfig = childNonConfigs.get(who);
        if (childNonConfig != null) {
            if (includeChildren) {
                // The child keys are copied first because clearChildState removes entries from the
                // same map, and removing while iterating its key set would throw
                // ConcurrentModificationException.
                ArrayList<String> childWhos = new ArrayList<>();
                childWhos.addAll(childNonConfig.childNonConfigs.keySet());
                for (String childWho : childWhos) {
                    childNonConfig.clearChildState(childWho, true);
                }
            }
            // Descendants are cleared depth first, then the child is marked cleared and removed,
            // so shouldDestroy in a persistent child now returns true.
            childNonConfig.onCleared();
            childNonConfigs.remove(who);
        }
        // An unknown who matches neither map, and the call does nothing.
        NamedRegistry viewModelStore = viewModelStores.get(who);
        if (viewModelStore != null) {
            viewModelStore.clear();
            viewModelStores.remove(who);
        }
    }

    public void addRetainedFragment(Fragment fragment) {
        if (stateLocked) {
            FragmentHost.isLoggable(Log.VERBOSE);
            return;
        }
        // A duplicate mWho keeps the first fragment stored and ignores the new one.
        if (!fragments.containsKey(fragment.mWho)) {
            fragments.put(fragment.mWho, fragment);
            if (FragmentHost.isLoggable(Log.VERBOSE)) {
                fragment.toString();
            }
        }
    }

    public Fragment findRetainedFragmentByWho(String who) {
        return fragments.get(who);
    }

    @Override
    public void onCleared() {
        if (FragmentHost.isLoggable(Log.DEBUG)) {
            toString();
        }
        cleared = true;
    }

    public void removeRetainedFragment(Fragment fragment) {
        if (stateLocked) {
            FragmentHost.isLoggable(Log.VERBOSE);
            return;
        }
        // Removal is by mWho, so any fragment with the same key removes the stored entry.
        if (fragments.remove(fragment.mWho) != null) {
            if (FragmentHost.isLoggable(Log.VERBOSE)) {
                fragment.toString();
            }
        }
    }

    public boolean isCleared() {
        return cleared;
    }

    public Collection<Fragment> getRetainedFragments() {
        // Returns a copy, so callers cannot change the retained map through it.
        return new ArrayList<>(fragments.values());
    }

    public FragmentManagerViewModel getChildNonConfig(Fragment f) {
        FragmentManagerViewModel
                childNonConfig = childNonConfigs.get(f.mWho);

        if (childNonConfig == null) {
            childNonConfig = new FragmentManagerViewModel(persistent);
            childNonConfigs.put(f.mWho, childNonConfig);
        }
        return childNonConfig;
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public void restoreFromNonConfig(FragmentManagerState state) {
        // Everything is cleared first, so a null state leaves this instance empty but still resets
        // stateSaved.
        fragments.clear();
        childNonConfigs.clear();
        viewModelStores.clear();
        if (state != null) {
            // The locals shadow the fields, which is why the puts use this.; null fragments in the
            // list are skipped.
            Collection<Fragment> fragments = state.getFragments();
            if (fragments != null) {
                for (Fragment retainedFragment : fragments) {
                    if (retainedFragment != null) {
                        this.fragments.put(retainedFragment.mWho, retainedFragment);
                    }
                }
            }
            Map<String, FragmentManagerState> childNonConfigs = state.getChildNonConfigs();
            if (childNonConfigs != null) {
                for (Map.Entry<String, FragmentManagerState> entry
                        : childNonConfigs.entrySet()) {
                    FragmentManagerViewModel
                            childNonConfig = new FragmentManagerViewModel(persistent);
                    childNonConfig.restoreFromNonConfig(entry.getValue());
                    this.childNonConfigs.put(entry.getKey(), childNonConfig);
                }
            }
            Map<String, NamedRegistry> viewModelStores = state.getViewModelStores();
            if (viewModelStores != null) {
                // The registry objects from the state are stored as they are, not copied.
                this.viewModelStores.putAll(viewModelStores);
            }
        }
        stateSaved = false;
    }

    public NamedRegistry getViewModelStore(Fragment f) {
        NamedRegistry viewModelStore = viewModelStores.get(f.mWho);
        if (viewModelStore == null) {
            viewModelStore = new NamedRegistry();
            viewModelStores.put(f.mWho, viewModelStore);
        }
        return viewModelStore;
    }

    public boolean shouldDestroy(Fragment f) {
        // A fragment that is not retained is always destroyed. A persistent retained fragment is
        // destroyed only after onCleared. Otherwise it is destroyed unless a snapshot was taken,
        // for example stateSaved true gives false.
        if (!fragments.containsKey(f.mWho)) {
            return true;
        }
        return persistent ? cleared : !stateSaved;
    }

    public void clearChildState(String who, boolean includeChildren) {
        FragmentHost.isLoggable(Log.DEBUG);
        clearNonConfig(who, includeChildren);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FragmentManagerViewModel that = (FragmentManagerViewModel) o;
        // Only the three maps take part in equality; the flags and persistent do not, and hashCode
        // uses the same maps to stay consistent.
        return fragments.equals(that.fragments)
                && childNonConfigs.equals(that.childNonConfigs)
                && viewModelStores.equals(that.viewModelStores);
    }

    @Override
    public int hashCode() {
        int result = fragments.hashCode();
        result = 31 * result + childNonConfigs.hashCode();
        result = 31 * result + viewModelStores.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Builds a prefix, the identity hash in hex, and then labelled lists of fragments, child
        // keys and store keys, each joined by separator and closed with ')'.
        StringBuilder sb = new StringBuilder(KeyedDecoder.decode("",
                (short) (SeedProvider.next() ^ 0xffffebb6)));
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        short seed = (short) (SeedGenerator.next() ^ 0xffffa29d);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            chars[i] = decoder.decodeChar(decoder.offset(codePoint) - (seed ^ i));
            i++;
        }
        sb.append(new String(chars, 0, i));
        Iterator<Fragment> fragmentIterator = fragments.values().iterator();
        String separator;
        // The separator is decoded again on every pass, including the final one.
        while (true) {
            boolean hasNext = fragmentIterator.hasNext();
            short separatorSeed = (short) (SeedSource.next() ^ 0x7c73);
            int[] separatorChars = new int["".length()];
            StringCursor separatorCursor = new StringCursor("");
            int j = 0;
            while (separatorCursor.hasNext()) {
                int codePoint = separatorCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.of(codePoint);
                separatorChars[j] = decoder.decodeChar(separatorSeed + separatorSeed + j + decoder.offset(codePoint));
                j++;
            }
            // separator is assigned before the break, so the child and store loops below have a
            // value even when there are no fragments.
            separator = new String(separatorChars, 0, j);
            if (!hasNext) {
                break;
            }
            sb.append(fragmentIterator.next());
            // A separator goes only between items, never after the last one.
            if (fragmentIterator.hasNext()) {
                sb.append(separator);
            }
        }
        sb.append(PairDecoder.decode("",
                (short) (SeedValue.next() ^ 0xffff97d3), (short) (SeedValue.next() ^ 0xffff8500)));
        Iterator<String> childIterator = childNonConfigs.keySet().iterator();
        while (childIterator.hasNext()) {
            sb.append(childIterator.next());
            if (childIterator.hasNext()) {
                sb.append(separator);
            }
        }
        short storesSeed = (short) (SeedValue.next() ^ 0xffffa746);
        int[] storesChars = new int["".length()];
        StringCursor storesCursor = new StringCursor("");
        int k = 0;
        while (storesCursor.hasNext()) {
            int codePoint = storesCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int offset = decoder.offset(codePoint);
            storesChars[k] = decoder.decodeChar((KeyedDecoder.keys[k % KeyedDecoder.keys.length] ^ storesSeed + storesSeed + k) + offset);
            k++;
        }
        sb.append(new String(storesChars, 0, k));
        Iterator<String> registryIterator = viewModelStores.keySet().iterator();
        while (registryIterator.hasNext()) {
            sb.append(registryIterator.next());
            if (registryIterator.hasNext()) {
                sb.append(separator);
            }
        }
        sb.append(')');
        return sb.toString();
    }

}
