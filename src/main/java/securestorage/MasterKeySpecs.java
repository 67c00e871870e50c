package securestorage;

/**
 * The master key's fixed parameters: an AES-256 GCM key without padding in the Android keystore.
 */
public final class MasterKeySpecs {
    public static final int KEY_SIZE = 256;
    public static final String KEYSTORE_PROVIDER = "AndroidKeyStore";
    public static final String MASTER_KEY_ALIAS = "_androidx_security_master_key_";

    private MasterKeySpecs() {
    }
}
