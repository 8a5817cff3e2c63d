/*
 * Hosts the live-camera section: a navigation host fragment swaps four screens chosen by the
 * bottom tab buttons, with a toolbar and a native ad around it. onCreate must bind the layout
 * before it reads the nav host and toolbar, because every later handler uses binding and
 * navController. Each tab click first recolors the tab row through highlightSelectedTab, then
 * navigates to that tab's destination. The toolbar home button and the back key both end the
 * activity.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.liveCam.livecamera

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import ads.NativeAdLoader
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.R
import com.ellaren.livestreetview.gps.maps.travelnavigation.apps.utils.AppPreferences
import app.databinding.MainScreenBinding

class LiveCamMainScreenActivity : AppCompatActivity() {

    /**
     * Inflated view binding; it is lateinit, so nothing may touch it before onCreate assigns it.
     */
    private lateinit var binding: MainScreenBinding
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast expects a NavHostFragment with the id navHostFragment in the layout; if none is
        // found the cast throws and onCreate stops here.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment.navController

        setSupportActionBar(binding.toolbar)
        // Shows the up arrow, whose taps arrive in onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set drawable tint to white (#FFFFFF) for toolbar icons (like back arrow)
        binding.toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, android.R.color.white))
        binding.toolbar.overflowIcon?.setTint(ContextCompat.getColor(this, android.R.color.white))

        // Define top-level destinations
        val topLevelDestinations = setOf(
            R.id.liveCamLocationsFragment,
            R.id.categoriesFragment,
            R.id.mapFragment,
            R.id.modelFilesFragment
        )

        // Treats the four tab destinations as top level, with no drawer and an up fallback that
        // reports the event as not handled.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()



        // Load native ad into the placeholder
        NativeAdLoader.loadNativeAd(
            this,
            binding.nativeAdPlaceholder,
            binding.nativeAd,
            getString(R.string.nativeAdUnitId),
            AppPreferences.getLiveCamNativeAd(this)
        )


        Bundle().apply {
            putString("liveEarthCam", "liveEarthCam")
        }


        // Bottom tab click listeners
        binding.btnCamera.setOnClickListener {
            onCameraClicked(it)
        }

        binding.btnCategories.setOnClickListener {
            onCategoriesClicked(it)
        }

        binding.btnMap.setOnClickListener {
            onMapClicked(it)
        }

        binding.btnHistory.setOnClickListener {
            onHistoryClicked(it)
        }
    }

    /**
     * Each tab handler ignores its view argument, recolors its own tab and then navigates to that
     * tab's screen.
     */
    private fun onCameraClicked(view: View) {
        highlightSelectedTab(binding.btnCamera)
        navController.navigate(R.id.liveCamLocationsFragment)
    }

    private fun onCategoriesClicked(view: View) {
        highlightSelectedTab(binding.btnCategories)
        navController.navigate(R.id.categoriesFragment)
    }

    private fun onMapClicked(view: View) {
        highlightSelectedTab(binding.btnMap)
        navController.navigate(R.id.mapFragment)
    }

    private fun onHistoryClicked(view: View) {
        highlightSelectedTab(binding.btnHistory)
        navController.navigate(R.id.modelFilesFragment)
    }

    /**
     * Pairs each tab container with its icon and label, then paints the tapped tab with
     * tabSelected and the other three with tabUnselected. For btnMap, backgroundImage and
     * statusText turn selected, and the camera, categories and history pairs turn unselected. For
     * views, == compares instances.
     */
    private fun highlightSelectedTab(selected: View) {
        val tabs = listOf(
            binding.btnCamera to (binding.logoImage to binding.titleText),
            binding.btnCategories to (binding.avatarImage to binding.subtitleText),
            binding.btnMap to (binding.backgroundImage to binding.statusText),
            binding.btnHistory to (binding.bannerImage to binding.dateText)
        )

        for ((tabContainer, icons) in tabs) {
            val (icon, text) = icons
            if (tabContainer == selected) {
                icon.setColorFilter(ContextCompat.getColor(this, R.color.tabSelected))
                text.setTextColor(ContextCompat.getColor(this, R.color.tabSelected))
            } else {
                icon.setColorFilter(ContextCompat.getColor(this, R.color.tabUnselected))
                text.setTextColor(ContextCompat.getColor(this, R.color.tabUnselected))
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default up handling when navigateUp() returns false.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * This returns true for home, so AppCompat never reaches onSupportNavigateUp, and the toolbar
     * arrow closes the activity instead of moving up the graph.
     */
    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * finish runs after the default back handling, so a back press that only popped a fragment
     * still closes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
