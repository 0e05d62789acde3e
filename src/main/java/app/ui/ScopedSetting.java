/*
 * Builds settings whose holder wraps the Registry3 entry under RegistryKeys.DEFAULT_KEY, looked up
 * at construction. The two-argument form also stores dataType as the label and then builds the
 * value through createValue.
 */
package app.ui;

public class ScopedSetting extends ScalableSetting {
    public ScopedSetting(String key) {
        super(key);
        this.holder = new LabelHolder3(Registry3.map.get(RegistryKeys.DEFAULT_KEY));
    }

    public ScopedSetting(String key, String dataType) {
        super(key);
        this.label = dataType;
        this.holder = new LabelHolder3(Registry3.map.get(RegistryKeys.DEFAULT_KEY));
        // Runs last, after label and holder are assigned.
        this.value = createValue();
    }
}
