/*
 * Wraps the ZipArchiveOpener constructor as a two-argument function. invoke casts its arguments to
 * ZipExtractor and Json, null-checks both and returns a new opener.
 */
package app.content.di;

import com.allevan.core.content.archive.ZipArchiveOpener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import zip.ZipExtractor;

public final class ZipArchiveFactory extends FunctionReferenceImpl implements Function2 {
  public static final ZipArchiveFactory INSTANCE = new ZipArchiveFactory();

  public ZipArchiveFactory() {
    // The super call records arity 2 and ZipArchiveOpener as the owner of the referenced
    // constructor; invoke does not read the signature string.
    super(2, ZipArchiveOpener.class, "<init>", "<init>(Lcom/allevan/toolkit/zip/ZipClient;Lkotlinx/serialization/json/Json;)V", 0);
  }

  @Override
  public final Object invoke(Object first, Object second) {
    final ZipExtractor p0 = (ZipExtractor) first;
    final Json p1 = (Json) second;
    Intrinsics.checkNotNullParameter(p0, "p0");
    Intrinsics.checkNotNullParameter(p1, "p1");
    return new ZipArchiveOpener(p0, p1);
  }
}
