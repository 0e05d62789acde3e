/*
 * View binding for a ScrollView-rooted panel with two buttons, four text views and a
 * ConstraintLayout. Public bind and inflate methods pass numeric codes to a static dispatch
 * switch, which picks a branch from the code's remainder by a divisor computed at run time. The
 * inflate branches end in the bind branch, which looks up each child by id. Instance getters go
 * through dispatchPrivate the same way.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PanelBinding2 implements RootBinding {
   public final ScrollView scrollView;
   public final Button firstButton;
   public final TextView firstText;
   public final ConstraintLayout layout;
   public final TextView secondText;
   public final Button secondButton;
   public final TextView thirdText;
   public final TextView fourthText;

   public PanelBinding2(ScrollView scrollView, Button firstButton, TextView firstText, TextView secondText, ConstraintLayout layout, TextView thirdText, TextView fourthText, Button secondButton) {
      this.scrollView = scrollView;
      this.firstButton = firstButton;
      this.firstText = firstText;
      this.secondText = secondText;
      this.layout = layout;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
      this.secondButton = secondButton;
   }

   public static PanelBinding2 bind(View rootView) {
      return (PanelBinding2) dispatch(53147, rootView);
   }

   public static Object dispatch(int i, Object... args){
      // The divisor comes from SlotStore.value(), so the case a code reaches depends on that
      // value. Codes that land on no case return null, and the public casts then yield null.
      switch (i%(0X866613cd^SlotStore.value())) {
         case 3:{
View view = (View) args[0];
// id always holds the most recently requested id, so when a lookup returns null the message below
// gets that view's resource name.
int id = ResourceIds33.firstButtonId;
Button firstButton = (Button) ViewFinder.find(view, id);
if (firstButton != null) {
  id = ResourceIds33.firstTextId;
  TextView firstText = (TextView) ViewFinder.find(view, id);
  if (firstText != null) {
    id = ResourceIds33.secondTextId;
    TextView secondText = (TextView) ViewFinder.find(view, id);
    if (secondText != null) {
      id = ResourceIds33.layoutId;
      ConstraintLayout layout = (ConstraintLayout) ViewFinder.find(view, id);
      if (layout != null) {
        id = ResourceIds33.thirdTextId;
        TextView thirdText = (TextView) ViewFinder.find(view, id);
        if (thirdText != null) {
          id = ResourceIds33.fourthTextId;
          TextView fourthText = (TextView) ViewFinder.find(view, id);
          if (fourthText != null) {
            id = ResourceIds33.secondButtonId;
            Button secondButton = (Button) ViewFinder.find(view, id);
            if (secondButton != null) {
// The root is cast to ScrollView; a root of any other type throws ClassCastException.
return new PanelBinding2((ScrollView) view, firstButton, firstText, secondText, layout, thirdText, fourthText, secondButton);
            }
          }
        }
      }
    }
  }
}

// Reached only when a child lookup fails; getResourceName turns the failing id into a readable
// name for the message.
String missingId = view.getResources().getResourceName(id);

throw new NullPointerException(StringCrypt.decode("", (short)(0XFFFFC690^PcgRandom.value())).concat(missingId));
         }
         case 4:{
LayoutInflater inflater = (LayoutInflater) args[0];
// Inflates with no parent and without attaching.
return inflate(inflater, null, false);
         }

         case 5: {
            LayoutInflater inflater = (LayoutInflater) args[0];
            ViewGroup parent = (ViewGroup) args[1];
            boolean attachToParent = (Boolean) args[2];
            // Inflates with attachToRoot false and adds the view itself, so the binding wraps the
            // inflated root rather than the parent. The parent must be non-null when
            // attachToParent is true, or addView throws.
            View rootView = inflater.inflate(LayoutIds9.layoutId, parent, false);

            if (attachToParent) {
                parent.addView(rootView);
            }

            return bind(rootView);
         }
         default:
        return null;
      }
   }

   /**
    * Instance-side switch using the same divisor: case 1 returns the root ScrollView and case 5160
    * goes through getScrollView.
    */
   private Object dispatchPrivate(int i, Object... args){
      switch (i%(0X866613cd^SlotStore.value())) {
         case 1:{
return this.scrollView;
         }

         case 5160: {
            return this.getScrollView();
 }
         default:
        return null;
      }
   }

   @Override
   public View getRoot() {
      return (View) dispatchPrivate(383811);
   }

   public static PanelBinding2 inflate(LayoutInflater inflater) {
      return (PanelBinding2) dispatch(298939,inflater);
   }

   public static PanelBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return (PanelBinding2) dispatch(657662, inflater, parent, attachToParent);
   }

   public ScrollView getScrollView() {
      return (ScrollView) dispatchPrivate(166076);
   }public Object dispatchCall(int i, Object... args) {
      // Public entry that lets callers reach dispatchPrivate with any code.
      return dispatchPrivate(i, args);
   }

}
