/*
 * Wraps an InputStream as a DataSource, and its close does nothing, so the stream is left open for
 * its owner to close.
 */
package app.colors2;

import java.io.InputStream;

public final class StreamDataSource extends DataSource {
    public final InputStream stream;
    public StreamDataSource(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public final void close() {
    }
}
