/*
 * Provides the factory that builds the Calrerel member repository when the resolver asks for it.
 * invoke first reads the calrerelApi entry from Secrets, then resolves the remaining collaborators
 * one by one, creates a fresh IO coroutine scope and passes everything to
 * ConcreteCalrerelMemberRepository. Any exception, including the checked SecretsException, leaves
 * invoke unchanged through rethrowUnchecked. CalrerelModule binds the one shared INSTANCE under
 * Unit.INSTANCE.
 */
package com.allevan.ticketing.providers.calrerel;

import app.auth.RequestSigner;
import app.httpclient.Downloader;
import injection.DiHelper;
import app.localstorage.LocalStorage;
import kotlinx.coroutines.CoroutineScope;
import binding.ParametersHolder;
import remotestate.RemoteStateSink;
import app.calrerel.CalrerelMemberRepository;
import app.calrerel.ConcreteCalrerelMemberRepository;
import resolution.ComponentResolver;
import app.secrets.Secrets;
import app.secrets.SecretsException;
import timezone.ZoneIdProvider;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Builds the member repository from the calrerelApi secret, six resolved dependencies and a newly
 * created scope value.
 */
public final class CalrerelDataSourceFactory extends Lambda<CalrerelMemberRepository> implements Function2<ComponentResolver, ParametersHolder, CalrerelMemberRepository> {
    /**
     * The class has no fields, so this single shared instance can serve every resolution.
     */
    public static final CalrerelDataSourceFactory INSTANCE = new CalrerelDataSourceFactory();

    public CalrerelDataSourceFactory() {
        // Arity 2 matches the resolver and parameters that invoke receives.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final CalrerelMemberRepository invoke(ComponentResolver bindProvider, ParametersHolder it) {
        try {
            Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(it, "it");
            // The secret is checked before anything else is resolved, so a missing entry fails
            // fast. If the map has no calrerelApi key, get returns null, the SecretsException
            // below is thrown, and none of the later lookups run.
            String calrerelApiSecret = ((Secrets) DiHelper.inject(bindProvider.get(Reflection.getOrCreateKotlinClass(Secrets.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))))).secrets.get("calrerelApi");
            if (calrerelApiSecret == null) {
                throw new SecretsException("calrerelApi secret missing");
            }
            RequestSigner requestSigner = (RequestSigner) DiHelper.inject(bindProvider.get(Reflection.getOrCreateKotlinClass(RequestSigner.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
            Downloader downloader = (Downloader) DiHelper.inject(bindProvider.get(Reflection.getOrCreateKotlinClass(Downloader.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
            RemoteStateSink remoteStateSink = (RemoteStateSink) DiHelper.inject(bindProvider.get(Reflection.getOrCreateKotlinClass(RemoteStateSink.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
            ZoneIdProvider zoneIdProvider = (ZoneIdProvider) DiHelper.inject(bindProvider.get(Reflection.getOrCreateKotlinClass(ZoneIdProvider.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
            // A new scope on the IO dispatcher is created on every call, so each repository gets
            // its own scope rather than sharing one.
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            LocalStorage localStorage = (LocalStorage) DiHelper.inject(bindProvider.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DiHelper.inject(bindProvider.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
            // Constructor order differs from resolution order: the downloader comes before the
            // signer, and the secret string is the third argument.
            return new ConcreteCalrerelMemberRepository(downloader, requestSigner, calrerelApiSecret, remoteStateSink, zoneIdProvider, scope, localStorage, json);
        } catch (Throwable thrown) {
            // Throwable is caught, so resolution errors leave through here as well as
            // SecretsException.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions such as SecretsException pass through invoke unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed. The
        // cast is erased at run time, so the original Throwable is thrown as it was, and no return
        // value is ever produced.
        throw (T) thrown;
    }
}
