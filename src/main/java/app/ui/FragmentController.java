/*
 * Forwards a host's lifecycle, menu, state-saving and fragment-lookup calls to the fragment
 * manager that the host callback supplies. Each forwarding method fetches the manager again
 * through mHost.getFragmentManagerImpl() rather than caching it, so the controller holds no state
 * beyond the host reference. The dispatch methods map one-to-one onto manager calls of the same
 * name and perform no ordering checks of their own. The loader-related methods do nothing or
 * return null, and getLoaderManager always throws.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class FragmentController {
    /**
     * Host callback that owns the fragment manager; every delegating method reaches the manager
     * through it.
     */
    public final FragmentHostCallback<?> mHost;

    public FragmentController(FragmentHostCallback<?> callback) {
        mHost = callback;
    }

    public static FragmentController createController(FragmentHostCallback<?> callbacks) {
        // Runs callbacks through Preconditions.checkNotNull with a message before wrapping it,
        // whereas the public constructor stores whatever reference it is given.
        return new FragmentController(Preconditions.checkNotNull(callbacks, ZipEntryVerifier.decryptString("", (short) (SeedGenerator.next() ^ 0xffffce4f), (short) (SeedGenerator.next() ^ 0xffffe939))));
    }

    public FragmentManagerImpl getFragmentManager() {
        return mHost.getFragmentManagerImpl();
    }

    @Deprecated
    public LoaderManager getLoaderManager() {
        // Always throws, so callers cannot obtain a loader manager from this controller.
        throw new UnsupportedOperationException(StringCrypt.decodeLegacy("", (short) (38700 ^ CipherSeed.next())));
    }

    public void attachFragment(Fragment fragment) {
        FragmentManagerImpl fm = mHost.getFragmentManagerImpl();
        FragmentHostCallback<?> fragmentHostCallback = mHost;
        // The same host object is passed as both of the first two arguments of the manager's
        // attach call.
        fm.attachFragment(fragmentHostCallback, fragmentHostCallback, fragment);
    }

    public View onCreateView(View parent, String name, Context context, AttributeSet attributeSet) {
        // Returns whatever the manager's layout inflater factory produces for this parent, tag
        // name, context and attributes, including a null result.
        return mHost.getFragmentManagerImpl().getLayoutInflaterFactory().onCreateView(parent, name, context, attributeSet);
    }

    public void noteStateNotSaved() {
        mHost.getFragmentManagerImpl().noteStateNotSaved();
    }

    @Deprecated
    public Parcelable saveAllState() {
        return mHost.getFragmentManagerImpl().saveAllState();
    }

    @Deprecated
    public void restoreAllState(Parcelable savedState, List<Fragment> nonConfigList) {
        // Wraps the plain fragment list in a FragmentManagerNonConfig with null for its other two
        // components, adapting this older signature to the manager's restore method.
        mHost.getFragmentManagerImpl().restoreAllState(savedState, new FragmentManagerNonConfig(nonConfigList, null, null));
    }

    public void dispatchCreate() {
        mHost.getFragmentManagerImpl().dispatchCreate();
    }

    public void dispatchActivityCreated() {
        mHost.getFragmentManagerImpl().dispatchActivityCreated();
    }

    public void dispatchStart() {
        mHost.getFragmentManagerImpl().dispatchStart();
    }

    public void dispatchResume() {
        mHost.getFragmentManagerImpl().dispatchResume();
    }

    public void dispatchPause() {
        mHost.getFragmentManagerImpl().dispatchPause();
    }

    public void dispatchStop() {
        mHost.getFragmentManagerImpl().dispatchStop();
    }

    /**
     * Does nothing; only dispatchStop forwards a stop to the manager.
     */
    @Deprecated
    public void dispatchReallyStop() {
        /*
            no-op
        */
    }

    public void dispatchDestroyView() {
        mHost.getFragmentManagerImpl().dispatchDestroyView();
    }

    public void dispatchDestroy() {
        mHost.getFragmentManagerImpl().dispatchDestroy();
    }

    @Deprecated
    public void dispatchLowMemory() {
        // Passes true as the extra flag; the configuration, multi-window and picture-in-picture
        // dispatchers below pass the same true value to their manager calls.
        mHost.getFragmentManagerImpl().dispatchLowMemory(true);
    }

    @Deprecated
    public void dispatchConfigurationChanged(Configuration config) {
        mHost.getFragmentManagerImpl().dispatchConfigurationChanged(config, true);
    }

    @Deprecated
    public void dispatchMultiWindowModeChanged(boolean isInMultiWindowMode) {
        FragmentManagerImpl fm = mHost.getFragmentManagerImpl();
        fm.dispatchMultiWindowModeChanged(isInMultiWindowMode, true);
    }

    @Deprecated
    public void dispatchPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        mHost.getFragmentManagerImpl().dispatchPictureInPictureModeChanged(isInPictureInPictureMode, true);
    }

    @Deprecated
    public boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        return mHost.getFragmentManagerImpl().dispatchCreateOptionsMenu(menu, inflater);
    }

    @Deprecated
    public boolean dispatchPrepareOptionsMenu(Menu menu) {
        FragmentManagerImpl fm = mHost.getFragmentManagerImpl();
        return fm.dispatchPrepareOptionsMenu(menu);
    }

    public boolean dispatchContextItemSelected(MenuItem item) {
        return mHost.getFragmentManagerImpl().dispatchContextItemSelected(item);
    }

    @Deprecated
    public boolean dispatchOptionsItemSelected(MenuItem item) {
        return mHost.getFragmentManagerImpl().dispatchOptionsItemSelected(item);
    }

    @Deprecated
    public void dispatchOptionsMenuClosed(Menu menu) {
        mHost.getFragmentManagerImpl().dispatchOptionsMenuClosed(menu);
    }

    public boolean execPendingActions() {
        // Passes true to the manager's execPendingActions and returns its boolean result
        // unchanged.
        return mHost.getFragmentManagerImpl().execPendingActions(true);
    }

    /**
     * From here through reportLoaderStart the loader methods have empty bodies, except
     * retainLoaderNonConfig, which returns null.
     */
    @Deprecated
    public void dumpLoaders(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        /*
            no-op
        */
    }

    @Deprecated
    public KeyValueMap<String, LoaderManager> retainLoaderNonConfig() {
        return null;
    }

    @Deprecated
    public void restoreLoaderNonConfig(KeyValueMap<String, LoaderManager> keyValueMap) {
        /*
            no-op
        */
    }

    @Deprecated
    public void doLoaderStart() {
        /*
            no-op
        */
    }

    @Deprecated
    public void doLoaderStop(boolean retain) {
        /*
            no-op
        */
    }

    @Deprecated
    public void doLoaderRetain() {
        /*
            no-op
        */
    }

    @Deprecated
    public void doLoaderDestroy() {
        /*
            no-op
        */
    }

    @Deprecated
    public void reportLoaderStart() {
        /*
            no-op
        */
    }

    public Fragment findFragmentByWho(String who) {
        return mHost.getFragmentManagerImpl().findFragmentByWho(who);
    }

    public int getActiveFragmentsCount() {
        return mHost.getFragmentManagerImpl().getActiveFragmentsCount();
    }

    public List<Fragment> getActiveFragments(List<Fragment> active) {
        FragmentManagerImpl fm = mHost.getFragmentManagerImpl();
        // Returns the list object obtained from the manager's getActiveFragmentsList.
        List<Fragment> fragments = fm.getActiveFragmentsList();
        return fragments;
    }

    @Deprecated
    public FragmentManagerNonConfig retainNonConfig() {
        return mHost.getFragmentManagerImpl().retainNonConfig();
    }

    /**
     * Overload for callers that already hold a complete FragmentManagerNonConfig and pass it on as
     * is.
     */
    @Deprecated
    public void restoreAllState(Parcelable state, FragmentManagerNonConfig nonConfig) {
        FragmentManagerImpl fm = mHost.getFragmentManagerImpl();
        fm.restoreAllState(state, nonConfig);
    }

    @Deprecated
    public void restoreSaveState(Parcelable state) {
        FragmentHostCallback<?> fragmentHostCallback = mHost;
        // Only hosts that also implement ViewModelStoreOwner may restore from a single Parcelable;
        // any other host gets an IllegalStateException.
        if (fragmentHostCallback instanceof ViewModelStoreOwner) {
            FragmentManagerImpl fm = fragmentHostCallback.getFragmentManagerImpl();
            fm.restoreAllState(state);
            return;
        }
        throw new IllegalStateException(CryptoUtil.decryptString("", (short) (SlotStore.next() ^ 17302)));
    }

    @Deprecated
    public List<Fragment> getFragments() {
        FragmentHostCallback<?> fragmentHostCallback = mHost;
        FragmentManagerImpl fm = fragmentHostCallback.getFragmentManagerImpl();
        // Builds the list from a freshly retained non-config snapshot; it returns null when either
        // the snapshot or its fragment list is null, otherwise a new ArrayList, so callers can
        // change the result without touching the snapshot's list.
        FragmentManagerNonConfig nonConfig = fm.retainNonConfig();
        if (nonConfig == null || nonConfig.getFragments() == null) {
            return null;
        }
        return new ArrayList<>(nonConfig.getFragments());
    }
}
