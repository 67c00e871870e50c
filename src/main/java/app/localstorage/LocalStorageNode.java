/*
 * A named holder in a scope tree, linked upward through its parent.
 */
package app.localstorage;

public interface LocalStorageNode extends LocalStorageHolder {
    LocalStorageName getName();

    LocalStorageNode getParent();
}
