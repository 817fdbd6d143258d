/*
 * Checked exception with no fields of its own, so its message and cause stay at Exception's
 * defaults.
 */
package unnamed;

public class ImageCaptureError extends Exception {
}
