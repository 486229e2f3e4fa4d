package poster.touch;

import android.net.Uri;

import java.util.List;

/**
 *  @description Interface for listening for image selection
 */
public interface ImageListener {
    /**
     * Called when an image is picked
     * @param uri URI of the selected image
     */
    void onImagePicked(Uri uri);

    /**
     * Called when an item is selected from a list
     * @param callbackId Identifier for the callback
     * @param value Value associated with the selected item
     */
    void onItemPicked(int callbackId, String value);

    /**
     * Called when a list of resources is loaded
     * @param resources List of resources loaded
     */
    void onListLoaded(List<?> resources);
}
