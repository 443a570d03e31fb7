/*
 * Base activity that puts each subclass's layout inside a shared frame with a toolbar and a banner
 * ad, and sets up the tracking, settings and article services in onCreate. A layout id passed to
 * setContentView is inflated and sent to the View overload, which loads the common layout, places
 * the view in its wrapper, binds the toolbar and adds the banner. withBack is read during that
 * call to decide whether the up arrow is shown. initInterstitial must run before showInterstitial,
 * because the shared ad is lateinit and otherwise throws.
 */
package com.fenrenex.alhajj.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.fenrenex.alhajj.R
import com.fenrenex.alhajj.fragment.AboutFragment
import com.fenrenex.alhajj.utils.ArticleService
import com.fenrenex.alhajj.utils.SettingsService
import com.fenrenex.alhajj.utils.TrackService

open class CommonActivity : AppCompatActivity() {

    /**
     * Read only inside setContentView, so a subclass must override the property (as HomeActivity
     * does) instead of assigning it after setContentView.
     */
    open var withBack = true
    lateinit var trackService: TrackService
    lateinit var settingsService: SettingsService
    lateinit var articleService: ArticleService
    lateinit var mToolbar: Toolbar
    lateinit var toolBarTextView: TextView

    /**
     * State here is shared by every instance, so the interstitial belongs to whichever activity
     * set it up last.
     */
    protected companion object {
        lateinit var mInterstitialAd: InterstitialAd
        var onInterstitialClosed: (() -> Unit)? = null
    }

    /**
     * Throws until this activity has called setContentView, since toolBarTextView is lateinit.
     */
    fun setToolbarTitle(title: String?) {
        toolBarTextView.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackService = TrackService()
        settingsService = SettingsService()
        articleService = ArticleService()
    }

    override fun setContentView(layoutResID: Int) {
        val contentView: View = layoutInflater.inflate(layoutResID, null)
        setContentView(contentView)
    }

    override fun setContentView(view: View) {
        // The common layout must provide the wrapper, toolbar_actionbar (with toolbar_title
        // inside) and banner_ad ids used below.
        super.setContentView(R.layout.activity_common)
        val wrapper: FrameLayout = findViewById(R.id.wrapper)
        wrapper.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mToolbar = findViewById(R.id.toolbar_actionbar)
        toolBarTextView = mToolbar.findViewById(R.id.toolbar_title)
        setSupportActionBar(mToolbar)
        // Titles are shown in toolBarTextView, so the toolbar's own title is hidden.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Must follow super.setContentView, since banner_ad only exists once the common layout is
        // loaded.
        initBannerAd()
        if(withBack) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The About dialog is shown, but the super result is still returned for every item.
        if(item.itemId == R.id.action_about){
            val fm = supportFragmentManager
            val dialogFragment = AboutFragment()
            dialogFragment.show(fm, "dialog")
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initBannerAd() {
        val mAdView = AdView(this)
        mAdView.adSize = AdSize.BANNER
        mAdView.adUnitId = getString(R.string.admob_banner_id)
        mAdView.loadAd(AdRequest.Builder().build())
        findViewById<FrameLayout>(R.id.banner_ad).addView(mAdView)
    }

    /**
     * Builds the shared ad and loads the first request; after each close the listener loads a new
     * one, so a later show can find a ready ad.
     */
    fun initInterstitial() {
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.admob_interstitial_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                mInterstitialAd.loadAd(AdRequest.Builder().build())
                onInterstitialClosed?.invoke()
                onInterstitialClosed = null
            }
        }
    }

    /**
     * A null bundle starts the activity with no extras.
     */
    fun startActivity(cls:Class<*>, bundle: Bundle?){
        val intent = Intent(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * If no ad is loaded yet, the callback runs at once, so the caller's follow-up action is never
     * held back by a missing ad.
     */
    protected fun showInterstitial(onClosed: (() -> Unit)? = null) {
        onInterstitialClosed = onClosed
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        }
        else{
            onInterstitialClosed?.invoke()
        }
    }

    /**
     * The up arrow acts the same as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
