package poster.touch;

/**
 * An image of PixabayResultAdapter was picked; url is its web-sized image.
 */
public interface PixabayClickListener {
    void onImageSelected(String url);
}
