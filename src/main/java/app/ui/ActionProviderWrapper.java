/*
 * Adapts a platform ActionProvider to the ActionProviderBase API by forwarding nearly every call
 * unchanged to the wrapped provider. Two paths add work. Submenus go through the owning menu
 * item's wrapSubMenu before the provider prepares them. Visibility changes from the provider reach
 * the sub-UI listener only while one is set, because this wrapper registers itself as the
 * provider's visibility listener.
 */
package app.ui;

import android.content.Context;
import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class ActionProviderWrapper extends ActionProviderBase implements ActionProvider.VisibilityListener {
  public final ActionButtonItem menuHost;
  public final ActionProvider provider;
  public SubUiListener subUiListener;

  public ActionProviderWrapper(ActionButtonItem menuHost, Context context, ActionProvider provider) {
    super(context);
    this.menuHost = menuHost;
    this.provider = provider;
  }

  public static ActionProvider providerOf(ActionProviderWrapper wrapper) {
    return wrapper.provider;
  }

  @Override
  public boolean hasSubMenu() {
    return provider.hasSubMenu();
  }

  @Override
  public View onCreateActionView(MenuItem forItem) {
    return provider.onCreateActionView(forItem);
  }

  @Override
  public void refreshVisibility() {
    provider.refreshVisibility();
  }

  @Override
  public boolean overridesItemVisibility() {
    return provider.overridesItemVisibility();
  }

  @Override
  public boolean isVisible() {
    return provider.isVisible();
  }

  @Override
  public boolean onPerformDefaultAction() {
    return provider.onPerformDefaultAction();
  }

  @Override
  public void setSubUiListener(SubUiListener listener) {
    subUiListener = listener;
    // This is registered only for a non-null listener and cleared with null, so the provider does
    // not call back when no one is listening.
    provider.setVisibilityListener(listener != null ? this : null);
  }

  @Override
  public void onPrepareSubMenu(SubMenu subMenu) {
    provider.onPrepareSubMenu(menuHost.wrapSubMenu(subMenu));
  }

  @Override
  public View onCreateActionView() {
    return provider.onCreateActionView();
  }

  @Override
  public void onActionProviderVisibilityChanged(boolean isVisible) {
    // The field is read once so that the null check and the call use the same listener.
    SubUiListener listener = subUiListener;
    if (listener != null) {
      listener.onActionProviderVisibilityChanged(isVisible);
    }
  }
}
