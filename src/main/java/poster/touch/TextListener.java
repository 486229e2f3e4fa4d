package poster.touch;

public interface TextListener {
    /**
     * Called with the new text after an edit.
     */
    void onTextChanged(String text);

    /**
     * Called with the path of a downloaded sticker file to put on the poster.
     */
    void openFile(String path);
}
