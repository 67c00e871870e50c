/*
 * Writes and reads one key through a fresh SharedPreferencesStorage instance each time, all over
 * the same "localStorage" preferences file. Each read therefore shows what was persisted rather
 * than anything an instance kept in memory.
 */
package app.localstorage

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The local storage container over the app's shared preferences. */
@RunWith(RobolectricTestRunner::class)
class SharedPreferencesStorageTest {
    private fun open() = SharedPreferencesStorage(
        RuntimeEnvironment.getApplication().getSharedPreferences("localStorage", Context.MODE_PRIVATE)
    )

    @Test
    fun aValueReadsBackFromANewContainerAndNullDeletesIt() {
        val key = LocalStorageKey("prb-2026/user/email")
        open().write(key, "\"fan@example.org\"")
        assertEquals("\"fan@example.org\"", open().read(key))

        // Writing the JSON text null removes the entry: read then returns null and contains
        // returns false.
        open().write(key, "null")
        assertNull(open().read(key))
        assertFalse(open().contains(key))
    }
}
