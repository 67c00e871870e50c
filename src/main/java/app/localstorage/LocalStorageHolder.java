/*
 * Gives access to the container an object reads and writes.
 */
package app.localstorage;

public interface LocalStorageHolder {
    LocalStorageContainer getStorage();
}
