package z8;

/**
 * Stand-in for Firebase Installations (FirebaseInstallationsApi, short name z8.d_2); used only as
 * a type.
 */
public interface d_2 {
}
