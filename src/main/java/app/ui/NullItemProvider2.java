/*
 * Reports no attributes: hasAttr is false for every key and getAttrValue returns null.
 */
package app.ui;

public class NullItemProvider2 implements AttrSource {
    @Override
    public boolean hasAttr(int key) {
        return false;
    }

    @Override
    public StringDecoder2 getAttrValue(int key) {
        return null;
    }
}
