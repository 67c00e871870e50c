package t7;

/**
 * Stand-in for Firebase's FirebaseApp under its short name t7.d_2 (used by the copied Firebase
 * Performance code in g9): c() is getInstance(), b(Class) is get(Class).
 */
public class d_2 extends FirebaseApp {
    public static d_2 c() {
        return (d_2) getInstance();
    }

    public <T> T b(Class<T> type) {
        return get(type);
    }
}
