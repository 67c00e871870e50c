package app.localstorage

import org.junit.Assert.assertEquals
import org.junit.Test

/** Local storage keys: '/'-separated names, each checked, and the project placeholder. */
class LocalStorageKeyTest {
    @Test
    fun theProjectPlaceholderBecomesTheProject() {
        assertEquals("prb-2026/user/email", LocalStorageKey.of(LocalStorageKey("%/user/email"), "prb-2026").toString())
    }

    @Test(expected = Throwable::class)
    fun anEmptySegmentIsRefused() {
        LocalStorageKey("@//installationId")
    }
}
