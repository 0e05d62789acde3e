/*
 * Callback that receives a request code, the requested permissions and their grant results.
 */
package app.ui;

public interface PermissionResultListener {
    void onRequestPermissionsResult(int i, String[] strArr, int[] iArr);
}
