/*
 * Builds the ContentStore that ContentModule binds. It resolves Directories from the receiver and
 * constructs a ConcreteContentHistory over it. ContentManagerFactory pulls this store in when it
 * builds the content catalog.
 */
package app.content.di;

import resolution.ComponentResolver;
import injection.DiHelper;
import binding.ParametersHolder;

import com.allevan.core.content.manager.ConcreteContentHistory;

import java.util.Arrays;

import app.files.Directories;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContentHistoryFactory extends Lambda implements Function2 {
  /**
   * Single stateless instance, registered for ContentStore as a provider.
   */
  public static final ContentHistoryFactory INSTANCE = new ContentHistoryFactory();

  public ContentHistoryFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    final ComponentResolver $this$bindProvider = (ComponentResolver) receiver;
    final ParametersHolder it = (ParametersHolder) parameters;
    Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
    Intrinsics.checkNotNullParameter(it, "it");
    final Object companion = ConcreteContentHistory.Companion;
    final Object[] directoriesParams = new Object[0];
    final Unit qualifier = Unit.INSTANCE;
    // Directories is the only dependency and goes straight into ConcreteContentHistory. The
    // parameter holder it is only checked for null.
    final Directories directories = (Directories) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(Directories.class), qualifier, new ParametersHolder(Arrays.copyOf(directoriesParams, directoriesParams.length))));
    return new ConcreteContentHistory(directories);
  }
}
