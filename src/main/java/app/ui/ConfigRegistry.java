/*
 * Map-like registry of ValueMessage entries keyed by string that also reports readiness and a
 * ProtoMessage result, redeclaring the methods it inherits from ResultHolder5.
 */
package app.ui;

import java.util.Map;

public interface ConfigRegistry extends ResultHolder5 {
  @Override
  boolean isReady();

  @Override
  ProtoMessage getResult();

  boolean containsKey(String key);

  ValueMessage getValue(String key);

  Map<String, ValueMessage> getAll();

  ValueMessage put(String key, ValueMessage value);

  @Deprecated
  Map<String, ValueMessage> getAllLegacy();

  int size();
}
