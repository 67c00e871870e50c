package imageservice;

import app.assets.download.AssetsManager;

/**
 * Content images are assets of the content configuration (bundled or downloaded): an image is
 * present when the assets manager knows an asset of that name. Before assets are configured,
 * no image is present.
 */
public final class AssetsImageService implements ImageService {
    public final AssetsManager assetsManager;

    public AssetsImageService(AssetsManager assetsManager) {
        this.assetsManager = assetsManager;
    }

    @Override
    public boolean hasImage(String imageName) {
        try {
            return assetsManager.findAsset(imageName) != null;
        } catch (Throwable notConfigured) {
            return false;
        }
    }
}
