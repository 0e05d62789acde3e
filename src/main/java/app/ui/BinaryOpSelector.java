/*
 * Combines two float ranges with one of two operations chosen by the fixed kind: 0 uses BinaryOp,
 * any other value uses UnaryOp.
 */
package app.ui;

public final class BinaryOpSelector implements PairCombiner2 {
    public final int kind;
    public BinaryOpSelector(int kind){
        this.kind = kind;
    }

    @Override
    public final ValueSource9 combine(FloatRange2 left, FloatRange2 right){
        switch (kind){
            case 0: return BinaryOp.apply(left,right);
            default: return UnaryOp.apply(left,right);
        }
    }
}
