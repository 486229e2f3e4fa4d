package poster.touch;

/**
 * A tagged item of a list was tapped.
 */
public interface ViewListener {
    void rvClick(String tag);
}
