/*
 * Produces the RecipeResolver binding as a ContentVersion built from the schema number in the run
 * configuration's content section. ContentManagerFactory consumes it.
 */
package app.content.di;

import resolution.ComponentResolver;
import injection.DiHelper;
import binding.ParametersHolder;

import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.content.manager.ContentVersion;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContentVersionFactory extends Lambda implements Function2 {
  public static final ContentVersionFactory INSTANCE = new ContentVersionFactory();

  public ContentVersionFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    final ComponentResolver $this$bindProvider = (ComponentResolver) receiver;
    final ParametersHolder it = (ParametersHolder) parameters;
    Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
    Intrinsics.checkNotNullParameter(it, "it");
    final Object[] configurationParams = new Object[0];
    final Unit qualifier = Unit.INSTANCE;
    // The whole RunConfiguration is resolved, but only content.schema is used.
    final RunConfiguration configuration = (RunConfiguration) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(RunConfiguration.class), qualifier, new ParametersHolder(Arrays.copyOf(configurationParams, configurationParams.length))));
    // The schema is a primitive int copied straight into the ContentVersion, with no range check
    // here. For example, a content schema of 3 makes this return ContentVersion(3).
    final int schema = configuration.content.schema;
    return new ContentVersion(schema);
  }
}
