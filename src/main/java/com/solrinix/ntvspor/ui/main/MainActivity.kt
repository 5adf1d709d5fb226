/*
 * Hosts the main screen: a bottom navigation bar switches among home, leagues, video, photo and
 * menu fragments sharing one container, plus a settings fragment opened from code. Home is added
 * at setup, while the others are created and added on first selection; after that, switching only
 * hides the fragment in `active` and shows the chosen one, and handleToolbar reshapes the toolbar
 * to match. The injected presenter is attached in onCreate and prepared in setUp, and results come
 * back through the overriding View callbacks. Launch extras are read once at setup to jump to
 * content, and that choice later suppresses optional update prompts.
 */
package com.solrinix.ntvspor.ui.main

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.model.response.common.check.CheckVersionResponseModel
import com.solrinix.ntvspor.data.network.model.response.livescore.LeagueInformationModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.livescore.LiveScoreActivity
import com.solrinix.ntvspor.ui.main.home.HomeFragment
import com.solrinix.ntvspor.ui.main.leagues.LeaguesFragment
import com.solrinix.ntvspor.ui.main.menu.MenuFragment
import com.solrinix.ntvspor.ui.main.menu.settings.MenuSettingsFragment
import com.solrinix.ntvspor.ui.main.photo.PhotoFragment
import com.solrinix.ntvspor.ui.main.search.SearchActivity
import com.solrinix.ntvspor.ui.main.video.VideoFragment
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity
import com.solrinix.ntvspor.ui.player.PlayerActivity
import com.solrinix.ntvspor.util.AppUtils
import com.solrinix.ntvspor.util.extensions.ViewUtil
import com.solrinix.ntvspor.util.helpers.AdvertisementHelper
import com.solrinix.ntvspor.util.helpers.URLHelper
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Date
import javax.inject.Inject

class MainActivity : BaseActivity(), MainContract.View {

    /**
     * Must be injected before setUp runs, because setUp and checkVersion call it; onCreate injects
     * only when activityComponent is non-null.
     */
    @Inject
    lateinit var presenter: MainContract.Presenter<MainContract.View>

    /**
     * Keys compared only by handleToolbar; they are separate from the fragment tags "1" to "6"
     * used in the transactions.
     */
    val HOME_TAB = "home"
    val LEAGUES_TAB = "league"
    val VIDEO_TAB = "video"
    val PHOTO_TAB = "photo"
    val MENU_TAB = "menu"
    val MENU_SETTINGS = "menu_settings"

    /**
     * Becomes true on the first onStart and is never reset in this class.
     */
    var activityStarted = false
    /**
     * Set by checkNotification for notification or app-link launches; checkVersion reads it to
     * skip optional update prompts.
     */
    var isFromPush = false
    /**
     * Time of the last unanswered back press; checkDoubleBackButtonTap compares against it and
     * clears it.
     */
    var backpressDate: Date? = null
    var navController: NavController? = null

    var streamURL = ""

    var appLinkData: Uri? = null
    /**
     * Last version-check result. setUp reads its interstitialAdInterval, which is non-null there
     * only if checkVersion already ran during onViewPrepared.
     */
    var checkVersion: CheckVersionResponseModel? = null

    override fun putStreamURL(streamURL: String) {
        this.streamURL = streamURL
    }

