/*
 * Callback that receives a single int through onIndex.
 */
package app.ui;

public interface IndexCallback
{
    public void onIndex(int value);
}
