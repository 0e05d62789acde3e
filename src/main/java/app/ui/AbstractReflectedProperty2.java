/*
 * Abstract reflected property whose public accessors each send a fixed opcode through one private
 * dispatcher. dispatchLocal reduces the opcode modulo a value mixed from SlotStore.key() and maps
 * five recognised remainders to slots. Every other remainder goes, with its arguments, to the
 * superclass dispatch. The slots resolve the property through PropertyHelper, ask the object from
 * getReflected_2 for a delegate or getter, call this class's getGetter, or call the subclass's
 * get.
 */
package app.ui;

public abstract class AbstractReflectedProperty2 extends AbstractReflected implements ReflectedAccess {
   public AbstractReflectedProperty2(Object object) {
      super(object);
   }

   public AbstractReflectedProperty2(Object object, Class type, String group, String name, int id) {
      super(object, type, group, name, id);
   }

   @Override
   public ReflectedType computeReflected() {
      return (ReflectedType)this.dispatchLocal(305581);
   }

   private Object dispatchLocal(int opcode, Object... p) {
      // The remainder, not the raw opcode, selects the slot, so which slot an opcode reaches
      // depends on the key SlotStore returns.
      opcode %= 0x866613cd ^ SlotStore.key();
      Object result = null;
      byte slot = -1;
      switch(opcode) {
      case 3:
         slot = 0;
         break;
      case 817:
         slot = 1;
         break;
      case 871:
         slot = 2;
         break;
      case 872:
         slot = 3;
         break;
      case 1225:
         slot = 4;
         break;
      default:
         return super.dispatch(opcode, p);
      }

      // Slots 1 and 4 read their single argument from p[0]; reaching them with an empty argument
      // array throws ArrayIndexOutOfBoundsException.
      switch(slot) {
      case 0:
         result = PropertyHelper.resolve(this);
         break;
      case 1:
         Object instance = p[0];
         result = ((ReflectedAccess)this.getReflected_2()).getDelegate(instance);
         break;
      case 2:
         result = this.getGetter();
         break;
      case 3:
         result = ((ReflectedAccess)this.getReflected_2()).getGetter();
         break;
      case 4:
         result = this.get(p[0]);
      }

      return result;
   }

   @Override
   public abstract Object get(Object target);

   @Override
   public Object getDelegate(Object target) {
      return this.dispatchLocal(419326, target);
   }

   @Override
   public Getter getGetter_2() {
      return (Getter)this.dispatchLocal(426023);
   }

   @Override
   public PropertyHandle getGetter() {
      return (PropertyHandle)this.dispatchLocal(386166);
   }

   @Override
   public Object invoke(Object target) {
      return this.dispatchLocal(479521, target);
   }

   public AbstractReflectedProperty2() {
   }

   @Override
   public Object dispatch(int opcode, Object... p) {
      // The public override uses the same table, so opcodes sent from outside take the same path
      // as this class's own accessors.
      return this.dispatchLocal(opcode, p);
   }
}
