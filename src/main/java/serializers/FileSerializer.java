/*
 * kotlinx.serialization serializer that writes a File as its path string and reads it back by
 * building a new File from that string, shared as the singleton INSTANCE with one static
 * descriptor.
 */
package serializers;

import java.io.File;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import sp.d_2;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class FileSerializer implements KSerializer<File> {
    public static final FileSerializer INSTANCE = new FileSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("FileSerializer", d_2.i_2.a);

    @Override
    public final File deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The string is used as given, so a relative path decodes as relative and resolves against
        // the process working directory when the File is used.
        return new File(decoder.decodeString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, File o) {
        File value = (File) o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // getPath keeps the path as constructed, so new File("logs/a.txt") is written as
        // logs/a.txt rather than as an absolute path.
        String path = value.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        encoder.encodeString(path);
    }
}
