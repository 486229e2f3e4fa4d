package poster.touch;

/**
 *  @description Interface for listening for index/name selection changes
 */
public interface IndexNameListener {
    /**
     * Called when an index and name are selected
     * @param callbackId Identifier for the callback
     * @param indexOrValue Index or value associated with the selection
     */
    void onIndexNameSet(int callbackId, String indexOrValue);
}
