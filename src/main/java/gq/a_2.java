package gq;

import net.lingala.zip4j.exception.ZipException;

/** Join to net.lingala.zip4j.exception.ZipException. */
public class a_2 extends ZipException {
    public a_2(String message) {
        super(message);
    }
}
