package app.localstorage;

/**
 * The name most callers use for {@link LocalStorageResolver}: the same (project, container)
 * constructor, state and members.
 */
public final class LocalStorage extends LocalStorageResolver {

    public LocalStorage(String project, LocalStorageContainer localStorageContainer) {
        super(project, localStorageContainer);
    }
}
