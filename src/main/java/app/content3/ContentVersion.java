package app.content3;

/**
 * Registers the app's content recipes (every binding qualified "recipe") with the content catalog.
 */
public interface ContentVersion {
    void syncRecipes();
}
