/*
 * Abstract ViewAttachment specialized to View; both constructors forward a name string to the
 * superclass.
 */
package app.ui;

import android.view.View;

public abstract class ViewConstraint extends ViewAttachment<View> {
  
  public ViewConstraint(String logName, TranslationXProperty logPrefix) {
    this(logName);
  }

  public ViewConstraint(String logName) {
    super(logName);
  }

}
