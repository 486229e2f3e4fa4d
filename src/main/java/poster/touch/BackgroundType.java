/*
 * Enumerates six background kinds, from transparent to camera.
 */
package poster.touch;

public enum BackgroundType {
    Transparent,
    Color,
    Gradient,
    Pattern,
    Gallery,
    Camera
}
