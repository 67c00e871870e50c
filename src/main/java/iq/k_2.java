/*
 * Extends zip4j's ZipInputStream with e, which moves the stream to the entry that a given
 * FileHeader describes and returns that entry's local header.
 */
package iq;

import java.io.IOException;
import java.io.InputStream;

import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.LocalFileHeader;
import net.lingala.zip4j.model.Zip4jConfig;

/** Join to net.lingala.zip4j.io.inputstream.ZipInputStream: e = getNextEntry(fileHeader, false). */
public class k_2 extends ZipInputStream {
    public k_2(InputStream inputStream, char[] password, Zip4jConfig zip4jConfig) {
        super(inputStream, password, zip4jConfig);
    }

    /**
     * Calls getNextEntry with false as its second argument; the caller supplies the header, so the
     * stream jumps to that entry rather than the next one in order.
     */
    public final LocalFileHeader e(FileHeader fileHeader) throws IOException {
        return getNextEntry(fileHeader, false);
    }
}
