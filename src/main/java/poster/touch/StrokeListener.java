package poster.touch;

/**
 * Told about the strokes of the drawing tool.
 */
public interface StrokeListener {
}
