package poster.touch;

/**
 * A search result category was picked; name is its search word.
 */
public interface CategoryListener {
    void openCategory(String name);
}
