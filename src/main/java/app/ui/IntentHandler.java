/*
 * Callback contract: handleIntent receives an Intent with its RequestSource and returns a boolean.
 */
package app.ui;

import android.content.Intent;

public interface IntentHandler {

    boolean handleIntent(RequestSource source, Intent intent);
}
