package yl;

/**
 * Stand-in for the provider interface Firebase's components use (javax.inject.Provider, short name
 * yl.a_2): get() supplies the value.
 */
public interface a_2<T> {
    T get();
}
