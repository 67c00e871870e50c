/*
 * Builds the OtaRequestFactory binding as a ConcreteOtaManager. Its inputs are the OTA repository,
 * the content catalog, the run configuration's content and an OTA endpoint taken from the current
 * core configuration. All four lookups happen before the endpoint check, so they run even when
 * construction then fails. ContentSourceFactory depends on this binding for NorriTia.
 */
package app.content.di;

import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.content.ota.ConcreteOtaManager;
import com.allevan.core.recipe.CoreConfiguration;
import core.recipe.CoreConfigurationHolder;

import resolution.ComponentResolver;
import injection.DiHelper;
import binding.ParametersHolder;

import java.util.Arrays;

import app.content.coroutines.ContentCatalog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ota.OTARepository;

public final class OtaManagerFactory extends Lambda implements Function2 {
  public static final OtaManagerFactory INSTANCE = new OtaManagerFactory();

  public OtaManagerFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    final ComponentResolver $this$bindProvider = (ComponentResolver) receiver;
    final ParametersHolder it = (ParametersHolder) parameters;
    Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
    Intrinsics.checkNotNullParameter(it, "it");
    final Object[] repositoryParams = new Object[0];
    final Unit qualifier = Unit.INSTANCE;
    // The repository comes from ContentStoreFactory as a RemoteOTARepository.
    final OTARepository repository = (OTARepository) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(OTARepository.class), qualifier, new ParametersHolder(Arrays.copyOf(repositoryParams, repositoryParams.length))));
    final Object[] catalogParams = new Object[0];
    final ContentCatalog catalog = (ContentCatalog) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(ContentCatalog.class), qualifier, new ParametersHolder(Arrays.copyOf(catalogParams, catalogParams.length))));
    final Object[] configurationParams = new Object[0];
    final RunConfiguration configuration = (RunConfiguration) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(RunConfiguration.class), qualifier, new ParametersHolder(Arrays.copyOf(configurationParams, configurationParams.length))));
    final Object[] holderParams = new Object[0];
    // The holder's state value is read once here. Only the endpoint string taken from it is passed
    // to the manager; the holder itself is not handed over.
    final CoreConfiguration value = (CoreConfiguration) ((CoreConfigurationHolder) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), qualifier, new ParametersHolder(Arrays.copyOf(holderParams, holderParams.length))))).state.getValue();
    // value, its ota section and the endpoint can each be null, and a null anywhere along the
    // chain drops through to the exception below. For example, an ota section without an endpoint
    // resolves the repository, catalog and configuration and then throws.
    if (value != null) {
      final CoreConfiguration.OTA ota = value.ota;
      if (ota != null) {
        final String endpoint = ota.endpoint;
        if (endpoint != null) {
          // The content section is taken only after the endpoint check passes.
          final RunConfiguration.Content content = configuration.content;
          return new ConcreteOtaManager(repository, catalog, content, endpoint);
        }
      }
    }
    // Thrown whenever no endpoint is available. Resolving NorriTia fails the same way
    // because it depends on this binding.
    throw new IllegalStateException("A content should be applied before instantiating ConcreteOTAManager");
  }
}
