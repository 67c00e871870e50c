package imageservice;

/**
 * Tells whether a content image is available on the device.
 */
public interface ImageService {
    /**
     * Whether the image of this name (as content configuration gives it) can be shown.
     */
    boolean hasImage(String imageName);
}
