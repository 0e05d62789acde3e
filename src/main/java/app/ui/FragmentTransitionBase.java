/*
 * Holds a Queues, DialogSpec and DisplayInfo behind abstract accessors. The configure helpers copy
 * the current value into a builder, let the caller change it, and store the rebuilt value through
 * the abstract setter before returning this.
 */
package app.ui;

public abstract class FragmentTransitionBase {

    public abstract Queues getQueues();

    public abstract DialogSpec getSpec();

    public abstract DisplayInfo getDisplayInfo();

    public abstract FragmentTransitionBase setFlags(int flags);

    public abstract FragmentTransitionBase setSpec(DialogSpec spec);

    public FragmentTransitionBase configure(Callback2<ConfigBuilder> mutator) {
        ConfigBuilder builder = getSpec().toBuilder();
        mutator.accept(builder);
        setSpec(builder.build());
        return this;
    }

    public FragmentTransitionBase configureDisplay(Callback2<Dispatcher4> mutator) {
        Dispatcher4 builder = getDisplayInfo().toBuilder();
        mutator.accept(builder);
        setDisplayInfo(builder.build());
        return this;
    }

    public abstract FragmentTransitionBase setDisplayInfo(DisplayInfo displayInfo);
}
