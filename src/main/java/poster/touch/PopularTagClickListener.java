package poster.touch;

/**
 * A tag chip of PopularTagAdapter was tapped.
 */
public interface PopularTagClickListener {
    void rvClick(String tag);
}
