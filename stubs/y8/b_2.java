package y8;

/**
 * Stand-in for Firebase's lazy component provider (com.google.firebase.inject.Provider, short
 * name y8.b_2); used only as a type.
 */
public interface b_2<T> {
}
