package app.codec

import org.junit.Assert.assertEquals
import org.junit.Test

/** PDF417 text compaction: digits go through the mixed submode, punctuation through its shift. */
class TextCompactionTest {
    @Test
    fun aDigitAndAPunctuationMarkAfterALetterTakeTheirSubmodes() {
        val codewords = StringBuilder()
        assertEquals(2, TextCompaction.encodeText("A1!", 0, 3, codewords, 0))
        // A (0), latch to mixed (28), 1 (1), punctuation shift (29), ! (10), paired in base 30
        assertEquals(listOf(0 * 30 + 28, 1 * 30 + 29, 10 * 30 + 29), codewords.map { it.code })
    }
}
