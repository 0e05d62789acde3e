/*
 * Parcels a saved back stack as a list of fragment who-ids plus a list of transaction states, and
 * rebuilds it later. instantiate() first resolves each id to a Fragment, either from the active
 * map or by recreating it from the saved state held in the host's fragment store. It then asks
 * each TransactionState to rebuild its entry against that id-to-fragment map. Ids found in neither
 * place are skipped, so transactions only see fragments that could be resolved.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentBackStack implements Parcelable {
    public final List<String> whos;
    public final List<TransactionState> states;

    public FragmentBackStack(List<String> whos, List<TransactionState> states) {
        this.whos = whos;
        this.states = states;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: the string list first, then the typed
        // list.
        dest.writeStringList(this.whos);
        dest.writeTypedList(this.states);
    }

    public List<FragmentEntry2> instantiate(FragmentHost host, Map<String, Fragment> active) {
        // Keyed by mWho so TransactionState.instantiate can look fragments up by id; duplicate ids
        // collapse into one entry.
        HashMap<String, Fragment> added = new HashMap<>(this.whos.size());
        for (String who : whos) {
            // A fragment that is already live is reused as is; only the missing ones are rebuilt
            // from saved state.
            Fragment fragment = active.get(who);
            if (fragment != null) {
                added.put(fragment.mWho, fragment);
            } else {
                Bundle fragmentBundle = host.getFragmentStore().getSavedState(who, null);
                if (fragmentBundle != null) {
                    Fragment savedFragment;
                    // The context's class loader lets the saved Parcelable and the argument bundle
                    // unmarshal the app's own classes.
                    ClassLoader classLoader = host.getContextHolder().getContext().getClassLoader();
                    // decode the obfuscated key of the saved state
                    short key = (short) (SaltSource.get() ^ 0xffffbc06);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CharMapper mapper = CharMapper.forCodePoint(codePoint);
                        codes[index] = mapper.fromCode((key ^ index) + mapper.toCode(codePoint));
                        index++;
                    }
                    SavedStateHolder ss = (SavedStateHolder) fragmentBundle.getParcelable(new String(codes, 0, index));
                    savedFragment = ss.instantiate(host
                            .getHostContext(), classLoader);
                    // The whole bundle becomes the fragment's saved state so it can restore itself
                    // from it later.
                    savedFragment.mSavedFragmentState = fragmentBundle;
                    String stateKey = TextDecoder.decode("",
                            (short) (MaskSource.get() ^ 0xffffe921));
                    // Ensures a nested bundle exists under stateKey, so later reads of that key
                    // never get null.
                    if (fragmentBundle.getBundle(stateKey) == null) {
                        savedFragment.mSavedFragmentState.putBundle(stateKey, new Bundle());
                    }
                    Bundle args = fragmentBundle.getBundle(StringUnmasker.unmask("",
                            (short) (MaskSource.get() ^ 0xffffaa50), (short) (MaskSource.get() ^ 0xffffa76a)));
                    // The arguments bundle may be absent, in which case setArguments receives
                    // null.
                    if (args != null) args.setClassLoader(classLoader);
                    savedFragment.setArguments(args);
                    Fragment fragment1 = savedFragment;
                    added.put(fragment1.mWho, fragment1);
                }
            }
        }

        List<FragmentEntry2> fragmentRecords = new ArrayList<FragmentEntry2>();
        // Runs only after every fragment is collected, so each transaction can reach any fragment
        // in the stack whatever its order.
        for (TransactionState state : this.states) {
            fragmentRecords.add(state.instantiate(host, added));
        }
        return fragmentRecords;
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    public FragmentBackStack(Parcel in) {
        this.whos = in.createStringArrayList();
        this.states = in.createTypedArrayList(TransactionState.CREATOR);
    }

    public static final Parcelable.Creator<FragmentBackStack> CREATOR = new FragmentBackStackCreator();
}
