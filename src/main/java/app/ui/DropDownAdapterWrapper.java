/*
 * Adapts a SpinnerAdapter so it can also serve as a ListAdapter for a drop-down list, forwarding
 * calls to the wrapped adapter and applying a drop-down theme at construction. All item views come
 * from the wrapped adapter's getDropDownView, even through getView, and a single view type is
 * reported. With no adapter supplied, methods answer as for an empty list, and the list-only
 * queries fall back to enabled when the wrapped adapter is not also a ListAdapter.
 */
package app.ui;

import android.content.res.Resources;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.ThemedSpinnerAdapter;

public class DropDownAdapterWrapper implements ListAdapter, SpinnerAdapter
{
  public SpinnerAdapter spinnerAdapter;
  public ListAdapter listAdapter;
  
  /**
   * A theme is applied only when non-null; a ThemedDropDownAdapter gets it only if it has none
   * yet, so a theme it already holds is kept.
   */
  public DropDownAdapterWrapper(SpinnerAdapter paramSpinnerAdapter, Resources.Theme paramTheme)
  {
    this.spinnerAdapter = paramSpinnerAdapter;
    // listAdapter stays null unless the same object also implements ListAdapter, so it is an alias
    // of spinnerAdapter rather than a second adapter.
    if ((paramSpinnerAdapter instanceof ListAdapter)) {
      this.listAdapter = ((ListAdapter)paramSpinnerAdapter);
    }
    if (paramTheme == null) {
      return;
    }
    // This check comes first and returns, so an adapter implementing both theming interfaces is
    // themed only through DropDownThemeHelper.
    if ((paramSpinnerAdapter instanceof ThemedSpinnerAdapter))
    {
      DropDownThemeHelper.setDropDownViewTheme((ThemedSpinnerAdapter)paramSpinnerAdapter, paramTheme);
      return;
    }
    if ((paramSpinnerAdapter instanceof ThemedDropDownAdapter))
    {
      ThemedDropDownAdapter themedAdapter = (ThemedDropDownAdapter)paramSpinnerAdapter;
      if (themedAdapter.getDropDownViewTheme() == null) {
        themedAdapter.setDropDownViewTheme(paramTheme);
      }
    }
  }
  
  @Override
  public boolean areAllItemsEnabled()
  {
    ListAdapter localListAdapter = this.listAdapter;
    if (localListAdapter != null) {
      return localListAdapter.areAllItemsEnabled();
    }
    return true;
  }
  
  @Override
  public int getCount()
  {
    SpinnerAdapter localSpinnerAdapter = this.spinnerAdapter;
    if (localSpinnerAdapter == null) {
      return 0;
    }
    return localSpinnerAdapter.getCount();
  }
  
  @Override
  public View getDropDownView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    SpinnerAdapter localSpinnerAdapter = this.spinnerAdapter;
    if (localSpinnerAdapter == null) {
      return null;
    }
    return localSpinnerAdapter.getDropDownView(paramInt, paramView, paramViewGroup);
  }
  
  @Override
  public Object getItem(int paramInt)
  {
    SpinnerAdapter localSpinnerAdapter = this.spinnerAdapter;
    if (localSpinnerAdapter == null) {
      return null;
    }
    return localSpinnerAdapter.getItem(paramInt);
  }
  
  @Override
  public long getItemId(int paramInt)
  {
    SpinnerAdapter localSpinnerAdapter = this.spinnerAdapter;
    if (localSpinnerAdapter == null) {
      return -1L;
    }
    return localSpinnerAdapter.getItemId(paramInt);
  }
  
  @Override
  public int getItemViewType(int paramInt)
  {
    // Every position reports type 0, matching the single type from getViewTypeCount, since all
    // views come from the drop-down path.
    return 0;
  }
  
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    return getDropDownView(paramInt, paramView, paramViewGroup);
  }
  
  @Override
  public int getViewTypeCount()
  {
    return 1;
  }
  
  @Override
  public boolean hasStableIds()
  {
    SpinnerAdapter localSpinnerAdapter = this.spinnerAdapter;
    return (localSpinnerAdapter != null) && (localSpinnerAdapter.hasStableIds());
  }
  
  @Override
  public boolean isEmpty()
  {
    // Derived from getCount, so a null adapter also reads as empty.
    return getCount() == 0;
  }
  
  @Override
  public boolean isEnabled(int paramInt)
  {
    ListAdapter localListAdapter = this.listAdapter;
    if (localListAdapter != null) {
      return localListAdapter.isEnabled(paramInt);
    }
    return true;
  }
  
  @Override
  public void registerDataSetObserver(DataSetObserver paramDataSetObserver)
  {
    SpinnerAdapter localSpinnerAdapter = this.spinnerAdapter;
    // Observers go straight to the wrapped adapter, so its change notifications reach them without
    // passing through the wrapper.
    if (localSpinnerAdapter != null) {
      localSpinnerAdapter.registerDataSetObserver(paramDataSetObserver);
    }
  }
  
  @Override
  public void unregisterDataSetObserver(DataSetObserver paramDataSetObserver)
  {
    SpinnerAdapter localSpinnerAdapter = this.spinnerAdapter;
    if (localSpinnerAdapter != null) {
      localSpinnerAdapter.unregisterDataSetObserver(paramDataSetObserver);
    }
  }
}
