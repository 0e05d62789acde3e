/*
 * Defines four callbacks that receive an ActionModeBase: two also get its Menu, one a clicked
 * MenuItem, and one nothing more.
 */
package app.ui;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback
{
  boolean onCreateActionMode(ActionModeBase mode, Menu menu);

  boolean onPrepareActionMode(ActionModeBase mode, Menu menu);

  boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

  void onDestroyActionMode(ActionModeBase mode);
}
