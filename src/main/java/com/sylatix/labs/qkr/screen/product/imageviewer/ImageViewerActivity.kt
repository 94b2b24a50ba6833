/*
 * Shows the opened product's images, taken from the app-wide QkrApplication.apiLib: one large, and
 * all of them in a horizontal strip whose taps come back through onImageSelected. The selected
 * index is kept in selectedPosition, saved with the instance state and restored on recreate. The
 * counter shows that index one-based against the total.
 */
package com.sylatix.labs.qkr.screen.product.imageviewer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.ImageView
import android.widget.TextView
import com.sylatix.labs.qkr.QkrApplication
import com.sylatix.labs.qkr.R
import com.sylatix.labs.qkr.common.utils.MyImageLoader

/**
 * The images of the opened product: the chosen one large, all of them in a strip below; a tap on
 * the strip shows that one. The counter says which image of how many is shown.
 */
class ImageViewerActivity : AppCompatActivity(), BottomImageAdapter.UserActions {

    private lateinit var imgLarge: ImageView
    private lateinit var tvImageCount: TextView
    private var imageUrls: List<String> = emptyList()

    /**
     * Index into imageUrls of the image shown large. It can be read from outside but is set only
     * by onImageSelected.
     */
    var selectedPosition: Int = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val openedProduct = QkrApplication.apiLib.openedProduct
        supportActionBar?.title = openedProduct?.productData?.name
        imgLarge = findViewById(R.id.imgLarge)
        tvImageCount = findViewById(R.id.tvImageCount)
        imageUrls = openedProduct?.imageList() ?: emptyList()
        // Without images there is nothing to show, so the screen closes before the strip is built.
        if (imageUrls.isEmpty()) {
            finish()
            return
        }
        val recyclerView = findViewById<RecyclerView>(R.id.rvBottomImages)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = BottomImageAdapter(imageUrls, this)
        // Restores the saved index after recreation; otherwise it starts at the first image.
        onImageSelected(savedInstanceState?.getInt(STATE_POSITION) ?: 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_POSITION, selectedPosition)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onImageSelected(position: Int) {
        // Out-of-range positions are ignored, leaving the current image and index as they were.
        if (position < 0 || position >= imageUrls.size) {
            return
        }
        selectedPosition = position
        MyImageLoader.loadImage(this, imageUrls[position], ContextCompat.getDrawable(this, R.drawable.ic_placeholder_img), imgLarge)
        // The counter is one-based for the user: index 0 of 3 images is formatted as 1 and 3.
        tvImageCount.text = getString(R.string.scr_home2_image_count, position + 1, imageUrls.size)
    }

    companion object {
        private const val STATE_POSITION = "position"

        fun getCallingIntent(activity: Activity?): Intent = Intent(activity, ImageViewerActivity::class.java)
    }
}
