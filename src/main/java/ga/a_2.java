/*
 * Reads a Data Matrix symbol from a binary image and returns its decoded text, raw bytes, corner
 * points and any byte segments or error-correction level. With the PURE_BARCODE hint it samples
 * modules straight off an unrotated, tightly cropped image. Otherwise it uses the detector to find
 * and order the corners, work out the fourth corner and the grid size, and sample through a
 * perspective transform. Both paths feed the same decoder held in field a.
 */
package ga;

import androidx.compose.ui.platform.o3_2;
import androidx.compose.ui.platform.y3_2;

import da.e_2;
import da.g_2;

import levels.b_2;

import java.util.List;
import java.util.Map;

import x0.o_2;

import y9.c_2;
import y9.d_2;
import y9.h_2;
import y9.j_2;
import y9.l_2;
import y9.m_2;
import y9.n_2;

public final class a_2 implements j_2 {
    /**
     * The pure-barcode path locates no corners, so its result reports this empty point array.
     */
    public static final n_2[] b = new n_2[0];
    public final b_2 a = new b_2(0);

    @Override // y9.j_2
    public final void a() {
    }

    @Override // y9.j_2
    public final l_2 b(o_2 source, Map<c_2, ?> hints) throws y9.b_2, d_2, h_2 {
        b_2 decoder = a;
        e_2 decoderResult;
        n_2[] points;
        // With the hint, the image is read as holding only the symbol, axis-aligned, so modules
        // are taken directly from a grid and no detection runs.
        if (hints != null && hints.containsKey(c_2.PURE_BARCODE)) {
            da.b_2 image = source.e();
            int[] leftTopBlack = image.f();
            int[] rightBottomBlack = image.c();
            // No black pixel found means there is nothing to read.
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw h_2.w;
            }
            // Walk right from the top-left black pixel while pixels stay black; the run length is
            // taken as one module's width, e.g. a start at x=10 with the first white at x=14 gives
            // moduleSize 4.
            int x = leftTopBlack[0];
            int y = leftTopBlack[1];
            int imageWidth;
            while (true) {
                imageWidth = image.u;
                if (x >= imageWidth || !image.b(x, y)) {
                    break;
                }
                x++;
            }
            // A run reaching the image edge leaves no white pixel to measure against, so the image
            // is rejected.
            if (x == imageWidth) {
                throw h_2.w;
            }
            int left = leftTopBlack[0];
            int moduleSize = x - left;
            // This guards the divisions below; a zero run happens when the starting pixel itself
            // reads white.
            if (moduleSize == 0) {
                throw h_2.w;
            }
            int top = leftTopBlack[1];
            int bottom = rightBottomBlack[1];
            // Module counts come from the black bounding box, e.g. left 10, right 89 and
            // moduleSize 4 give (89-10+1)/4 = 20 columns; integer division drops any partial
            // module.
            int matrixWidth = (rightBottomBlack[0] - left + 1) / moduleSize;
            int matrixHeight = (bottom - top + 1) / moduleSize;
            if (matrixWidth <= 0 || matrixHeight <= 0) {
                throw h_2.w;
            }
            // Starting half a module in samples each module's centre, e.g. left 10 and moduleSize
            // 4 sample x = 12, 16, 20 and so on.
            int nudge = moduleSize / 2;
            int startY = top + nudge;
            int startX = left + nudge;
            da.b_2 bits = new da.b_2(matrixWidth, matrixHeight);
            for (int row = 0; row < matrixHeight; row++) {
                int sampleY = row * moduleSize + startY;
                for (int column = 0; column < matrixWidth; column++) {
                    if (image.b(column * moduleSize + startX, sampleY)) {
                        bits.h(column, row);
                    }
                }
            }
            decoderResult = decoder.b(bits);
            points = b;
        } else {
            da.b_2 image = source.e();
            y3_2 detector = new y3_2(image, 6);
            // The corners are taken as A=0, B=1, C=3, D=2, and the four j counts are measured
            // along A-B, B-C, C-D and D-A.
            n_2[] corners = ((ea.a_2) detector.v).b();
            n_2 pointA = corners[0];
            n_2 pointB = corners[1];
            n_2 pointC = corners[3];
            n_2 pointD = corners[2];
            int transitionsAB = detector.j(pointA, pointB);
            int transitionsBC = detector.j(pointB, pointC);
            int transitionsCD = detector.j(pointC, pointD);
            int transitionsDA = detector.j(pointD, pointA);
            // The ordering is rotated so that the side with the lowest count lies between
            // ordered[1] and ordered[2], with ties keeping the earlier side. E.g. AB=12, BC=5,
            // CD=9, DA=20: AB>BC gives A,B,C,D with a running minimum of 5, then 5<9 stores 5 in
            // transitionsCD, and 5<20 keeps A,B,C,D.
            n_2[] ordered = {pointD, pointA, pointB, pointC};
            if (transitionsAB > transitionsBC) {
                ordered[0] = pointA;
                ordered[1] = pointB;
                ordered[2] = pointC;
                ordered[3] = pointD;
                transitionsAB = transitionsBC;
            }
            if (transitionsAB > transitionsCD) {
                ordered[0] = pointB;
                ordered[1] = pointC;
                ordered[2] = pointD;
                ordered[3] = pointA;
            } else {
                transitionsCD = transitionsAB;
            }
            if (transitionsCD > transitionsDA) {
                ordered[0] = pointC;
                ordered[1] = pointD;
                ordered[2] = pointA;
                ordered[3] = pointB;
            }
            n_2 first = ordered[0];
            n_2 second = ordered[1];
            n_2 third = ordered[2];
            n_2 fourth = ordered[3];
            // Shift binds looser than addition, so this is (count+1)*4, e.g. a count of 9 gives
            // 40.
            int dimension = detector.j(first, fourth) + 1 << 2;
            n_2 shiftedSecond = y3_2.f(second, third, dimension);
            n_2 shiftedThird = y3_2.f(third, second, dimension);
            // The side whose shifted point has the smaller count to its neighbour decides whether
            // the ordering stays or rotates one step.
            if (detector.j(shiftedSecond, first) < detector.j(shiftedThird, fourth)) {
                ordered[0] = first;
                ordered[1] = second;
                ordered[2] = third;
                ordered[3] = fourth;
            } else {
                ordered[0] = second;
                ordered[1] = third;
                ordered[2] = fourth;
                ordered[3] = first;
            }
            n_2 firstSide = ordered[0];
            n_2 corner = ordered[1];
            n_2 secondSide = ordered[2];
            n_2 opposite = ordered[3];
            int transitionsFirstOpposite = detector.j(firstSide, opposite);
            n_2 candidateA = y3_2.f(firstSide, corner, detector.j(corner, opposite) + 1 << 2);
            n_2 candidateB = y3_2.f(secondSide, corner, transitionsFirstOpposite + 1 << 2);
            int transitionsA = detector.j(candidateA, opposite);
            int transitionsB = detector.j(candidateB, opposite);
            float secondX = secondSide.a;
            float cornerX = corner.a;
            float divisorA = transitionsA + 1;
            float oppositeX = opposite.a;
            float secondY = secondSide.b;
            float cornerY = corner.b;
            float oppositeY = opposite.b;
            // The fourth corner is estimated twice by stepping from opposite along each side
            // direction divided by a count plus one, e.g. an x difference of 40 with transitionsA
            // 9 moves opposite.x by 4.
            n_2 fourthCorner = new n_2((secondX - cornerX) / divisorA + oppositeX, (secondY - cornerY) / divisorA + oppositeY);
            float deltaX = firstSide.a - cornerX;
            float divisorB = transitionsB + 1;
            float alternativeY = (firstSide.b - cornerY) / divisorB + oppositeY;
            n_2 alternative = new n_2(deltaX / divisorB + oppositeX, alternativeY);
            // Estimates rejected by c are dropped. With both accepted, alternative wins whenever
            // fourthCorner's summed candidate counts are not larger than its own, ties included.
            // With neither accepted, detection fails below.
            if (!detector.c(fourthCorner)) {
                if (!detector.c(alternative)) {
                    fourthCorner = null;
                } else {
                    fourthCorner = alternative;
                }
            } else if (detector.c(alternative)) {
                int transitionsToFirst = detector.j(candidateA, fourthCorner);
                int sumFirst = detector.j(candidateB, fourthCorner) + transitionsToFirst;
                int transitionsToAlternative = detector.j(candidateA, alternative);
                if (sumFirst <= detector.j(candidateB, alternative) + transitionsToAlternative) {
                    fourthCorner = alternative;
                }
            }
            ordered[3] = fourthCorner;
            if (fourthCorner == null) {
                throw h_2.w;
            }
            n_2 cornerA = ordered[0];
            n_2 cornerB = ordered[1];
            n_2 cornerC = ordered[2];
            int transitionsAD = detector.j(cornerA, fourthCorner) + 1;
            n_2 shiftedA = y3_2.f(cornerA, cornerB, detector.j(cornerC, fourthCorner) + 1 << 2);
            n_2 shiftedC = y3_2.f(cornerC, cornerB, transitionsAD << 2);
            int dimensionTop = detector.j(shiftedA, fourthCorner) + 1;
            int dimensionRight = detector.j(shiftedC, fourthCorner) + 1;
            // Odd counts are raised to even, e.g. 13 becomes 14.
            int evenTop = (dimensionTop & 1) == 1 ? dimensionTop + 1 : dimensionTop;
            int evenRight = (dimensionRight & 1) == 1 ? dimensionRight + 1 : dimensionRight;
            // The corners are moved relative to their average point before the grid edges are
            // traced.
            float centerX = (cornerA.a + cornerB.a + cornerC.a + fourthCorner.a) / 4.0F;
            float centerY = (cornerA.b + cornerB.b + cornerC.b + fourthCorner.b) / 4.0F;
            n_2 movedA = y3_2.d(cornerA, centerX, centerY);
            n_2 movedB = y3_2.d(cornerB, centerX, centerY);
            n_2 movedC = y3_2.d(cornerC, centerX, centerY);
            n_2 movedD = y3_2.d(fourthCorner, centerX, centerY);
            int shiftRight = evenRight << 2;
            n_2 stepA = y3_2.f(movedA, movedB, shiftRight);
            int shiftTop = evenTop << 2;
            n_2 finalA = y3_2.f(stepA, movedD, shiftTop);
            n_2 finalB = y3_2.f(y3_2.f(movedB, movedA, shiftRight), movedC, shiftTop);
            n_2 finalC = y3_2.f(y3_2.f(movedC, movedD, shiftRight), movedB, shiftTop);
            n_2 finalD = y3_2.f(y3_2.f(movedD, movedC, shiftRight), movedA, shiftTop);
            int width = detector.j(finalA, finalD) + 1;
            int height = detector.j(finalC, finalD) + 1;
            // The grid size is forced even here as well.
            if ((width & 1) == 1) {
                width++;
            }
            if ((height & 1) == 1) {
                height++;
            }
            // Nearly square symbols are treated as square
            if (width * 4 < height * 7 && height * 4 < width * 7) {
                // For example, 16 by 26 gives 64<182 and 104<112, so both become 26.
                width = Math.max(width, height);
                height = width;
            }
            da.b_2 detectorImage = (da.b_2) detector.u;
            // The transform pairs the grid's corner cell centres (0.5,0.5), (maxX,0.5),
            // (maxX,maxY), (0.5,maxY) with finalA, finalD, finalC, finalB in that order, so
            // sampling yields one bit per module.
            float maxX = width - 0.5F;
            float maxY = height - 0.5F;
            da.b_2 sampled = o3_2.f(detectorImage, width, height,
                    g_2.a(0.5F, 0.5F, maxX, 0.5F, maxX, maxY, 0.5F, maxY, finalA.a, finalA.b, finalD.a, finalD.b, finalC.a, finalC.b,
                    finalB.a, finalB.b));
            // Points are reported in A, B, C, D order, not in the order used for sampling.
            points = new n_2[]{finalA, finalB, finalC, finalD};
            decoderResult = decoder.b(sampled);
        }
        y9.a_2 format = y9.a_2.DATA_MATRIX;
        byte[] rawBytes = decoderResult.a;
        String text = decoderResult.b;
        l_2 result = new l_2(text, rawBytes, points, format);
        List list = decoderResult.c;
        // Byte segments and error-correction level are attached only when the decoder supplied
        // them.
        if (list != null) {
            result.b(m_2.BYTE_SEGMENTS, list);
        }
        String str = decoderResult.d;
        if (str != null) {
            result.b(m_2.ERROR_CORRECTION_LEVEL, str);
        }
        return result;
    }
}
