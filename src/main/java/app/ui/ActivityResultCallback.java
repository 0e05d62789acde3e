/*
 * Contract with a no-argument complete() call and an Intent getter.
 */
package app.ui;

import android.content.Intent;

public interface ActivityResultCallback {
    void complete();

    Intent getIntent();
}
