/*
 * Looks up the login page's views once, when the binding is built from the inflated root.
 */
package com.allevan.ticketing.providers.calrerel.login.ui

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.leap.punkrockbowling.R

/**
 * Views of the Calrerel login page (layout ticketing_calrerel_login_fragment).
 */
class CalrerelLoginBinding(val root: View) {
    /**
     * requireViewById throws IllegalArgumentException at construction if the layout lacks any of
     * these ids, rather than yielding null later.
     */
    val image: ImageView = root.requireViewById(R.id.calrerel_login_image)
    val message: TextView = root.requireViewById(R.id.calrerel_login_message)
    val emailField: EditText = root.requireViewById(R.id.calrerel_login_email)
    val primaryButton: Button = root.requireViewById(R.id.calrerel_login_primary)
    val resendButton: Button = root.requireViewById(R.id.calrerel_login_resend)
    val progress: ProgressBar = root.requireViewById(R.id.calrerel_login_progress)
}
