package g9;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * Stand-in for Firebase Performance (FirebasePerformance, short name g9.b_2), which no registry
 * serves. It is built by the copied factory g9.d_2 and measures nothing; e is its logger.
 */
public class b_2 {
    public static final k9.a_2 e = new k9.a_2();

    public b_2(t7.d_2 app, y8.b_2<u9.i_2> remoteConfigComponent, z8.d_2 installations, y8.b_2<j4.g_2> transportFactory, RemoteConfigManager remoteConfigManager, i9.a_2 configResolver, SessionManager sessionManager) {
    }
}
