/*
 * Implements ItemProvider2 by passing the given int to Option2.fromValue and returning its result.
 */
package app.ui;

public class ParcelableArrayCreator
        implements ItemProvider2<Option2>
//  按整数值取得对应的 Option2
{
    @Override
    public Option2 createArray(
            final int offset)
    {
        return Option2.fromValue(
                offset
        );
    }

};
