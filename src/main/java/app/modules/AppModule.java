/*
 * Registers app-level bindings in the dependency container: a Secrets singleton, a
 * RegionRepository singleton backed by GeofenceManager, and an AppVersionCondition provider keyed
 * by its condition key. Each binding takes a factory that receives the resolver and the
 * parameters. register does all the work, and resolve is empty.
 */
package app.modules;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.di.DependencyAssembly;

import app.conditions.ConditionResolver;

import app.location.geofence.GeofenceManager;

import app.location2.RegionRepository;

import app.secrets.Secrets;

import app.support.AppUtils2;

import binding.BindingRegistrar;
import binding.ParametersHolder;

import definition.BindingKind;

import com.allevan.app.location.GeofenceBroadcastReceiver;
import com.allevan.core.conditions.AppVersionCondition;
import com.allevan.core.conditions.ConditionInfo;

import resolution.ComponentResolver;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import secretsource.SecretsSource;

import r5.d_2;
import r5.e_2;

import injection.DiHelper;

import v5.h_2;

import kotlin.Unit;

public final class AppModule implements DependencyAssembly {

  @Override public void register(BindingRegistrar registrar) {

    // Bound with the Unit qualifier, the same one the geofence factory uses when it resolves
    // Context.
    registrar.bind(Reflection.getOrCreateKotlinClass(Secrets.class), BindingKind.SINGLETON, Unit.INSTANCE, CoreServiceFactory.INSTANCE);
    registrar.bind(Reflection.getOrCreateKotlinClass(RegionRepository.class), BindingKind.SINGLETON, Unit.INSTANCE, GeofenceManagerFactory.INSTANCE);

    ConditionInfo.Key key = AppVersionCondition.KEY;
    // Qualified by AppVersionCondition.KEY instead of Unit. The factory is a fresh object, not a
    // shared INSTANCE.
    registrar.bind(
        Reflection.getOrCreateKotlinClass(ConditionResolver.class), BindingKind.PROVIDER, key, new AppVersionConditionFactory());
  }

  /**
   * Does nothing; this module only registers bindings.
   */
  @Override public void resolve(ComponentResolver resolver) {

  }

  /**
   * Ignores both arguments and builds Secrets from SecretsSource.DEFAULT.
   */
  static final class CoreServiceFactory extends Lambda<Secrets> implements Function2<ComponentResolver, ParametersHolder, Secrets> {

    static final CoreServiceFactory INSTANCE = new CoreServiceFactory();

    CoreServiceFactory() {
      super(2);
    }

    @Override
    public Secrets invoke(ComponentResolver $this$bindSingleton, ParametersHolder it) {
      return new Secrets(SecretsSource.DEFAULT);
    }
  }

  /**
   * Builds the geofence repository from the app Context: two objects created from it, plus a
   * broadcast PendingIntent aimed at GeofenceBroadcastReceiver.
   */
  static final class GeofenceManagerFactory extends Lambda<RegionRepository> implements Function2<ComponentResolver, ParametersHolder, RegionRepository> {

    static final GeofenceManagerFactory INSTANCE = new GeofenceManagerFactory();

    GeofenceManagerFactory() {
      super(2);
    }

    @Override
    public final RegionRepository invoke(ComponentResolver $this$bindSingleton, ParametersHolder it) {
      // Context is resolved from the app-wide container; the resolver and parameter arguments are
      // not used.
      Context context = (Context) DiHelper.get(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
      // the value is not used; the read only forces class initialization
      int locationConstant = h_2.a;
      e_2 locationClient = new e_2(context);

      Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
      // Component, action and request code 0 identify the PendingIntent, so later calls get the
      // same one back. FLAG_UPDATE_CURRENT replaces its extras; FLAG_MUTABLE lets the location
      // service fill in the transition and the geofences (an immutable one would arrive without them).
      intent.setAction("com.allevan.app.ACTION_GEOFENCE_EVENT");
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
      // getBroadcast returns null only when FLAG_NO_CREATE is set, and it is not set here.
      Intrinsics.checkNotNullExpressionValue(pendingIntent, "getBroadcast(...)");
      d_2 geofencingClient = new d_2(context);
      return new GeofenceManager(locationClient, pendingIntent, geofencingClient);
    }
  }

  /**
   * Checks both arguments for null, then returns a new AppVersionCondition on each call.
   */
  static final class AppVersionConditionFactory extends Lambda<ConditionResolver> implements Function2<ComponentResolver, ParametersHolder, ConditionResolver> {

    AppVersionConditionFactory() {
      super(2);
    }

    @Override
    public final ConditionResolver invoke(ComponentResolver $this$bindProvider, ParametersHolder params) {
      Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
      Intrinsics.checkNotNullParameter(params, "params");
      return new AppVersionCondition();
    }
  }
}
