/*
 * Looks up a B either from a service class or from an interface name.
 */
package app.ui;

public interface Resolver2<T, B> {

  B resolve(Class<T> serviceClass);

  B resolveByName(String interfaceName);
}
