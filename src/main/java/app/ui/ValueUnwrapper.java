/*
 * Casts its input to GeneratedMessage and returns its payload; input of any other type fails with
 * ClassCastException.
 */
package app.ui;

import androidx.datastore.preferences.protobuf.CheckReturnValue;

@CheckReturnValue
public final class ValueUnwrapper implements Transformer3 {
    @Override
    public Object transform(Object obj) {
        return ((GeneratedMessage) obj).getPayload();
    }
}
