package lorroren.ui;

import app.localstorage.LocalStorageSubScope;
import app.localstorage.ProjectScope;

/**
 * Same "lorroRen" scope name as LayoutDataModule, but within the project scope.
 */
public final class LorroRenModule extends LocalStorageSubScope {
    public LorroRenModule(ProjectScope projectScope) {
        super("lorroRen", projectScope);
    }

}
