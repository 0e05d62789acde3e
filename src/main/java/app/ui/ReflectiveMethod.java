/*
 * Base for reflective callables with no receiver: the four-argument constructor passes
 * ReceiverKind.NO_RECEIVER to CallableBase. Every public accessor funnels into one private switch,
 * which answers some codes itself, forwards others to the object from getReflected(), and hands
 * each unmatched code to the superclass dispatch. Subclasses supply invokeInternal and
 * setInternal.
 */
package app.ui;

public abstract class ReflectiveMethod extends CallableBase implements ReflectiveProperty3 {
   public ReflectiveMethod() {
   }

   public ReflectiveMethod(Class owner, String name, String signature, int flags) {
      super(ReceiverKind.NO_RECEIVER, owner, name, signature, flags);
   }

   private Object dispatchCase(int code, Object... args) {
      // The code is reduced modulo a divisor derived from SlotStore.key(), and the reduced value,
      // not the original code, is passed to super.dispatch for unmatched cases.
      int reduced = code % (0x866613cd ^ SlotStore.key());
      Object result;
      switch(reduced) {
      case 3:
         result = CallableHelper.describe(this);
         break;
      case 871:
         result = this.getCallable();
         break;
      case 1226:
         // invoke passes code 439664, so it reaches invokeInternal only when that code reduces to
         // 1226 under the current key.
         result = this.invokeInternal(args[0], args[1]);
         break;
      case 4768:
         // These cases cast getReflected() to ReflectiveProperty3 and delegate to it; a reflected
         // object of another type throws ClassCastException.
         result = ((ReflectiveProperty3)this.getReflected()).getInfo();
         break;
      case 5146:
         Object first = args[0];
         Object second = args[1];
         result = ((ReflectiveProperty3)this.getReflected()).apply(first, second);
         break;
      case 5291:
         result = ((ReflectiveProperty3)this.getReflected()).getCallable();
         break;
      case 6086:
         result = this.getInfo();
         break;
      default:
         return super.dispatch(reduced, args);
      }

      return result;
   }

   @Override
   public ReflectedObject computeReflected() {
      // No arguments are passed, so whichever case this code reduces to must not read args.
      return (ReflectedObject)this.dispatchCase(172721);
   }

   @Override
   public ReflectFunction getGetter() {
      return (ReflectFunction)this.dispatchCase(273234);
   }

   @Override
   public Object invoke(Object first, Object second) {
      return this.dispatchCase(439664, first, second);
   }

   @Override
   public CallableInfo getInfo() {
      return (CallableInfo)this.dispatchCase(589352);
   }

   @Override
   public Object apply(Object first, Object second) {
      return this.dispatchCase(290795, first, second);
   }

   @Override
   public ReflectCallable getCallable() {
      return (ReflectCallable)this.dispatchCase(496873);
   }

   @Override
   public abstract Object invokeInternal(Object first, Object second);

   @Override
   public Object dispatch(int code, Object... args) {
      return this.dispatchCase(code, args);
   }

   @Override
   public ReflectedFunction getFunction() {
      return (ReflectedFunction)this.dispatchCase(378094);
   }

   @Override
   public abstract void setInternal(Object first, Object second, Object value);
}
