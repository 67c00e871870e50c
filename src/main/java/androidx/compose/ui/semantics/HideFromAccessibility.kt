@file:OptIn(ExperimentalComposeUiApi::class)

package androidx.compose.ui.semantics

import androidx.compose.ui.ExperimentalComposeUiApi

/** Joins the Compose UI served here (1.6), which names hideFromAccessibility invisibleToUser. */
fun SemanticsPropertyReceiver.hideFromAccessibility() = invisibleToUser()
