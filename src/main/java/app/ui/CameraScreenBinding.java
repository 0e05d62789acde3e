/*
 * Binds a camera screen layout: starting from a root ConstraintLayout, it looks up child views by
 * resource id and keeps them in final fields. The bind, inflate and root accessors forward fixed
 * selectors to dispatch or dispatchPrivate. Those methods reduce the selector modulo a key from
 * Seeds.nextSeed(), and the remainder picks the branch. The binding branch treats some views as
 * required and throws a NullPointerException naming the missing resource when one is absent. The
 * inflating branch inflates the layout, optionally attaches it to the parent, and returns bind on
 * the result.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.weltatro.bus.activities.widgets.CameraViewfinder;

public final class CameraScreenBinding implements ViewBinding {
   /**
    * The root view itself, cast in dispatch; dispatchPrivate returns it for remainder 1.
    */
   public final ConstraintLayout rootLayout;

   public final View secondaryView;

   public final ImageView overlayView;

   public final ConstraintLayout topPanel;

   public final ImageView leftIcon;

   public final ImageView rightIcon;

   /**
    * May be null, because dispatch looks it up without a check. The same holds for topGuideline,
    * bottomPanel and the left, right, bottom and center guidelines.
    */
   public final Button controlsPanel;

   public final Button cancelButton;

   public final Guideline topGuideline;

   public final TextView captionText;

   public final SurfaceView previewView;

   public final ConstraintLayout bottomPanel;

   public final Button shutterButton;

   public final CameraViewfinder viewfinder;

   public final ImageView previewImage;

   public final Guideline leftGuideline;

   public final Guideline rightGuideline;

   public final Guideline bottomGuideline;

   public final Guideline centerGuideline;

   /**
    * Stores each view as given, with no checks of its own; the null checks on required views
    * happen in dispatch before this constructor is called.
    */
   public CameraScreenBinding(ConstraintLayout rootLayout, View secondaryView, ImageView overlayView, ConstraintLayout topPanel, ImageView leftIcon, ImageView rightIcon, Button controlsPanel, Button cancelButton, Guideline topGuideline, TextView captionText, SurfaceView previewView, ConstraintLayout bottomPanel, Button shutterButton, CameraViewfinder viewfinder, Guideline leftGuideline, Guideline rightGuideline, Guideline bottomGuideline, Guideline centerGuideline, ImageView previewImage) {
      super();
      this.rootLayout = rootLayout;
      this.secondaryView = secondaryView;
      this.overlayView = overlayView;
      this.topPanel = topPanel;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.controlsPanel = controlsPanel;
      this.cancelButton = cancelButton;
      this.topGuideline = topGuideline;
      this.captionText = captionText;
      this.previewView = previewView;
      this.bottomPanel = bottomPanel;
      this.shutterButton = shutterButton;
      this.viewfinder = viewfinder;
      this.leftGuideline = leftGuideline;
      this.rightGuideline = rightGuideline;
      this.bottomGuideline = bottomGuideline;
      this.centerGuideline = centerGuideline;
      this.previewImage = previewImage;
   }

   public static CameraScreenBinding bind(View view) {
      return (CameraScreenBinding)dispatch(205936, view);
   }

   public static CameraScreenBinding inflate(LayoutInflater inflater) {
      return (CameraScreenBinding)dispatch(139507, inflater);
   }

   public static CameraScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return (CameraScreenBinding)dispatch(531445, inflater, parent, attachToParent);
   }

   // The selector is reduced by a runtime key to pick the branch.
   private Object dispatchPrivate(int selector, Object... args) {
      ConstraintLayout result;
      // Remainder 1 returns rootLayout, 5160 defers to getRoot, and any other remainder returns
      // null.
      switch (selector % (0x866613cd ^ Seeds.nextSeed())) {
         case 1:
            result = this.rootLayout;
            break;
         case 5160:
            result = this.getRoot();
            break;
         default:
            return null;
      }

      return result;
   }

   // The selector is reduced by a runtime key to pick the branch.
   public static Object dispatch(int selector, Object... args) {
      // Remainders 3, 4 and 5 bind a view, inflate without a parent, and inflate into a parent.
      // Any other remainder gives null.
      switch (selector % (0x866613cd ^ Seeds.nextSeed())) {
         case 3:
            View rootView = (View) args[0];
            // id is reassigned only before required lookups. When the nested chain falls through,
            // it still holds the id of the first required view that came back null, and the error
            // message names that view.
            int id = ResourceIds33.overlayViewId;
            View secondaryView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryView != null) {
               id = ResourceIds33.shutterViewId;
               ImageView overlayView = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if (overlayView != null) {
                  id = ResourceIds33.topPanelId;
                  ConstraintLayout topPanel = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                  if (topPanel != null) {
                     id = ResourceIds33.leftIconId;
                     ImageView leftIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                     if (leftIcon != null) {
                        id = ResourceIds33.rightIconId;
                        ImageView rightIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (rightIcon != null) {
                           // Optional lookups use optionalId so that id keeps pointing at the last
                           // required view. A null result here does not stop the chain.
                           int optionalId = ResourceIds33.controlsPanelId;
                           Button controlsPanel = (Button)ViewBindings.findChildViewById(rootView, optionalId);
                           id = ResourceIds33.cancelButtonId;
                           Button cancelButton = (Button)ViewBindings.findChildViewById(rootView, id);
                           if (cancelButton != null) {
                              optionalId = ResourceIds33.topGuidelineId;
                              Guideline topGuideline = (Guideline)ViewBindings.findChildViewById(rootView, optionalId);
                              id = ResourceIds33.captionTextId;
                              TextView captionText = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (captionText != null) {
                                 id = ResourceIds33.previewViewId;
                                 SurfaceView previewView = (SurfaceView)ViewBindings.findChildViewById(rootView, id);
                                 if (previewView != null) {
                                    optionalId = ResourceIds33.bottomPanelId;
                                    ConstraintLayout bottomPanel = (ConstraintLayout)ViewBindings.findChildViewById(rootView, optionalId);
                                    id = ResourceIds33.shutterButtonId;
                                    Button shutterButton = (Button)ViewBindings.findChildViewById(rootView, id);
                                    if (shutterButton != null) {
                                       id = ResourceIds33.viewfinderId;
                                       CameraViewfinder viewfinder = (CameraViewfinder)ViewBindings.findChildViewById(rootView, id);
                                       if (viewfinder != null) {
                                          // previewImage is required, but its null check waits
                                          // until after the guideline lookups, at the return
                                          // below.
                                          id = ResourceIds33.previewImageId;
                                          ImageView previewImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                          optionalId = ResourceIds33.leftGuidelineId;
                                          Guideline leftGuideline = (Guideline)ViewBindings.findChildViewById(rootView, optionalId);
                                          optionalId = ResourceIds33.rightGuidelineId;
                                          Guideline rightGuideline = (Guideline)ViewBindings.findChildViewById(rootView, optionalId);
                                          optionalId = ResourceIds33.bottomGuidelineId;
                                          Guideline bottomGuideline = (Guideline)ViewBindings.findChildViewById(rootView, optionalId);
                                          optionalId = ResourceIds33.centerGuidelineId;
                                          Guideline centerGuideline = (Guideline)ViewBindings.findChildViewById(rootView, optionalId);
                                          // Throws ClassCastException if the root passed to bind
                                          // is not a ConstraintLayout.
                                          ConstraintLayout rootLayout = (ConstraintLayout)rootView;
                                          if (previewImage != null) return new CameraScreenBinding(rootLayout, secondaryView, overlayView, topPanel, leftIcon, rightIcon, controlsPanel, cancelButton, topGuideline, captionText, previewView, bottomPanel, shutterButton, viewfinder, leftGuideline, rightGuideline, bottomGuideline, centerGuideline, previewImage);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            // Reached only when a required view was null. getResourceName turns the failing id
            // into its resource name for the exception message.
            String resourceName = rootView.getResources().getResourceName(id);
            int seed = SeedGenerator.nextSeed();
            // Folds the seed into a 16-bit key that, together with StringCrypt.keys, transforms
            // the message prefix.
            short key = (short)(~-13360 & seed | ~seed & ~0x342f);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;

            // Each code point goes through its CharDecoder, is offset by a key-derived value, and
            // is re-encoded at position length.
            while(cursor.hasNext()) {
               int codePoint = cursor.nextCodePoint();
               CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
               int decoded = decoder.decode(codePoint);
               short mask = StringCrypt.keys[length % StringCrypt.keys.length];
               int doubledKey = key + key;
               // (a & b) + (a | b) equals a + b, so offset is doubledKey + length; for example,
               // doubledKey 6 and length 3 give 2 + 7 = 9. In the same way, the next line is mask
               // XOR offset, and the stored value is mixed plus decoded.
               int offset = (doubledKey & length) + (doubledKey | length);
               int mixed = ~offset & mask | ~mask & offset;
               codePoints[length] = decoder.encode((mixed & decoded) + (mixed | decoded));

               // Adds one to length using carries only.
               int carry = 1;
               // Example with length 3: sum 2 and carry 2, then sum 0 and carry 4, then sum 4 and
               // carry 0, so length ends at 4.
               while (carry != 0) {
                  int sum = length ^ carry;
                  carry = (length & carry) << 1;
                  length = sum;
               }
            }

            // The transformed prefix, cut to the number of code points written, is followed by the
            // missing view's resource name.
            String message = (new String(codePoints, 0, length)).concat(resourceName);
            throw new NullPointerException(message);
         case 4:
            // Delegates with no parent and attachToParent false, so nothing is added to any view.
            return inflate((LayoutInflater)args[0], null, false);
         case 5:
            LayoutInflater inflater = (LayoutInflater)args[0];
            ViewGroup parent = (ViewGroup)args[1];
            boolean attachToParent = (Boolean)args[2];
            int layoutId = LayoutIds9.cameraScreenLayoutId;
            // Inflating with attach false returns the inflated root itself, which bind needs;
            // attaching happens by hand, and a null parent with attachToParent true throws
            // NullPointerException at addView.
            View inflated = inflater.inflate(layoutId, parent, false);
            if (attachToParent) {
               parent.addView(inflated);
            }

            return bind(inflated);
         default:
            return null;
      }
   }

   /**
    * getRoot and getRootView pass different selectors, so which field comes back depends on the
    * remainder that dispatchPrivate computes.
    */
   public ConstraintLayout getRoot() {
      return (ConstraintLayout)this.dispatchPrivate(438439);
   }

   @Override
   public View getRootView() {
      return (View)this.dispatchPrivate(151306);
   }

   public Object invoke(int selector, Object... args) {
      return this.dispatchPrivate(selector, args);
   }
}
