/*
 * Base for a property reference whose value comes from the abstract get(), which invoke() also
 * returns. ReflectionLookup.propertyOf(this) supplies the reflected form. getReflectedObject and
 * getTypedGetter forward to whatever getReflected() yields, cast to PropertyAccessor4, and
 * getGetter returns that typed getter.
 */
package app.ui;

@SuppressWarnings("unused")
public abstract class AbstractPropertyAccessor extends PropertyReferenceBase implements PropertyAccessor4 {
  public AbstractPropertyAccessor() {
    super();
  }

  public AbstractPropertyAccessor(Object receiver) {
    super(receiver);
  }

  public AbstractPropertyAccessor(Object receiver, Class owner, String name, String signature, int flags) {
    super(receiver, owner, name, signature, flags);
  }

  @Override
  public abstract Object get();

  @Override
  public ReflectFunction getGetter() {
    return getTypedGetter();
  }

  @Override
  public ReflectiveCallable2 computeReflected() {
    return ReflectionLookup.propertyOf(this);
  }

  @Override
  public Object invoke() {
    return get();
  }

  @Override
  public Object getReflectedObject() {
    return ((PropertyAccessor4) getReflected()).getReflectedObject();
  }

  @Override
  public PropertyGetter getTypedGetter() {
    return ((PropertyAccessor4) getReflected()).getTypedGetter();
  }
}
