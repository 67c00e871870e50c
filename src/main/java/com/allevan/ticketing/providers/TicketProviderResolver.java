/*
 * Creates a ticket provider by resolving a TicketProvider from the application container with the
 * provider info's key as qualifier, then loads the info's parameters into it. Resolution failures
 * are logged with the key and rethrown.
 */
package com.allevan.ticketing.providers;

import resolution.ComponentResolver;

import binding.ParametersHolder;

import injection.DiHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import app.support.AppUtils2;
import app.support.Logger2;

import ticketing.provider.TicketProvider;
import ticketing.provider.TicketProviderFactory;

public final class TicketProviderResolver implements TicketProviderFactory {
  @Override
  public final TicketProvider create(ProviderInfo providerInfo) {
    Intrinsics.checkNotNullParameter(providerInfo, "providerInfo");
    ProviderInfo.Key key = providerInfo.key;
    TicketProvider provider;
    try {
      ComponentResolver resolver = AppUtils2.getApp();
      // Since the key is the qualifier, each key selects its own TicketProvider binding.
      provider = (TicketProvider) DiHelper.resolveInstance(resolver.resolve(Reflection.getOrCreateKotlinClass(TicketProvider.class), key, new ParametersHolder(new Object[0])));
    } catch (Throwable e) {
      Logger logger = AppUtils2.getApp().getLogger();
      String message = e.getMessage();
      Logger2.log$default(logger, "Ticket provider was not resolved for " + key + ": " + message, null, new Object[0], 6);
      throw e;
    }
    // Runs outside the try, so a failure while loading data is not logged here.
    provider.loadData(providerInfo.params);
    return provider;
  }
}
