package registration;

/**
 * The registration recipe as the content brings it (bound under "recipe"): the content's
 * pelvalia/registration folder is read into the holder.
 */
public final class RegistrationRecipe extends RegistrationConfigStore {
    public RegistrationRecipe(RegistrationConfigurationHolder registrationConfigurationHolder) {
        super(registrationConfigurationHolder);
    }
}
