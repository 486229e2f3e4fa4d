/*
 * Callback that receives a new integer index through onIndexChanged.
 */
package poster.touch;

public interface IndexListener {
    void onIndexChanged(int index);
}
