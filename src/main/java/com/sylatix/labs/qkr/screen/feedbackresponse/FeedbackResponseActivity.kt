/*
 * Collects a free-text complaint and sends it as negative feedback through the shared API library.
 * The send button follows the comment field: a text watcher enables it only while the text has a
 * non-blank character. send trims the text and leaves without sending if nothing is left. After
 * sending, a thank-you toast appears and the screen closes at once, without waiting for any reply.
 */
package com.sylatix.labs.qkr.screen.feedbackresponse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.utils.Constants

/**
 * After a user said the app did not please them and agreed to say more: they write what went
 * wrong, and it is sent as negative feedback with that comment.
 */
class FeedbackResponseActivity : AppCompatActivity() {

    private lateinit var comment: EditText
    private lateinit var sendButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_response)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.scr_misc_feedback_title)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        comment = findViewById(R.id.feedback_comment)
        sendButton = findViewById(R.id.feedback_send)
        // Starts disabled because the field starts empty; afterTextChanged takes over from the
        // first edit.
        sendButton.isEnabled = false
        comment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // isNullOrBlank treats whitespace-only text as empty, e.g. three spaces keep the
                // button off.
                sendButton.isEnabled = !s.isNullOrBlank()
            }
        })
        sendButton.setOnClickListener { send() }
    }

    /**
     * The up arrow only closes the screen; returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun send() {
        val text = comment.text.toString().trim()
        // Also guards the click, so text that is blank after trimming is never sent.
        if (text.isEmpty()) return
        QkrApplication.apiLib.sendFeedback(Constants.INSTANCE.getFEEDBACK_NEGATIVE(), text)
        Toast.makeText(this, R.string.scr_misc_feedback_thanks, Toast.LENGTH_LONG).show()
        finish()
    }

    companion object Factory {
        @JvmStatic
        fun getCallingIntent(activity: Activity?): Intent = Intent(activity, FeedbackResponseActivity::class.java)
    }
}
