/*
 * Fluent builder around a config created by ConfigHelper.create(). Each mutator first calls
 * checkMutable, changes config through a static ConfigHelper method, and returns this for
 * chaining; the getters read config directly.
 */
package app.ui;

public final class ConfigBuilder4 extends AbstractBuilder<ConfigHelper, ConfigBuilder4>
        implements MenuExtension2 {

    public ConfigBuilder4() {
        super(ConfigHelper.create());
    }

    /**
     * The marker argument is ignored; construction is the same as the no-argument form.
     */
    public ConfigBuilder4(BuilderMarker marker) {
        this();
    }

    public ConfigBuilder4 setName(String value) {
        checkMutable();
        ConfigHelper.setName(config, value);
        return this;
    }

    @Override
    public String getName() {
        return config.getName();
    }

    public ConfigBuilder4 setKey(KeyData value) {
        checkMutable();
        ConfigHelper.setKey(config, value);
        return this;
    }

    @Override
    public KeyData getKey() {
        return config.getKey();
    }

    public ConfigBuilder4 setItemHolder(ItemHolder value) {
        checkMutable();
        ConfigHelper.setItem(config, value);
        return this;
    }

    /**
     * Calls build() on the list builder now and stores its result through the same
     * ConfigHelper.setItem used by setItemHolder.
     */
    public ConfigBuilder4 setItemList(ItemListBuilder builder) {
        checkMutable();
        ConfigHelper.setItem(config, builder.build());
        return this;
    }

    /**
     * Goes through ConfigHelper.addItem rather than setItem.
     */
    public ConfigBuilder4 addItem(ItemHolder value) {
        checkMutable();
        ConfigHelper.addItem(config, value);
        return this;
    }

    @Override
    public ItemHolder getItemHolder() {
        return config.getItemHolder();
    }

    @Override
    public boolean isVisible() {
        return config.isVisible();
    }

    @Override
    public boolean isLocked() {
        return config.isLocked();
    }

    public ConfigBuilder4 clear() {
        checkMutable();
        ConfigHelper.clear(config);
        return this;
    }

    public ConfigBuilder4 reset() {
        checkMutable();
        ConfigHelper.reset(config);
        return this;
    }

}
