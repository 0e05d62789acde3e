/*
 * Single-method transformation of one object into another, whose result callers are expected to
 * use.
 */
package app.ui;

import androidx.datastore.preferences.protobuf.CheckReturnValue;

@CheckReturnValue
public interface Transformer3 {

    Object transform(Object arg0);
}