    /**
     * Created eagerly because `active` starts as this instance and setUp adds it; the other
     * fragments stay null until their tab is first chosen.
     */
    var fragmentHome: HomeFragment = HomeFragment()
    var fragmentLeagues: LeaguesFragment? = null
    var fragmentVideo: VideoFragment? = null
    var fragmentPhoto: PhotoFragment? = null
    var fragmentMenu: MenuFragment? = null
    var fragmentSettings: MenuSettingsFragment? = null
    val fm: FragmentManager = supportFragmentManager
    /**
     * The fragment currently shown in main_container; every switch hides it before showing the
     * next and then reassigns it.
     */
    var active: Fragment = fragmentHome

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Injection and presenter attach are skipped together when no component is available.
        activityComponent?.let {
            it.inject(this)
            presenter.onAttach(this)
        }
        setUp()
    }

    override fun setUp() {
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // Home gets tag "1"; leagues, video, photo, menu and settings use "2" to "6" when they are
        // lazily added.
        fm.beginTransaction().add(R.id.main_container, fragmentHome, "1").commit()
        handleToolbar(HOME_TAB)
        findViewById<ImageView>(R.id.search_toolbar).setOnClickListener {
            startActivity(SearchActivity.newIntent(getContext()))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        presenter.onViewPrepared()
        // Runs after onViewPrepared, so isFromPush is false for any version result delivered
        // before this call.
        checkNotification()

        // Passes the stored interval, which is null when no version result has arrived yet.
        AdvertisementHelper.loadInterstitialAd(this, "Anasayfa", 0, "anasayfa,genel", checkVersion?.interstitialAdInterval)
    }

    /**
     * Lazily adds the settings fragment, then shows it. Unlike tab switches, it does not call
     * onPause or onResume on the fragments; back from here returns to the menu tab via
     * onBackPressed.
     */
    fun openMenuSettings() {
        if (fragmentSettings == null) {
            fragmentSettings = MenuSettingsFragment()
            fm.beginTransaction().add(R.id.main_container, fragmentSettings!!, "6").commit()
        }
        // Committed as a second transaction after the add; both are queued in order, so show
        // applies to the already-added fragment.
        fm.beginTransaction().hide(active).show(fragmentSettings!!).commit()
        active = fragmentSettings!!
        handleToolbar(MENU_SETTINGS)
    }

    /**
     * "logo1" and "logo2" both show the bundled drawable, through two different helpers; any other
     * string is passed to AppUtils.setImageNotFit as the image source.
     */
    override fun setNTVLogo(logo: String) {
        if (logo == "logo1") {
            AppUtils.setImage(R.drawable.ntv_spor_logo, findViewById(R.id.toolbar_logo))
        } else if (logo == "logo2") {
            ViewUtil.src(findViewById(R.id.toolbar_logo), R.drawable.ntv_spor_logo)
        } else {
            AppUtils.setImageNotFit(logo, findViewById(R.id.toolbar_logo))
        }
    }

    override fun setLeagueInformations(leagueInfo: List<LeagueInformationModel>) {
        // Names are added in list order, so spinner position i always matches leagueInfo[i]; null
        // names are kept.
        val data: MutableList<String?> = ArrayList()
        for (i in leagueInfo) {
            data.add(i.tournamentName)
        }
        val leagueSpinnerAdapter = ArrayAdapter<String>(this, R.layout.item_toolbar_spinner, data)
        findViewById<AppCompatSpinner>(R.id.league_spinner).adapter = leagueSpinnerAdapter
        // On selection the chosen view is restyled to white 14sp text showing tournament and
        // season on two lines, then the league is forwarded. Any exception is swallowed: a null
        // view fails the cast, so onLeagueSelected is skipped for that event.
        findViewById<AppCompatSpinner>(R.id.league_spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
                try {
                    (view as TextView).setTextColor(resources.getColor(R.color.white))
                    view.text = leagueInfo[position].tournamentName + "\n" + leagueInfo[position].seasonName
                    view.textSize = 14f
                    onLeagueSelected(leagueInfo[position])
                } catch (ignored: Exception) {
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Each branch except home creates its fragment on first use, pauses the outgoing fragment,
     * shows the new one, resumes it and updates the toolbar. Returning true marks the item
     * selected; unknown ids return false.
     */
    private val mOnNavigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener = object : BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.navigation_home -> {
                    // Reselecting home only scrolls it up, with no transaction or lifecycle calls.
                    if (active === fragmentHome) {
                        fragmentHome.scrollUp()
                    } else {
                        fm.beginTransaction().hide(active).show(fragmentHome).commit()
                        active.onPause()
                        active = fragmentHome
                        active.onResume()
                        handleToolbar(HOME_TAB)
                    }
                    return true
                }

                R.id.navigation_widget -> {
                    if (fragmentLeagues == null) {
                        fragmentLeagues = LeaguesFragment()
                        fm.beginTransaction().add(R.id.main_container, fragmentLeagues!!, "2").commit()
                    }
                    // Reselecting this tab while it is active hides and shows the same fragment,
                    // and runs onPause then onResume on it; the video, photo and menu branches
                    // behave the same way.
                    active.onPause()
                    fm.beginTransaction().hide(active).show(fragmentLeagues!!).commit()
                    active = fragmentLeagues!!
                    active.onResume()
                    handleToolbar(LEAGUES_TAB)
                    return true
                }

                R.id.navigation_video -> {
                    if (fragmentVideo == null) {
                        fragmentVideo = VideoFragment()
                        fm.beginTransaction().add(R.id.main_container, fragmentVideo!!, "3").commit()
                    }
                    active.onPause()
                    fm.beginTransaction().hide(active).show(fragmentVideo!!).commit()
                    active = fragmentVideo!!
                    active.onResume()
                    handleToolbar(VIDEO_TAB)
                    return true
                }

                R.id.navigation_photo -> {
                    if (fragmentPhoto == null) {
                        fragmentPhoto = PhotoFragment()
                        fm.beginTransaction().add(R.id.main_container, fragmentPhoto!!, "4").commit()
                    }
                    active.onPause()
                    fm.beginTransaction().hide(active).show(fragmentPhoto!!).commit()
                    active = fragmentPhoto!!
                    active.onResume()
                    handleToolbar(PHOTO_TAB)
                    return true
                }

                R.id.navigation_menu -> {
                    if (fragmentMenu == null) {
                        fragmentMenu = MenuFragment()
                        fm.beginTransaction().add(R.id.main_container, fragmentMenu!!, "5").commit()
                    }
                    active.onPause()
                    fm.beginTransaction().hide(active).show(fragmentMenu!!).commit()
                    active = fragmentMenu!!
                    active.onResume()
                    handleToolbar(MENU_TAB)
                    return true
                }
            }
            return false
        }
    }

    override fun onStart() {
        super.onStart()
        if (!activityStarted) {
            activityStarted = true
        }
    }

    /**
     * Delegates to super, then reads only the first grant result for request code 100; other codes
     * pass through the when unhandled.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            100 -> {
                if (grantResults.isNotEmpty()) {
                    val grantResult = grantResults[0]
                }
            }
        }
    }

    /**
     * Each known key sets the visibility of logo, title, league spinner and search icon. Home
     * shows the logo, leagues shows the spinner, and settings hides search; an unknown or null key
     * leaves the toolbar unchanged.
     */
    private fun handleToolbar(navigation: String?) {
        if (navigation == HOME_TAB) {
            findViewById<ImageView>(R.id.toolbar_logo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.toolbar_title).visibility = View.GONE
            findViewById<AppCompatSpinner>(R.id.league_spinner).visibility = View.GONE
            findViewById<ImageView>(R.id.search_toolbar).visibility = View.VISIBLE
        } else if (navigation == LEAGUES_TAB) {
            findViewById<ImageView>(R.id.toolbar_logo).visibility = View.GONE
            findViewById<TextView>(R.id.toolbar_title).visibility = View.VISIBLE
            // Title is blanked here because the league spinner displays the selected league
            // instead.
            findViewById<TextView>(R.id.toolbar_title).text = ""
            findViewById<AppCompatSpinner>(R.id.league_spinner).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.search_toolbar).visibility = View.VISIBLE
        } else if (navigation == VIDEO_TAB) {
            findViewById<ImageView>(R.id.toolbar_logo).visibility = View.GONE
            findViewById<TextView>(R.id.toolbar_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.toolbar_title).text = getText(R.string.toolbar_video_title)
            findViewById<AppCompatSpinner>(R.id.league_spinner).visibility = View.GONE
            findViewById<ImageView>(R.id.search_toolbar).visibility = View.VISIBLE
        } else if (navigation == PHOTO_TAB) {
            findViewById<ImageView>(R.id.toolbar_logo).visibility = View.GONE
            findViewById<TextView>(R.id.toolbar_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.toolbar_title).text = getText(R.string.toolbar_photo_title)
            findViewById<AppCompatSpinner>(R.id.league_spinner).visibility = View.GONE
            findViewById<ImageView>(R.id.search_toolbar).visibility = View.VISIBLE
        } else if (navigation == MENU_TAB) {
            findViewById<ImageView>(R.id.toolbar_logo).visibility = View.GONE
            findViewById<TextView>(R.id.toolbar_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.toolbar_title).text = getText(R.string.toolbar_menu_title)
            findViewById<AppCompatSpinner>(R.id.league_spinner).visibility = View.GONE
            findViewById<ImageView>(R.id.search_toolbar).visibility = View.VISIBLE
        } else if (navigation == MENU_SETTINGS) {
            findViewById<ImageView>(R.id.toolbar_logo).visibility = View.GONE
            findViewById<TextView>(R.id.toolbar_title).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.search_toolbar).visibility = View.GONE
            findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.toolbar_settings_title)
            findViewById<AppCompatSpinner>(R.id.league_spinner).visibility = View.GONE
        }
    }

    /**
     * Passes sport and tournament ids as strings; does nothing until the leagues tab has been
     * opened once and created its fragment.
     */
    fun onLeagueSelected(leagueModel: LeagueInformationModel) {
        if (fragmentLeagues != null) {
            fragmentLeagues!!.changeSelectedLeague(leagueModel.sportId.toString(), leagueModel.tournamentId.toString())
        }
    }

    /**
     * Home defers to the default back handling; settings selects the menu item and any other tab
     * selects home. setSelectedItemId runs the navigation listener, which performs the actual
     * switch.
     */
    override fun onBackPressed() {
        if (active === fragmentHome) {
            super.onBackPressed()
        } else if (active === fragmentSettings) {
            findViewById<BottomNavigationView>(R.id.nav_view).setSelectedItemId(R.id.navigation_menu)
        } else {
            findViewById<BottomNavigationView>(R.id.nav_view).setSelectedItemId(R.id.navigation_home)
        }
    }

    /**
     * Acts only when extras contain "FromNotification". The first matching key wins, checked in
     * order: news_detail, photo_gallery, video_gallery, match_detail, live_stream, webURL. Without
     * the marker, only the app-link extra is considered.
     */
    private fun checkNotification() {
        var bundle = if (intent != null) intent.extras else null

        if (bundle != null && bundle.containsKey("FromNotification")) {
            isFromPush = true

            if (bundle.containsKey("news_detail")) {
                val model = NewsListingItemModel()
                // toString turns a missing string value into the literal "null", which then
                // becomes the content id.
                model.contentIDString = bundle.getString("news_detail").toString()
                model.contentType = "haber"

                // The detail screen receives a related list holding only this one item.
                val relatedModel = ArrayList<NewsListingItemModel>()
                relatedModel.add(model)

                startActivity(NewsDetailActivity.newIntentwList(this, model.contentIDString, relatedModel))
            } else if (bundle.containsKey("photo_gallery")) {
                val model = NewsListingItemModel()
                model.contentIDString = bundle.getString("photo_gallery").toString()
                model.contentType = "foto"

                val relatedModel = ArrayList<NewsListingItemModel>()
                relatedModel.add(model)

                // This local intent shadows the activity's intent inside the branch; let yields
                // null when the extra is not a string.
                val intent = bundle.getString("photo_gallery")?.let { NewsDetailActivity.newIntentwList(this, it, relatedModel) }
                startActivity(intent)
            } else if (bundle.containsKey("video_gallery")) {
                val model = NewsListingItemModel()
                model.contentIDString = bundle.getString("video_gallery").toString()
                model.contentType = "video"

                val relatedModel = ArrayList<NewsListingItemModel>()
                relatedModel.add(model)

                startActivity(NewsDetailActivity.newIntentwList(this, model.contentIDString, relatedModel))
            } else if (bundle.containsKey("match_detail")) {
                startActivity(LiveScoreActivity.newIntent(getContext(), bundle.getString("match_detail").toString()))
            } else if (bundle.containsKey("live_stream")) {
                // The player gets the stream value, an empty list, the "live" type, an empty
                // string and the live title.
                startActivity(
                    PlayerActivity.newIntent(
                        this, bundle.getString("live_stream").toString(), ArrayList(), "live", "", resources.getString(R.string.toolbar_live_title)
                    )
                )
            } else if (bundle.containsKey("webURL")) {
                var url = bundle.getString("webURL")!!

                if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                    url = "http://$url"
                }

                URLHelper().openRelatedNewsFromURL(url, getContext(), resources.getString(R.string.news))
            }
        } else {
            // Logs the extras at error level on every launch without the notification marker.
            Log.e("INTENT_EXTRA", "${intent.extras}")
            // App-link launches also count as push launches, so optional update prompts are
            // skipped.
            if (intent.hasExtra(APP_LINK)) {
                isFromPush = true
                appLinkData = Uri.parse(intent.getStringExtra(APP_LINK))

                URLHelper().openRelatedNewsFromURL(intent.getStringExtra(APP_LINK), getContext(), resources.getString(R.string.news))
            }
        }
    }

    /**
     * Stores the result and requests notification permission before any check, so both happen even
     * for null. It returns early when the result is null, is optional (forceLevel 0) on a push
     * launch, has status 0, has no allowedVersions, or lists 529. Example: forceLevel 0, status 1,
     * allowedVersions [600], normal launch gives an optional dialog with a cancel button.
     */
    override fun checkVersion(checkVersionResponseModel: CheckVersionResponseModel?) {
        checkVersion = checkVersionResponseModel
        checkPushPermission()

        if (checkVersionResponseModel == null) {
            return
        }

        if (checkVersionResponseModel.forceLevel == 0 && isFromPush) {
            return
        }

        if (checkVersionResponseModel.status == 0) {
            return
        }

        if (checkVersionResponseModel.allowedVersions == null) {
            return
        }

        if (checkVersionResponseModel.allowedVersions!!.contains(529)) {
            return
        }

        val builder = AlertDialog.Builder(this)
        builder.setTitle(checkVersionResponseModel.title)
        // forceLevel 0 means optional: optional message plus cancel button; any other level shows
        // the force message and no cancel button.
        if (checkVersionResponseModel.forceLevel == 0) {
            builder.setMessage(checkVersionResponseModel.optionalMessage)
        } else {
            builder.setMessage(checkVersionResponseModel.forceMessage)
        }

        builder.setPositiveButton(checkVersionResponseModel.actionButtonTitle) { _, _ ->
            val appPackageName = packageName // package name of the app
            try {
                // Tries the store app's market scheme first and falls back to the web store page
                // when no activity handles it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }

        if (checkVersionResponseModel.forceLevel == 0) {
            builder.setNegativeButton(checkVersionResponseModel.cancelButtonTitle) { dialogInterface, _ -> dialogInterface.dismiss() }
        }
        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false)
        // Neither outside taps nor back dismiss it, so a forced prompt is left only through the
        // action button.
        alertDialog.setCancelable(false)

        if (!isFinishing) {
            if (checkVersionResponseModel.forceLevel == 0) {
                // Optional prompts are shown once per value of allowedVersions[0], remembered on
                // the presenter; forced prompts skip this check and appear on every call.
                if (presenter.versionAlertShowed == checkVersionResponseModel.allowedVersions!![0]) {
                    return
                }

                presenter.versionAlertShowed = checkVersionResponseModel.allowedVersions!![0]
            }
            // Shown after 2000 ms on the main looper; isFinishing is checked again because the
            // activity may finish during the delay, and show failures are printed, not thrown.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isFinishing) {
                    try {
                        if (window != null) {
                            alertDialog.show()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }, 2000)

        }
    }

    private fun checkPushPermission() {
        // Below API 33 no request is made; on 33 and above the permission is requested with code
        // 101 only when not already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101);
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Reports the stop to the analytics instance after the platform stop.
        GoogleAnalytics.getInstance(this).reportActivityStop(this)
    }

    /**
     * First press records the time and returns false. A second press within 1500 ms returns true
     * and keeps the date. A later press clears it and returns false. Example: presses at 0 and
     * 1000 ms give true; at 0 and 2000 ms give false, and a third press starts over.
     */
    private fun checkDoubleBackButtonTap(): Boolean {
        val now = Date()

        if (backpressDate != null) {
            if (now.time - backpressDate!!.time < 1500) {
                return true
            }
            backpressDate = null
        } else {
            backpressDate = now
        }

        return false
    }

    /**
     * Every builder targets this activity with FLAG_ACTIVITY_CLEAR_TOP. Bundle extras are read by
     * checkNotification, and newIntentwAppLink stores its value under the same key as APP_LINK.
     */
    companion object {
        const val APP_LINK = "app_link"

        fun newIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TOP removes activities above an existing instance of this activity in the
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

        fun newIntentwBundle(context: Context, bundle: Bundle): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtras(bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

        fun newIntentwAppLink(context: Context, appLink: String): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("app_link", appLink)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}
