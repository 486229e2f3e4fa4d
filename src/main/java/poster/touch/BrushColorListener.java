package poster.touch;

/**
 * The screen that owns a BrushColorAdapter (the draw screen); the adapter's clicks reach it
 * through MultiActionClickListener2.
 */
public interface BrushColorListener {
}
