package poster.touch;

/**
 *  @description Interface for listening for name-value pair selection changes
 */
public interface PairListener {
    /**
     * Called when a name-value pair is chosen.
     * @param name The name associated with the pair.
     * @param value The value associated with the pair.
     */
    void onPairChosen(String name, String value);
}
