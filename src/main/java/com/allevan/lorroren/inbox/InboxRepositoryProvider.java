/*
 * Binding lambda, shared through INSTANCE, that builds an InboxNotificationsRepositoryImpl on each
 * invocation. It resolves the Downloader, Json, Secrets and RequestSigner from the resolver it
 * receives, each with the Unit qualifier and an empty parameter list. It then adds the IO
 * dispatcher as the coroutine context.
 */
package com.allevan.lorroren.inbox;

import app.auth.RequestSigner;

import app.httpclient.Downloader;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import app.secrets.Secrets;

import injection.DiHelper;
import kotlinx.coroutines.Dispatchers;

public final class InboxRepositoryProvider extends Lambda implements Function2 {
    public static final InboxRepositoryProvider INSTANCE = new InboxRepositoryProvider();

    public InboxRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComponentResolver componentResolver = (ComponentResolver) o;
        ParametersHolder parametersHolder = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        // The incoming parameters are not used; every dependency except the dispatcher comes from
        // the resolver.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        Unit unit = Unit.INSTANCE;
        KClass downloaderClass = Reflection.getOrCreateKotlinClass(Downloader.class);
        // Resolution runs in this order, so a failure on an earlier dependency stops before the
        // later ones are looked up.
        Downloader downloader = (Downloader) DiHelper.resolveInstance(componentResolver.resolve(downloaderClass, unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        KClass jsonClass = Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class);
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DiHelper.resolveInstance(componentResolver.resolve(jsonClass, unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        KClass secretsClass = Reflection.getOrCreateKotlinClass(Secrets.class);
        Secrets secrets = (Secrets) DiHelper.resolveInstance(componentResolver.resolve(secretsClass, unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        KClass requestSignerClass = Reflection.getOrCreateKotlinClass(RequestSigner.class);
        RequestSigner requestSigner = (RequestSigner) DiHelper.resolveInstance(componentResolver.resolve(requestSignerClass, unit, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        // Taken straight from Dispatchers rather than from the resolver; Dispatchers.IO is the
        // dispatcher meant for blocking I/O such as network calls.
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // The constructor signs the Authorization header at once, so a missing inbox secret makes
        // this invocation throw.
        return new InboxNotificationsRepositoryImpl(downloader, json, secrets, requestSigner, dispatcher);
    }
}
