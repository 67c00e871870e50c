/*
 * A provider that assembles a b_2 from seven other providers. On every get it calls each
 * provider's get in field order and passes the results to a new b_2, so each call builds a fresh
 * instance from whatever the providers return at that moment.
 */
package g9;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import j4.g_2;

import u9.i_2;

public final class d_2 implements yl.a_2 {
    public final yl.a_2<t7.d_2> u;
    public final yl.a_2<y8.b_2<i_2>> v;
    public final yl.a_2<z8.d_2> w;
    public final yl.a_2<y8.b_2<g_2>> x;
    public final yl.a_2<RemoteConfigManager> y;
    public final yl.a_2<i9.a_2> z;
    public final yl.a_2<SessionManager> A;

    /**
     * The providers are stored in parameter order, and get passes them on in that same order,
     * which must match b_2's constructor.
     */
    public d_2(j9.c_2 appProvider, j9.b_2 configComponentProvider, j9.d_2 installationsProvider, j9.b_2 transportProvider, j9.c_2 remoteConfigManagerProvider, j9.b_2 configResolverProvider, j9.d_2 sessionManagerProvider) {
        this.u = appProvider;
        this.v = configComponentProvider;
        this.w = installationsProvider;
        this.x = transportProvider;
        this.y = remoteConfigManagerProvider;
        this.z = configResolverProvider;
        this.A = sessionManagerProvider;
    }

    @Override // yl.a_2
    public final Object get() {
        return new b_2(this.u.get(), this.v.get(), this.w.get(), this.x.get(), this.y.get(), this.z.get(), this.A.get());
    }
}
