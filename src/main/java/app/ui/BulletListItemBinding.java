/*
 * Binds a bullet-list row: its root LinearLayout and one BulletListItem child. The row can come
 * from an existing view or from inflating the layout resource. Static bind and both inflate
 * overloads, like the instance accessors, pass a fixed opcode to a dispatcher, which reduces it
 * against a key and switches on the remainder. Inflating ends in bind, so both routes share the
 * same child lookup and fail the same way when the child is missing.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weltatro.bus.activities.widgets.BulletListItem;

public final class BulletListItemBinding implements BindingRoot {
   public final LinearLayout rootLayout;
   public final BulletListItem bulletListItem;

   public BulletListItemBinding(LinearLayout rootLayout, BulletListItem bulletListItem) {
      this.rootLayout = rootLayout;
      this.bulletListItem = bulletListItem;
   }

   public static BulletListItemBinding bind(View view) {
      return (BulletListItemBinding)dispatchStatic(172721, view);
   }

   // The opcode is reduced modulo a runtime key before selecting the operation.
   public static Object dispatchStatic(int opcode, Object... params) {
      int weaveOp = opcode % (0x866613cd ^ SlotStore.key());
      Object result;
      switch (weaveOp) {
         case 3:
            View view = (View)params[0];
            int id = ResourceIds33.bulletListItemId;
            BulletListItem item = (BulletListItem)ViewFinder.findViewById(view, id);
            // If the child is missing, binding stops with a NullPointerException whose message
            // ends with the resource name of the id that was looked up.
            if (item == null) {
               String resourceName = view.getResources().getResourceName(id);
               int seed;
               int seed2;
               throw new NullPointerException(CacheUtils.decodeWithOffset("", (short)(((seed = SlotStore.key()) | 0x7ff) & (~seed | ~2047)), (short)(((seed2 = SlotStore.key()) | 0x6987) & (~seed2 | ~27015))).concat(resourceName));
            }
            // The cast requires the passed view itself to be a LinearLayout; any other root type
            // throws ClassCastException.
            result = new BulletListItemBinding((LinearLayout)view, item);
            break;
         case 4:
            LayoutInflater inflater = (LayoutInflater)params[0];
            // The one-argument form inflates with no parent and without attaching.
            result = inflate(inflater, (ViewGroup)null, false);
            break;
         case 5:
            LayoutInflater layoutInflater = (LayoutInflater)params[0];
            ViewGroup parent = (ViewGroup)params[1];
            boolean attachToParent = (Boolean)params[2];
            // The view is inflated with attach set to false and added afterwards. This way a
            // non-null parent still supplies layout params, but the view joins the parent only
            // when asked. A null parent with attach true would fail at addView.
            View inflatedView = layoutInflater.inflate(LayoutIds9.bulletListItemLayout, parent, false);
            if (attachToParent) {
               parent.addView(inflatedView);
            }

            result = bind(inflatedView);
            break;
         default:
            // Unknown remainders yield null, which the typed wrappers return as a null binding.
            result = null;
      }
      return result;
   }

   public static BulletListItemBinding inflate(LayoutInflater inflater) {
      return (BulletListItemBinding)dispatchStatic(159436, inflater);
   }

   public static BulletListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return (BulletListItemBinding)dispatchStatic(46506, inflater, parent, attachToParent);
   }

   private Object dispatch(int opcode, Object... params) {
      Object result = null;
      int weaveOp = opcode % (0x866613cd ^ SlotStore.key());
      switch (weaveOp) {
         // Both cases give the root layout: case 1 reads the field directly, and case 5160 calls
         // getRootLayout, which dispatches again with its own opcode.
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

   public LinearLayout getRootLayout() {
      return (LinearLayout)dispatch(418510);
   }

   @Override
   public View getRoot() {
      return (View)dispatch(377168);
   }

   public Object invoke(int weaveOp, Object... params) {
      return this.dispatch(weaveOp, params);
   }
}
