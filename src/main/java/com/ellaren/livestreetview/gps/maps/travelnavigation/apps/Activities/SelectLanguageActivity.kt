/*
 * Shows a list of language cards for a single-choice pick, applies the chosen locale, and then
 * moves on to the next screen. Tapping a card clears every radio button and checks only that
 * card's own, so at most one is checked at a time. The title view confirms the choice: it finds
 * the checked button, applies and stores its language code, then calls navigateNext. The icon view
 * calls navigateNext directly, so no language is applied or stored. Where navigateNext goes
 * depends on the "comingFrom" extra, stored preferences and premium status.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.RadioButton
import android.widget.Toast
import app.databinding.RadioCardsBinding
import app.resources.StringRes
import ads.NativeAdLoader
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.onboarding.OnBoardingScreenActivity
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AnalyticsLogger
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.PurchaseStore
import java.util.Locale

class SelectLanguageActivity : BaseActivity() {
    /**
     * Set in onCreate before anything reads it; any access before that throws.
     */
    private lateinit var binding: RadioCardsBinding
    private var comingFrom: String = ""

    /**
     * Reads binding views, so it must run after binding is set. The ad unit id comes from a string
     * resource and the last argument is a value read from AppPreferences.
     */
    fun loadNativeAd() {
        NativeAdLoader.loadAd(
            this,
            binding.nativeAdPlaceholder,
            binding.nativeAd,
            getString(StringRes.languageNativeAdUnitId),
            AppPreferences.getSelectLanguageNativeAd(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RadioCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getStringExtra returns null when the extra is absent, and toString() turns that into the
        // text "null", so comingFrom then never equals "splash" and navigation goes to
        // MainActivity.
        comingFrom = intent.getStringExtra("comingFrom").toString()
        // findCheckedButton scans in this order (radioOne, radioEleven, then Two through Ten), and
        // uncheckAll clears every entry, so a card's button must be in this list for single
        // selection to hold.
        val radioButtons = listOf(
            binding.radioOne, binding.radioEleven,
            binding.radioTwo, binding.radioThree, binding.radioFour, binding.radioFive,
            binding.radioSix, binding.radioSeven, binding.radioEight, binding.radioNine, binding.radioTen
        )

        loadNativeAd()
        // Skips selection entirely: navigates without checking for a choice and without changing
        // the language.
        binding.iconView.setOnClickListener {
            navigateNext()
        }
        binding.titleView.setOnClickListener {
            val selectedRadioButton = findCheckedButton(radioButtons)
            // Runs even when nothing is checked; a null button matches no branch, so no locale is
            // applied before the toast is shown.
            announceSelectedLanguage(selectedRadioButton)
            if (selectedRadioButton != null) {
                navigateNext()
            } else {
                Toast.makeText(this, "Select language...", Toast.LENGTH_SHORT).show()
            }
        }

        // Clearing first and then checking keeps exactly one button checked after any card tap.
        binding.cardOne.setOnClickListener {
            uncheckAll(radioButtons)
            binding.radioOne.isChecked = true
        }
        binding.cardEleven.setOnClickListener {
            uncheckAll(radioButtons)
            binding.radioEleven.isChecked = true
        }
        binding.cardTwo.setOnClickListener {
            uncheckAll(radioButtons)
            binding.radioTwo.isChecked = true
        }
        binding.cardThree.setOnClickListener {
            uncheckAll(radioButtons)
            binding.radioThree.isChecked = true
        }
        binding.cardFour.setOnClickListener {
            uncheckAll(radioButtons)
            binding.radioFour.isChecked = true
        }
        binding.cardFive.setOnClickListener {
            uncheckAll(radioButtons)
            binding.radioFive.isChecked = true
        }
        binding.cardSix.setOnClickListener {
            uncheckAll(radioButtons)
            binding.radioSix.isChecked = true
        }
        binding.cardSeven.setOnClickListener {
            uncheckAll(radioButtons)
            binding.radioSeven.isChecked = true
        }
        binding.cardEight.setOnClickListener {
            uncheckAll(radioButtons)
            binding.radioEight.isChecked = true
        }
        binding.cardNine.setOnClickListener {
            uncheckAll(radioButtons)
            binding.radioNine.isChecked = true
        }
        binding.cardTen.setOnClickListener {
            uncheckAll(radioButtons)
            binding.radioTen.isChecked = true
        }
        // Logged on every onCreate, so recreating the activity logs another launch.
        AnalyticsLogger.getInstance().logEvent(
            this,
            "LanguageActivity",
            "language_launch"
        )
    }

    private fun uncheckAll(radioButtons: List<RadioButton>) {
        for (button in radioButtons) {
            button.isChecked = false
        }
    }

    /**
     * Returns null when no button is checked.
     */
    private fun findCheckedButton(radioButtons: List<RadioButton>): RadioButton? {
        return radioButtons.firstOrNull { it.isChecked }
    }

    /**
     * From the splash screen, a first app open goes to PermissionActivity; otherwise non-premium
     * users go to PremiumActivity with "comingFrom" set to "splash"; premium users go to one of
     * two onboarding screens chosen by a stored flag. Any other origin goes to MainActivity. Every
     * branch calls finish(), so Back does not return here.
     */
    private fun navigateNext() {
        if (comingFrom == "splash") {
            if (AppPreferences.getFirstTimeAppOpen(this)) {
                startActivity(Intent(this, PermissionActivity::class.java))
                finish()

            } else if (!PurchaseStore.isPremium(this)) {
                val intent=Intent(this, PremiumActivity::class.java)
                intent.putExtra("comingFrom","splash")
                startActivity(intent)
                finish()

            } else {
                if (AppPreferences.getIsOnboardingWithSingleScreenActive(this)) {
                    startActivity(Intent(this, OnBoardingActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, OnBoardingScreenActivity::class.java))
                    finish()
                }
            }

        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()

        }
        // Logged after whichever screen was started, for both the title and icon paths.
        AnalyticsLogger.getInstance().logEvent(
            this,
            "LanguageActivity",
            "language_leave"
        )
    }

    // Applies the language code that belongs to the checked radio button
    private fun announceSelectedLanguage(button: RadioButton?) {
        // A button not listed here, or null, leaves the locale and stored preference unchanged.
        when (button) {
            binding.radioOne -> setAppLanguage(this, getString(StringRes.languageCodeOne))
            binding.radioEleven -> setAppLanguage(this, getString(StringRes.languageCodeEleven))
            binding.radioTwo -> setAppLanguage(this, getString(StringRes.languageCodeTwo))
            binding.radioThree -> setAppLanguage(this, getString(StringRes.languageCodeThree))
            binding.radioFour -> setAppLanguage(this, getString(StringRes.languageCodeFour))
            binding.radioFive -> setAppLanguage(this, getString(StringRes.languageCodeFive))
            binding.radioSix -> setAppLanguage(this, getString(StringRes.languageCodeSix))
            binding.radioSeven -> setAppLanguage(this, getString(StringRes.languageCodeSeven))
            binding.radioEight -> setAppLanguage(this, getString(StringRes.languageCodeEight))
            binding.radioNine -> setAppLanguage(this, getString(StringRes.languageCodeNine))
            binding.radioTen -> setAppLanguage(this, getString(StringRes.languageCodeTen))
        }
    }

    // Switches the resources to the given locale and stores the choice
    fun setAppLanguage(context: Context, languageCode: String) {
        // Builds the locale from the language code only. setDefault also changes the process-wide
        // default locale, not just this context's resources.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        // Stored against this activity rather than the context argument, so the choice persists
        // for later screens even though only the given context's resources were updated here.
        AppPreferences.setLanguagePreference(this, languageCode)
    }
}
