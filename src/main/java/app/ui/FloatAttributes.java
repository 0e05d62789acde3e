/*
 * Interface for reading and writing named float attributes and listing their names.
 */
package app.ui;

public interface FloatAttributes {
    void set(String name, float value);

    float get(String name);

    String[] getListOfAttributes();
}
