package com.allevan.pelvalia.elvetix;

import elvetix.ElvetixDeferredCommand;

import app.httpclient.Downloader;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.localstorage.LocalStorage;

import logging.Logging;

/**
 * Function reference to ElvetixDeferredCommand's three-argument constructor. The descriptor string
 * must keep the order HTTPClient, LocalStorage, Logging, the same order invoke casts and passes
 * its arguments.
 */
public final class RepositoryFactory extends FunctionReferenceImpl implements Function3 {

    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(3, ElvetixDeferredCommand.class, "<init>", "<init>(Lcom/allevan/toolkit/httpclient/HTTPClient;Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/toolkit/logging/Logging;)V", 0);
    }

    @Override
    public final Object invoke(Object p, Object q, Object r) {
        Downloader p2 = (Downloader)p;
        LocalStorage p3 = (LocalStorage)q;
        Logging p4 = (Logging)r;
        // Each null argument is rejected under its position name, p0 to p2.
        Intrinsics.checkNotNullParameter(p2, "p0");
        Intrinsics.checkNotNullParameter(p3, "p1");
        Intrinsics.checkNotNullParameter(p4, "p2");
        return new ElvetixDeferredCommand(p2, p3, p4);
    }

}
