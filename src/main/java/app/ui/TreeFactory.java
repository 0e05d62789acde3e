package app.ui;

/**
 * Contract for creating an AdapterWrapper for a position and building a RangeCodec from one.
 */
public interface TreeFactory {
    AdapterWrapper createAdapter(int whichPosition1);

    RangeCodec buildRange(AdapterWrapper pair);

}
