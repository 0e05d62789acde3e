package app.ui;

import java.util.function.BiConsumer;

import kotlin.jvm.functions.Function2;

/** A future's completion handed to a two-argument function (the value, or null, and the failure, or null). */
public final class BiConsumerDispatcher implements BiConsumer<Object, Object> {
    public final Function2<Object, Object, ?> consumer;
    public final int kind;

    public BiConsumerDispatcher(Function2<Object, Object, ?> consumer, int kind) {
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public void accept(Object value, Object error) {
        consumer.invoke(value, error);
    }
}
