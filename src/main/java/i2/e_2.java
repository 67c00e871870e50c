package i2;

import java.nio.charset.Charset;

import net.lingala.zip4j.model.Zip4jConfig;
import net.lingala.zip4j.util.InternalZipConstants;

/** Join to net.lingala.zip4j.model.Zip4jConfig, with zip4j's default password charset setting. */
public class e_2 extends Zip4jConfig {
    public e_2(Charset charset, int bufferSize) {
        super(charset, bufferSize, InternalZipConstants.USE_UTF8_FOR_PASSWORD_ENCODING_DECODING);
    }
}
