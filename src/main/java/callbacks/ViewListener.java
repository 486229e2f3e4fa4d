package callbacks;

/**
 * Told when a shown view (an ad) has completed.
 */
public interface ViewListener {
    void onComplete();
}
