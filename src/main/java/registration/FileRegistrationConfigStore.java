/*
 * Registration configuration store that reports configPath as its override name. When asked to
 * load, it reads from the context's override directory rather than the file it is given. A
 * suspended superclass load is passed back unchanged; any other result becomes Unit.
 */
package registration;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

import app.content2.OverrideSource;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FileRegistrationConfigStore extends RegistrationConfigStore implements OverrideSource {

    public final Context context;
    /**
     * Instance field initializers run after the superclass constructor, so fileName is read once
     * the base store is built.
     */
    public final String configPath = fileName;

    public FileRegistrationConfigStore(
        Context context,
        RegistrationConfigurationHolder registrationConfigurationHolder
    ) {
        super(registrationConfigurationHolder);

        // These checks run only after super(...) has already received the holder.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(registrationConfigurationHolder, "registrationConfigurationHolder");

        this.context = context;
    }

    @Override
    public final String getOverrideName() {
        return configPath;
    }

    @Override
    public final Object loadFromFile(File file, Continuation<? super Unit> continuation) {
        // The file argument is ignored; getOverrideDir(this, context) supplies the location
        // instead.
        Object result = super.loadFromFile(OverrideSource.CustomOverrides.getOverrideDir(this, this.context), continuation);

        // Returning the suspended marker lets the caller resume this load later.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
