/*
 * Start screen with two category tiles that share the same inner views. Each tile gets its own
 * label and icon. Tapping a tile opens either the audio category list or the article list. It has
 * no up arrow, and it creates the shared interstitial when it starts.
 */
package com.fenrenex.alhajj.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.fenrenex.alhajj.R
import com.fenrenex.alhajj.customView.CustomTextView

class HomeActivity : CommonActivity(), View.OnClickListener {
    /**
     * The value is a property override, so it is already false when setContentView reads it during
     * onCreate.
     */
    override var withBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        findViewById<View>(R.id.home_articles).setOnClickListener(this)
        findViewById<View>(R.id.home_audio).setOnClickListener(this)
        // Both tiles contain the same child ids, so each lookup is scoped through its tile view.
        findViewById<View>(R.id.home_articles).findViewById<CustomTextView>(R.id.category_name_text_view).text = getString(R.string.articles)
        findViewById<View>(R.id.home_articles).findViewById<ImageView>(R.id.category_image_view).setImageResource(R.drawable.article)
        findViewById<View>(R.id.home_audio).findViewById<CustomTextView>(R.id.category_name_text_view).text = getString(R.string.audio)
        findViewById<View>(R.id.home_audio).findViewById<ImageView>(R.id.category_image_view).setImageResource(R.drawable.audio)
        initInterstitial()
    }

    override fun onClick(v: View) {
        // Compares the clicked view with each tile view by equality to choose the target activity.
        if (v == findViewById<View>(R.id.home_audio)){
            startActivity(CategoryListActivity::class.java)
        } else if (v == findViewById<View>(R.id.home_articles)){
            startActivity(ArticleListActivity::class.java)
        }
    }

    /**
     * Private overload without a bundle. It differs in signature from the inherited two-argument
     * version.
     */
    private fun startActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }
}
