/*
 * Assembles the ContentProcessor binding from three resolved dependencies: an ArchiveFlowFactory,
 * Directories, and the Content section of the run configuration. In this module the
 * ArchiveFlowFactory is a ZipArchiveOpener built through ZipArchiveBinding. The three lookups run
 * in that order against the same receiver, and their results feed ConcreteContentProcessor's
 * constructor.
 */
package app.content.di;

import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.content.manager.ConcreteContentProcessor;

import resolution.ComponentResolver;
import injection.DiHelper;
import binding.ParametersHolder;

import java.util.Arrays;

import archive.opener.ArchiveFlowFactory;

import app.files.Directories;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContentLoaderFactory extends Lambda implements Function2 {
  public static final ContentLoaderFactory INSTANCE = new ContentLoaderFactory();

  public ContentLoaderFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    final ComponentResolver $this$bindProvider = (ComponentResolver) receiver;
    final ParametersHolder it = (ParametersHolder) parameters;
    Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
    Intrinsics.checkNotNullParameter(it, "it");
    final Object[] archiveParams = new Object[0];
    final Unit qualifier = Unit.INSTANCE;
    // Resolving ArchiveFlowFactory goes through ZipArchiveBinding, which in turn resolves
    // ZipExtractor and Json. This step therefore depends on both of those being resolvable as
    // well.
    final ArchiveFlowFactory archiveFlowFactory = (ArchiveFlowFactory) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(ArchiveFlowFactory.class), qualifier, new ParametersHolder(Arrays.copyOf(archiveParams, archiveParams.length))));
    final Object[] directoriesParams = new Object[0];
    final Directories directories = (Directories) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(Directories.class), qualifier, new ParametersHolder(Arrays.copyOf(directoriesParams, directoriesParams.length))));
    final Object[] configurationParams = new Object[0];
    // The whole RunConfiguration is resolved through RunConfigurationFactory, but only its content
    // field is kept for the processor.
    final RunConfiguration.Content content = ((RunConfiguration) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(RunConfiguration.class), qualifier, new ParametersHolder(Arrays.copyOf(configurationParams, configurationParams.length))))).content;
    return new ConcreteContentProcessor(archiveFlowFactory, directories, content);
  }
}
