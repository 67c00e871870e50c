/*
 * Produces the badges storage directory as a path string. It resolves NamedValues for an
 * identifier, asks Directories for that identifier's base directory, and appends a fixed relative
 * path. BadgesModule binds the result under the "badges" qualifier, where three other providers
 * read it.
 */
package badges;

import java.io.File;
import java.util.Arrays;

import binding.ParametersHolder;

import app.content.coroutines.NamedValues;

import injection.DiHelper;

import lm.p_2;

import resolution.ComponentResolver;

import app.files.Directories;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DirectoryProvider extends Lambda implements p_2 {
    public static final DirectoryProvider INSTANCE = new DirectoryProvider();

    public DirectoryProvider() {
        super(2);
    }

    @Override
    public final Object L(Object resolverArgument, Object parametersArgument) {
        ComponentResolver componentResolver = (ComponentResolver) resolverArgument;
        ParametersHolder parametersHolder = (ParametersHolder) parametersArgument;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");

        KClass valuesClass = Reflection.getOrCreateKotlinClass(NamedValues.class);
        Object[] valuesArgs = new Object[0];
        kotlin.Unit unit = Unit.INSTANCE;
        NamedValues values = (NamedValues) DiHelper.unwrap(componentResolver.get(valuesClass, unit, new ParametersHolder(Arrays.copyOf(valuesArgs, valuesArgs.length))));
        // The identifier selects which base directory Directories returns, so a different
        // identifier gives a different badges path.
        String identifier = values.getIdentifier();

        KClass directoriesClass = Reflection.getOrCreateKotlinClass(Directories.class);
        Object[] directoriesArgs = new Object[0];
        Directories directories = (Directories) DiHelper.unwrap(componentResolver.get(directoriesClass, unit, new ParametersHolder(Arrays.copyOf(directoriesArgs, directoriesArgs.length))));

        File file = directories.directoryFor(identifier);

        // The result is the identifier's storage directory with "pelvalia/badges" appended. Building
        // a File only forms the path; nothing is created on disk here.
        File badgesDirectory = new File(file, "pelvalia/badges");

        // The path joins its parts with the platform separator; a base directory of /data/x gives
        // /data/x/pelvalia/badges.
        return badgesDirectory.getPath();
    }
}
