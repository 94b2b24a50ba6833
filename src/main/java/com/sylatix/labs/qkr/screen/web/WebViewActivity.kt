/*
 * Shows one URL, passed through getCallingIntent, in a WebView with a title from the same intent.
 * A chrome client drives the progress bar. A web client keeps http, https, file, about and data
 * links in the view and hands any other scheme to an app that can open it. The page history is
 * saved with the instance state and restored on recreation instead of reloading, and back steps
 * through that history before leaving.
 */
package com.sylatix.labs.qkr.screen.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import com.sylatix.labs.qkr.R

/**
 * A web page inside the app (terms, privacy, offer details ...), with its title in the toolbar.
 * Links to other apps (phone, e-mail) are handed to them.
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val title = findViewById<TextView>(R.id.toolbar_title)
        // A missing title extra leaves the toolbar title empty.
        title.text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        progressBar = findViewById(R.id.progress_bar)
        webView = findViewById(R.id.webView)
        // JavaScript is enabled for every page this activity loads; the annotation on onCreate
        // silences the lint warning for it.
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // For example, progress 100 hides the bar and any lower value shows it again, so
                // each new page load brings it back.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        webView.webViewClient = object : WebViewClient() {
            // By default the platform's request-based overload calls this string one, so links
            // reach it on all API levels.
            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false lets the WebView load web schemes itself.
                if (isWebLink(url)) return false
                val external = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // When no installed app handles the scheme, nothing opens. True is still returned,
                // so the WebView does not try to load the link either way.
                if (external.resolveActivity(packageManager) != null) {
                    startActivity(external)
                }
                return true
            }
        }
        if (savedInstanceState != null) {
            // On recreation the saved history and current page come back from the bundle and the
            // URL extra is not loaded again.
            webView.restoreState(savedInstanceState)
        } else {
            webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView's own back/forward history goes into the same bundle that onCreate restores
        // from.
        webView.saveState(outState)
    }

    override fun onBackPressed() {
        // Back first walks back through the pages opened inside the view. Only when there is no
        // earlier page does it close the activity.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes the screen at once, whatever page history the view holds.
        finish()
        return true
    }

    companion object {
        private const val EXTRA_TITLE = "web_title"
        private const val EXTRA_URL = "web_url"

        @JvmStatic
        fun getCallingIntent(context: Context?, title: String?, url: String): Intent {
            // Both values travel as intent extras under the private keys, and onCreate reads them
            // back.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            return intent
        }

        /** Pages shown here; any other scheme (tel:, mailto: ...) goes to its own app. */
        @JvmStatic
        fun isWebLink(url: String?): Boolean {
            val scheme = url?.substringBefore(':', "")?.lowercase().orEmpty()
            return scheme == "http" || scheme == "https" || scheme == "file" || scheme == "about" || scheme == "data"
        }
    }
}
