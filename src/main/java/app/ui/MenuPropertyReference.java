/*
 * Builds a property reference with no receiver that reads its value by calling the inherited
 * getter. Three constructors either derive the host class and member flags from an inspected
 * member or take them directly.
 */
package app.ui;

public class MenuPropertyReference extends AbstractReflectedProperty2 {

	public MenuPropertyReference(Inspectable member, String propertyName, String returnTypeCode) {
		// The member must also be a ClassHolder, or the cast throws; the flag is 0 for a
		// ReflectedClass and 1 for anything else.
		super(ReceiverKind.NO_RECEIVER,
				((ClassHolder)member).getHostClass(), propertyName,
				returnTypeCode
				, member instanceof ReflectedClass ? 0 : 1);
	}
	
	public MenuPropertyReference(Class<?> hostClass, String propertyName,
			String _return, int memberFlags) {
		super(ReceiverKind.NO_RECEIVER, hostClass, propertyName, _return, memberFlags);
	}

	public MenuPropertyReference(Object owner, Class<?> hostClass, String propertyName, String _return, int memberFlags) {
		super(owner, hostClass, propertyName, _return, memberFlags);
	}

	@Override
	public Object get(Object receiver) {
		// The receiver is wrapped as the single call argument, so the getter sees exactly one
		// parameter.
		return (Object) getGetter().call(new Object[] {receiver});
	}
}
