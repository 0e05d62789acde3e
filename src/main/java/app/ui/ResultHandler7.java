/*
 * Abstract callback that receives one LinkedEntry of K and V.
 */
package app.ui;

public abstract class ResultHandler7<K, V> {
    public abstract void handle(LinkedEntry<K, V> linkedEntry);
}
