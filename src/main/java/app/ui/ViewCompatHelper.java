package app.ui;

import static android.os.Build.VERSION.SDK_INT;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewCompatHelper extends ViewBoundsApi
{
  public static boolean useFallback = true;

  @Override
  public void setImportance(@NonNull View view, int mode)
  {
    if (SDK_INT == Build.VERSION_CODES.P)
    {
      // API 28 uses the base implementation.
      super.setImportance(view, mode);
      return;
    }

    if (useFallback)
    {
      try
      {
        ViewCompatImpl.setImportance(view, mode);
      }
      catch (NoSuchMethodError e)
      {
        // Stop retrying once the method is known to be missing.
        useFallback = false;
      }
    }
  }
}
