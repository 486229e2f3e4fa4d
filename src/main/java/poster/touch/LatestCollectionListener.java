package poster.touch;

/**
 * A thumbnail of LatestCollectionAdapter was tapped, at this position of its lists.
 */
public interface LatestCollectionListener {
    void latestCollectionClick(int position);
}
