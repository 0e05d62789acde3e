/*
 * Contract for a source that offers camera control, RequestParams lookups by key, the set of keys
 * and a raw value.
 */
package app.ui;

import java.util.Set;

public interface DataSource2 {
    CameraControl2 control();

    RequestParams lookup(String str) throws ReasonedException;

    Set<String> keys();

    Object readValue();
}
