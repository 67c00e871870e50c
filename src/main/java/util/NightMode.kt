@file:JvmName("NightMode")

package util

import injection.DiHelper

/** Whether the app's context is in night mode (DiHelper.isDarkMode). */
fun isNight(): Boolean = DiHelper.isDarkMode
