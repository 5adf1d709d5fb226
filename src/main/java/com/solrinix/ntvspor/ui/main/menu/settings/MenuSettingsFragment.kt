/*
 * Shows the settings menu: it inflates the layout, injects and attaches its presenter, then in
 * setUp wires each button to an outgoing intent and fills a font size spinner. Social and policy
 * buttons open fixed web pages, app buttons launch an installed package or fall back to its store
 * listing, and the mail button offers a chooser. The spinner lists NewsFontSize constants in enum
 * order, so a spinner position maps straight back to the constant whose name the presenter stores.
 * Of the presenter's operations, only the font size pair is used here.
 */
package com.solrinix.ntvspor.ui.main.menu.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.NewsFontSize
import com.solrinix.ntvspor.ui.base.BaseFragment
import com.solrinix.ntvspor.ui.main.menu.settings.policies.WebActivity
import kotlinx.android.synthetic.main.fragment_menu_settings.view.*
import javax.inject.Inject

class MenuSettingsFragment : BaseFragment(), MenuSettingsContract.View,
    AdapterView.OnItemSelectedListener {

    /**
     * Supplied by activityComponent.inject in onCreateView; it stays unset if no component was
     * available, so every later presenter call depends on that injection.
     */
    @Inject
    lateinit var presenter: MenuSettingsPresenter<MenuSettingsContract.View>
    private lateinit var root: View

    /**
     * Builds a fragment with an empty argument bundle; as an instance method it needs an existing
     * fragment to be called on.
     */
    fun newInstance(): MenuSettingsFragment {
        val fragment = MenuSettingsFragment()
        fragment.arguments = Bundle()
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.fragment_menu_settings, null)
        // Injection and attaching run only when the activity supplies a component; attaching hands
        // this fragment to the presenter as its view.
        val activityComponent = getActivityComponent()
        if (activityComponent != null) {
            activityComponent.inject(this)
            presenter.onAttach(this)
        }

        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun setUp(view: View) {
        //region social media buttons
        requireView().twitter_button.setOnClickListener {
            // Any failure to start a viewer for the page is swallowed, so the tap does nothing
            // when no app can show it.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.twitter.com/examplesports"))
                startActivity(intent)
            } catch (ex: Exception) {

            }
        }
        requireView().facebook_button.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplesports"))
                startActivity(intent)
            } catch (ex: Exception) {

            }
        }
        requireView().instagram_button.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplesports"))
                startActivity(intent)
            } catch (ex: Exception) {

            }
        }
        requireView().whatsapp_button.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/examplesports"))
                startActivity(intent)
            } catch (ex: Exception) {

            }
        }
        //endregion

        requireView().ntv_hava_button.setOnClickListener {
            // Each app button passes a package name to openNTVApps, which falls back to the store
            // listing when that package is not installed.
            openNTVApps("com.basarimobile.android.ntvhava")

        }
        requireView().ntv_button.setOnClickListener {
            openNTVApps("com.solrinix.ntv")

        }
        requireView().ntv_radyo_button.setOnClickListener {
            openNTVApps("com.motiwe.ntv")

        }
        requireView().support_mail.setOnClickListener { sendEmail() }
        requireView().privacy_policy.setOnClickListener {
            // The intent is built only while the fragment has an activity, using the policy string
            // resource as the page title passed to WebActivity.newIntent along with the page
            // address.
            val intent = if (activity != null) activity?.resources?.getString(R.string.privacy_policy)
                    ?.let { title ->
                        WebActivity.newIntent(
                            activity!!,
                            "https://policies.example/privacy.html", title
                        )
                    } else null
            startActivity(intent)
        }

        requireView().cookie_policy.setOnClickListener {
            // Same pattern as the privacy policy button, with the cookie page and its own string
            // resource as title.
            val intent = if (activity != null) activity?.resources?.getString(R.string.cookie_policy)
                    ?.let { title ->
                        WebActivity.newIntent(
                            activity!!,
                            "https://policies.example/cookies.html", title
                        )
                    } else null
            startActivity(intent)
        }


        // Labels come from each constant's fontName, while the stored value is matched against the
        // constant's name in upper case; if nothing matches, index 0 stays selected. For example,
        // a stored "large" becomes "LARGE" and selects the index of a constant named LARGE, if one
        // exists.
        val spinnerList: MutableList<String> = ArrayList()
        var selectionIndex = 0
        for ((index, fontSize) in NewsFontSize.values().withIndex()) {
            spinnerList.add(fontSize.fontName)
            if (fontSize.name == presenter.getFontSize().toUpperCase()) selectionIndex = index
        }

        // No adapter is created when the fragment has no activity, and the spinner then receives a
        // null adapter.
        val adapter =
            if (activity != null) ArrayAdapter<String>(
                activity!!,
                android.R.layout.simple_spinner_item,
                spinnerList
            ) else null
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().font_size_spinner.adapter = adapter
        requireView().font_size_spinner.setSelection(selectionIndex)
        // The listener is attached after the initial selection is set; onItemSelected relies on
        // the same enum order used to build the list.
        requireView().font_size_spinner.onItemSelectedListener = this


    }

    // Opens the app if it is installed, otherwise its store page
    private fun openNTVApps(packageName: String) {
        // The package's launch intent is tried first; it is null when the package is not installed
        // or no context is attached.
        val packageManager = if (context != null) context!!.packageManager else null
        var intent =
            if (context != null && packageManager != null) packageManager.getLaunchIntentForPackage(
                packageName
            ) else null
        // Without a launch intent, a market URI for the package is used to reach its store page.
        if (intent == null) {
            try {
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            } catch (ex: Exception) {
            }
        }
        // Start failures, such as no app handling the market URI, are ignored silently.
        try {
            startActivity(intent)
        } catch (ex: Exception) {

        }
    }

    private fun sendEmail() {
        val recipient = "support@mail.example"
        // The recipient goes into EXTRA_EMAIL as an array, and a chooser titled with the support
        // string lets the user pick the sending app.
        val intent = Intent(Intent.ACTION_SEND)
        intent.data = Uri.parse("mailto:")
        intent.type = "text/plain"
        intent.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf(recipient))
        try {
            startActivity(
                Intent.createChooser(
                    intent,
                    getString(R.string.support)
                )
            )
        } catch (ex: ActivityNotFoundException) {
            // ActivityNotFoundException means nothing can take the intent, so the user gets a
            // short toast instead.
            Toast.makeText(activity, getString(R.string.no_mail_app), Toast.LENGTH_SHORT).show()
        }
    }


    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes NewsFontSize.values() in the order the list was built, and the
        // constant's name, not its displayed label, is what gets saved.
        presenter.setFontSize(NewsFontSize.values()[position].name)
    }


}
