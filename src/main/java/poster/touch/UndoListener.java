package poster.touch;

/**
 * The drawing tool state that a brush view reports its undo steps to.
 */
public interface UndoListener {
}
