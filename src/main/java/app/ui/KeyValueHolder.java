/*
 * Holds one key and value together with a map of headers, all public and mutable, with plain
 * getters.
 */
package app.ui;

import java.util.HashMap;

public class KeyValueHolder {

    public String key;
    public String value;
    public HashMap<String, String> headers;

    public KeyValueHolder(String key, String value,HashMap<String,String> headers) {
        this.key = key;
        this.value = value;
        // Only the reference is stored, so getHeaders returns this same map, and later edits to it
        // through either side are visible to both.
        this.headers = headers;
    }



    public HashMap<String,String> getHeaders() {
        return this.headers;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
