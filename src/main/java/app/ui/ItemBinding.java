package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.weltatro.bus.R;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding implements ViewBinding {
   public final ConstraintLayout rootLayout;
   public final ImageView imageView;
   public final ImageView iconView;
   public final TextView titleView;
   public final TextView subtitleView;
   public final View dividerView;
   public final ConstraintLayout contentLayout;
   public final ConstraintLayout footerLayout;
   public final Button actionButton;
   public final ConstraintLayout headerLayout;
   public final View separatorView;
   public final View shadowView;

   public ItemBinding(ConstraintLayout rootLayout, ImageView imageView, ImageView iconView, TextView titleView, TextView subtitleView, View dividerView, ConstraintLayout contentLayout, ConstraintLayout footerLayout, Button actionButton, ConstraintLayout headerLayout, View separatorView, View shadowView) {
      this.rootLayout = rootLayout;
      this.imageView = imageView;
      this.iconView = iconView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.dividerView = dividerView;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.actionButton = actionButton;
      this.headerLayout = headerLayout;
      this.separatorView = separatorView;
      this.shadowView = shadowView;
   }

   // Routes an operation selector to the instance member it stands for.
   private Object dispatch(int selector, Object... args) {
      ConstraintLayout result;
      switch(selector % (0x866613cd ^ SlotStore.value())) {
      case 1:
         result = this.rootLayout;
         break;
      case 5160:
         result = this.getRootLayout();
         break;
      default:
         result = null;
      }

      return result;
   }

   // Routes an operation selector to the static member it stands for.
   public static Object dispatchStatic(int selector, Object... args) {
      ItemBinding binding;
      switch(selector % (0x866613cd ^ SlotStore.value())) {
      case 3: {
         View view = (View)args[0];
         int id = R.id.imageView;
         ImageView imageView = (ImageView)ViewFinder.findChildViewById(view, id);
         if(imageView != null) {
            id = R.id.iconView;
            ImageView iconView = (ImageView)ViewFinder.findChildViewById(view, id);
            if(iconView != null) {
               id = R.id.subtitleView;
               TextView titleView = (TextView)ViewFinder.findChildViewById(view, id);
               if(titleView != null) {
                  id = R.id.textView;
                  TextView subtitleView = (TextView)ViewFinder.findChildViewById(view, id);
                  if(subtitleView != null) {
                     id = R.id.dividerView;
                     View dividerView = ViewFinder.findChildViewById(view, id);
                     if(dividerView != null) {
                        id = R.id.layout;
                        ConstraintLayout contentLayout = (ConstraintLayout)ViewFinder.findChildViewById(view, id);
                        if(contentLayout != null) {
                           ConstraintLayout footerLayout = (ConstraintLayout)ViewFinder.findChildViewById(view, R.id.layout2);
                           id = R.id.button;
                           Button actionButton = (Button)ViewFinder.findChildViewById(view, id);
                           if(actionButton != null) {
                              ConstraintLayout headerLayout = (ConstraintLayout)ViewFinder.findChildViewById(view, R.id.layout3);
                              id = R.id.view;
                              View separatorView = ViewFinder.findChildViewById(view, id);
                              if(separatorView != null) {
                                 id = R.id.view2;
                                 View shadowView = ViewFinder.findChildViewById(view, id);
                                 if(shadowView != null) {
                                    binding = new ItemBinding((ConstraintLayout)view, imageView, iconView, titleView, subtitleView, dividerView, contentLayout, footerLayout, actionButton, headerLayout, separatorView, shadowView);
                                    break;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         // A required child view is missing.
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException(CryptoUtils.decode("", (short)(SlotStore.value() ^ 0x5722)).concat(resourceName));
      }
      case 4:
         binding = inflate((LayoutInflater)args[0], (ViewGroup)null, false);
         break;
      case 5: {
         LayoutInflater inflater = (LayoutInflater)args[0];
         ViewGroup parent = (ViewGroup)args[1];
         boolean attachToParent = ((Boolean)args[2]).booleanValue();
         View root = inflater.inflate(R.layout.item, parent, false);
         if(attachToParent) {
            parent.addView(root);
         }

         binding = bind(root);
         break;
      }
      default:
         binding = null;
      }

      return binding;
   }

   public static ItemBinding bind(View view) {
      return (ItemBinding)dispatchStatic(445084, view);
   }

   public static ItemBinding inflate(LayoutInflater inflater) {
      return (ItemBinding)dispatchStatic(385298, inflater);
   }

   public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return (ItemBinding)dispatchStatic(372013, inflater, parent, Boolean.valueOf(attachToParent));
   }

   public Object invoke(int selector, Object... args) {
      return this.dispatch(selector, args);
   }

   public ConstraintLayout getRootLayout() {
      return (ConstraintLayout)this.dispatch(531441);
   }

   @Override
   public View getRoot() {
      return (View)this.dispatch(64947);
   }
}
