/*
 * Builds a CMSRemoteStateDispatcher from a component resolver. The resolver arrives as the lambda
 * receiver, and the second argument is ignored. Five dependencies are resolved with no qualifier
 * and no parameters: downloader, JSON, request signer, core configuration and named values. The
 * coroutine scope uses the "singleThreadScope" qualifier, and the local storage resolver is
 * wrapped in a LazyProvider rather than resolved here. RemoteStateModule registers this lambda as
 * the singleton binding for RemoteStateSink.
 */
package remotestate;

import app.auth.RequestSigner;

import binding.ParametersHolder;

import com.allevan.core.remotestate.CMSRemoteStateDispatcher;

import app.httpclient.Downloader;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.serialization.json.Json;

import app.localstorage.LocalStorageResolver;

import core.recipe.CoreConfigurationHolder;

import resolution.ComponentResolver;
import app.widgets2.LazyProvider;

import app.content.coroutines.NamedValues;
import kotlinx.coroutines.Dispatchers;

public final class CmsDispatcherFactory extends Lambda implements Function2 {
  /**
   * The lambda keeps no state, so one shared instance serves every registration.
   */
  public static final CmsDispatcherFactory INSTANCE = new CmsDispatcherFactory();

  public CmsDispatcherFactory() {
    // Arity 2 matches the (resolver, parameters) call shape of a binding factory.
    super(2);
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    ComponentResolver resolver = (ComponentResolver) receiver;
    Object[] downloaderParams = new Object[0];
    // Unit is passed as the qualifier, meaning the default, unnamed binding of each type.
    Unit noQualifier = Unit.INSTANCE;
    KClass downloaderClass = Reflection.getOrCreateKotlinClass(Downloader.class);
    // Each resolve gets its own empty ParametersHolder, because none of these bindings takes
    // arguments.
    Object[] downloaderParamsCopy = Arrays.copyOf(downloaderParams, 0);
    Downloader downloader = (Downloader) DiHelper.unwrap(
        resolver.resolve(downloaderClass, noQualifier, new ParametersHolder(downloaderParamsCopy)));
    Object[] jsonParams = new Object[0];
    KClass jsonClass = Reflection.getOrCreateKotlinClass(Json.class);
    Object[] jsonParamsCopy = Arrays.copyOf(jsonParams, 0);
    Json json = (Json) DiHelper.unwrap(
        resolver.resolve(jsonClass, noQualifier, new ParametersHolder(jsonParamsCopy)));
    Object[] signerParams = new Object[0];
    KClass signerClass = Reflection.getOrCreateKotlinClass(RequestSigner.class);
    Object[] signerParamsCopy = Arrays.copyOf(signerParams, 0);
    RequestSigner requestSigner = (RequestSigner) DiHelper.unwrap(
        resolver.resolve(signerClass, noQualifier, new ParametersHolder(signerParamsCopy)));
    Object[] configurationParams = new Object[0];
    KClass configurationClass = Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class);
    Object[] configurationParamsCopy = Arrays.copyOf(configurationParams, 0);
    CoreConfigurationHolder configuration = (CoreConfigurationHolder) DiHelper.unwrap(
        resolver.resolve(configurationClass, noQualifier, new ParametersHolder(configurationParamsCopy)));
    Object[] namedValuesParams = new Object[0];
    KClass namedValuesClass = Reflection.getOrCreateKotlinClass(NamedValues.class);
    Object[] namedValuesParamsCopy = Arrays.copyOf(namedValuesParams, 0);
    NamedValues namedValues = (NamedValues) DiHelper.unwrap(
        resolver.resolve(namedValuesClass, noQualifier, new ParametersHolder(namedValuesParamsCopy)));
    // Only the class, the resolver and the qualifier are captured, so LocalStorageResolver is not
    // looked up while the dispatcher is being built.
    LazyProvider localStorageResolver =
        new LazyProvider<>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), resolver, noQualifier);
    Object[] scopeParams = new Object[0];
    KClass scopeClass = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
    Object[] scopeParamsCopy = Arrays.copyOf(scopeParams, 0);
    // The named qualifier selects one particular CoroutineScope binding instead of the unnamed
    // default.
    CoroutineScope singleThreadScope = (CoroutineScope) DiHelper.unwrap(
        resolver.resolve(scopeClass, "singleThreadScope", new ParametersHolder(scopeParamsCopy)));
    // A new scope on the IO dispatcher is created for each invocation, separate from the resolved
    // single-thread scope.
    CoroutineScope dispatchScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    // Arguments are positional and must follow the dispatcher constructor's order.
    return new CMSRemoteStateDispatcher(
        downloader,
        json,
        requestSigner,
        configuration,
        namedValues,
        localStorageResolver,
        singleThreadScope,
        dispatchScope);
  }
}
