/*
 * Turns a map of permission names to granted flags into the arrays the platform permission
 * callback expects. It then delivers them to the fragment of the oldest pending request held by
 * the host.
 */
package app.ui;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Map;

public class PermissionResultCallback implements Callback11<Map<String, Boolean>> {
    public final FragmentHost host;

    public PermissionResultCallback(FragmentHost host) {
        this.host = host;
    }

    @Override
    public void onResult(Map<String, Boolean> result) {
        String[] permissionArray = result.keySet().toArray(new String[0]);
        ArrayList<Boolean> resultValues = new ArrayList<>(result.values());
        int[] grantResults = new int[resultValues.size()];
        for (int i = 0; i < resultValues.size(); i++) {
            grantResults[i] = resultValues.get(i)
                    ? PackageManager.PERMISSION_GRANTED
                    : PackageManager.PERMISSION_DENIED;
        }

        // Extract the oldest tracked fragment information
        LabelCount fragmentPair = host.pendingRequests.pollFirst();
        if (fragmentPair == null) {
            this.toString();
            return;
        }

        String fragmentTag = fragmentPair.tag;
        int requestCode = fragmentPair.requestCode;

        // Look up the fragment by its tag
        Fragment relevantFragment = FragmentHost.fragmentManagerOf(host).findFragmentByTag(fragmentTag);

        // If no fragment has that tag, the result is discarded, even though its request has
        // already been removed.
        if (relevantFragment == null) {
            return;
        }

        relevantFragment.onRequestPermissionsResult(requestCode, permissionArray, grantResults);
    }
}
