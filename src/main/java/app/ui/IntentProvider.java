/*
 * Declares a single method that supplies an Intent.
 */
package app.ui;

import android.content.Intent;

public interface IntentProvider {
  Intent getIntent();
}
