/*
 * Binds a scrolling screen: a root ScrollView plus ten child views, all held in final fields.
 * Static bind and both inflate overloads, like the instance accessors, pass fixed opcodes to
 * dispatchers that reduce them against a key and switch on the remainder. Inflation ends in bind,
 * so both routes need the same views to be present. A required view that is missing stops binding
 * with a NullPointerException naming its resource.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ScrollContentBinding implements ViewBinding {
   public final ScrollView rootView;
   public final Button primaryButton;
   public final ImageView imageView;
   /**
    * Typed as plain View, so the divider can be any view type.
    */
   public final View divider;
   public final ConstraintLayout headerLayout;
   public final ConstraintLayout contentLayout;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView bodyText;
   public final TextView footerText;
   public final Button secondaryButton;

   public ScrollContentBinding(ScrollView rootView, Button primaryButton, ImageView imageView, View divider, ConstraintLayout headerLayout, ConstraintLayout contentLayout, TextView titleText, TextView subtitleText, TextView bodyText, TextView footerText, Button secondaryButton) {
      this.rootView = rootView;
      this.primaryButton = primaryButton;
      this.imageView = imageView;
      this.divider = divider;
      this.headerLayout = headerLayout;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.bodyText = bodyText;
      this.footerText = footerText;
      this.secondaryButton = secondaryButton;
   }

   public static ScrollContentBinding bind(View view) {
      return (ScrollContentBinding)dispatchStatic(53147, view);
   }

   // The opcode is reduced modulo a runtime key before selecting the operation.
   public static Object dispatchStatic(int opcode, Object... params) {
      int weaveOp = opcode % (0x866613cd ^ SlotStore.key());
      Object result;
      switch (weaveOp) {
         case 3:
            View view = (View)params[0];
            // Before each required lookup, id is set to that view's id. When a lookup returns
            // null, id still holds the id that failed, and the exception message names it.
            int id = ResourceIds33.primaryButtonId;
            Button primaryButton = (Button)ViewFinder.findViewById(view, id);
            // Only the two buttons, the image, the divider and the subtitle text are null-checked.
            // The two constraint layouts and the title, body and footer texts are looked up
            // unchecked and may be null in the binding.
            if (primaryButton != null) {
               id = ResourceIds33.imageViewId;
               ImageView imageView = (ImageView)ViewFinder.findViewById(view, id);
               if (imageView != null) {
                  id = ResourceIds33.dividerId;
                  View divider = ViewFinder.findViewById(view, id);
                  if (divider != null) {
                     ConstraintLayout headerLayout = (ConstraintLayout)ViewFinder.findViewById(view, ResourceIds33.headerLayoutId);
                     ConstraintLayout contentLayout = (ConstraintLayout)ViewFinder.findViewById(view, ResourceIds33.contentLayoutId);
                     TextView titleText = (TextView)ViewFinder.findViewById(view, ResourceIds33.titleTextId);
                     id = ResourceIds33.subtitleTextId;
                     TextView subtitleText = (TextView)ViewFinder.findViewById(view, id);
                     if (subtitleText != null) {
                        TextView bodyText = (TextView)ViewFinder.findViewById(view, ResourceIds33.bodyTextId);
                        TextView footerText = (TextView)ViewFinder.findViewById(view, ResourceIds33.footerTextId);
                        id = ResourceIds33.secondaryButtonId;
                        Button secondaryButton = (Button)ViewFinder.findViewById(view, id);
                        if (secondaryButton != null) {
                           // The root is cast to ScrollView, so a root of any other type throws
                           // ClassCastException.
                           result = new ScrollContentBinding((ScrollView)view, primaryButton, imageView, divider, headerLayout, contentLayout, titleText, subtitleText, bodyText, footerText, secondaryButton);
                           return result;
                        }
                     }
                  }
               }
            }

            // Example: if both buttons and the image are found but the divider is null, id still
            // holds dividerId here, and the message ends with that resource's name.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException(ZipEntryVerifier.decryptString("", (short)(Seeds.key() ^ 0xfffff121)).concat(resourceName));
         case 4:
            LayoutInflater inflater = (LayoutInflater)params[0];
            // The one-argument form inflates with no parent and without attaching.
            result = inflate(inflater, (ViewGroup)null, false);
            return result;
         case 5:
            LayoutInflater layoutInflater = (LayoutInflater)params[0];
            ViewGroup parent = (ViewGroup)params[1];
            boolean attachToParent = (Boolean)params[2];
            // The view is inflated with attach set to false and added afterwards, so a non-null
            // parent still supplies layout params but receives the view only when attachToParent
            // is true.
            View inflatedView = layoutInflater.inflate(LayoutIds9.scrollContentLayout, parent, false);
            if (attachToParent) {
               parent.addView(inflatedView);
            }

            result = bind(inflatedView);
            return result;
      }

      // Any remainder not handled above returns null.
      result = null;
      return result;
   }

   public static ScrollContentBinding inflate(LayoutInflater inflater) {
      return (ScrollContentBinding)dispatchStatic(59791, inflater);
   }

   public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return (ScrollContentBinding)dispatchStatic(112936, inflater, parent, attachToParent);
   }

   private Object dispatch(int opcode, Object... params) {
      Object result;
      switch (opcode % (0x866613cd ^ SlotStore.key())) {
         // Case 1 returns the root field directly; case 5160 calls getRootScrollView, which
         // dispatches again with its own opcode.
         case 1:
            result = this.rootView;
            return result;
         case 5160:
            result = this.getRootScrollView();
            return result;
      }

      result = null;
      return result;
   }

   public ScrollView getRootScrollView() {
      return (ScrollView)dispatch(531441);
   }

   @Override
   public View getRoot() {
      return (View)dispatch(231022);
   }

   public Object invoke(int weaveOp, Object... params) {
      return this.dispatch(weaveOp, params);
   }
}
