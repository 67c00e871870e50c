/*
 * Exposes the Content section of the run configuration as a binding of its own. invoke resolves
 * RunConfiguration through the receiver and returns its content field, so a lookup of
 * RunConfiguration.Content yields the section that RunConfigurationFactory decoded.
 */
package app.content.di;

import com.allevan.core.content.initialcontent.RunConfiguration;

import resolution.ComponentResolver;
import injection.DiHelper;
import binding.ParametersHolder;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContentFactory extends Lambda implements Function2 {
  public static final ContentFactory INSTANCE = new ContentFactory();

  public ContentFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    final ComponentResolver $this$bindProvider = (ComponentResolver) receiver;
    final ParametersHolder it = (ParametersHolder) parameters;
    Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
    Intrinsics.checkNotNullParameter(it, "it");
    // Nothing is cached here. The Content returned is taken from whatever RunConfiguration the
    // receiver hands back on this call.
    final Object[] configurationParams = new Object[0];
    final Unit qualifier = Unit.INSTANCE;
    return ((RunConfiguration) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(RunConfiguration.class), qualifier, new ParametersHolder(Arrays.copyOf(configurationParams, configurationParams.length))))).content;
  }
}
