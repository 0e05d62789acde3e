/*
 * Builder seeded with ProtoMessage2's default instance; the token constructor ignores its token
 * and delegates to the no-argument constructor.
 */
package app.ui;

/**
 * A builder for {@link ProtoMessage2}
 */
public final class DefaultConfig extends AbstractBuilder<ProtoMessage2, DefaultConfig> implements ConfigContract {

    public DefaultConfig(BuilderToken token) {
        this();
    }

    public DefaultConfig() {
        super(ProtoMessage2.getDefaultInstance());
    }
}
