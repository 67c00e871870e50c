package barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

/** Join to com.google.zxing.Reader; decode(image) is decode(image, null), as in ZXing's readers. */
public interface Reader extends com.google.zxing.Reader {
    @Override
    default Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }
}
