package app.ui;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.ActivityChooserView;

public class ChooserAccessibilityDelegate extends View.AccessibilityDelegate {
   public final ActivityChooserView chooser;

   public ChooserAccessibilityDelegate(ActivityChooserView chooser) {
      this.chooser = chooser;
   }

   @Override
   public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      NodeInfoWrapper.wrap(info).setVisibleToUser(true);
   }
}
