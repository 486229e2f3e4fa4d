package poster.touch;

public interface TextListener {
    /**
     * Called with the new text after an edit.
     */
    void onTextChanged(String text);
}
