/*
 * A string store keyed by LocalStorageKey, holding JSON text; get and set are aliases that forward
 * to read and write.
 */
package app.localstorage;

public interface LocalStorageContainer {
    boolean contains(LocalStorageKey localStorageKey);

    String read(LocalStorageKey localStorageKey);

    void write(LocalStorageKey localStorageKey, String str);

    default String get(LocalStorageKey localStorageKey) { return read(localStorageKey); }

    default void set(LocalStorageKey localStorageKey, String str) { write(localStorageKey, str); }
}
