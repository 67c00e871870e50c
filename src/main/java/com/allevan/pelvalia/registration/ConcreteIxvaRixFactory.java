/*
 * Adapts the ConcreteIxvaRix constructor to an untyped four-argument function. invoke casts each
 * Object argument to its dependency type, checks the required ones and builds a new instance.
 * IxvaRixBinding resolves the four dependencies from the resolver and calls the shared INSTANCE.
 */
package com.allevan.pelvalia.registration;

import app.content.coroutines.ContentCatalog;
import app.httpclient.Downloader;
import app.localstorage.LocalStorage;

import com.allevan.pelvalia.registration.ixvarix.ConcreteIxvaRix;

import kotlin.jvm.functions.Function4;

import mm.FunctionReferenceImpl;

import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;

/**
 * Constructor reference for ConcreteIxvaRix. The 4 passed to super matches the four parameters
 * of invoke.
 */
public final class ConcreteIxvaRixFactory extends FunctionReferenceImpl implements Function4 {
    /**
     * IxvaRixBinding calls invoke through this shared instance.
     */
    public static final ConcreteIxvaRixFactory INSTANCE = new ConcreteIxvaRixFactory();

    public ConcreteIxvaRixFactory() {
        super(4, ConcreteIxvaRix.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/content/manager/ContentManager;Lcom/allevan/toolkit/httpclient/HTTPClient;Lkotlinx/serialization/json/Json;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments must arrive in constructor order. A value of the wrong type fails at these
        // casts with ClassCastException before any null check runs. A null passes the cast and is
        // caught only by the checks below.
        LocalStorage localStorage = (LocalStorage) obj;
        ContentCatalog contentManager = (ContentCatalog) obj2;
        Downloader httpClient = (Downloader) obj3;
        Json json = (Json) obj4;
        Intrinsics.checkNotNullParameter(localStorage, "p0");
        Intrinsics.checkNotNullParameter(contentManager, "p1");
        Intrinsics.checkNotNullParameter(json, "p3");
        return new ConcreteIxvaRix(localStorage, contentManager, httpClient, json);
    }
}
