/*
 * An activity that shows a map, a live back-camera preview and a ticking clock, and turns a tap on
 * the top panel into a saved JPEG that it hands to CameraLocationResultActivity along with the
 * coordinates, address text and time. The map position comes from the intent extras. When both are
 * zero, it comes from a one-off LocationHelper lookup. Whichever runs writes latitude, longitude
 * and address, which isReadyToCapture and takePhoto then read. The camera is started only after
 * the CAMERA permission is confirmed. That happens either at once in onCreate, or later through
 * the system result, the rationale dialog and the app settings screen. Each of these paths ends by
 * creating the executor and calling startCamera.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.databinding.MapScreenBinding
import app.resources.StringRes
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Implements OnMapReadyCallback so that getMapAsync on the layout's MapView reports back through
 * onMapReady.
 */
class CameraLocationActivity : BaseActivity(), OnMapReadyCallback {
    private lateinit var binding: MapScreenBinding
    /**
     * A value of 0.0 means "not located yet". Both being zero in onMapReady triggers a device
     * location lookup, and either being zero makes isReadyToCapture refuse. For example, lat 0.0
     * with lng 12.5 is shown on the map, but capture is refused.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Set only by onMapReady, and required before any capture is allowed.
     */
    private var mapReady = false

    private lateinit var mapView: MapView

    /**
     * Assigned inside startCamera's provider listener, so it exists only after the camera has been
     * started.
     */
    private lateinit var imageCapture: ImageCapture
    /**
     * Created on each path that starts the camera, and shut down in onDestroy.
     */
    private var cameraExecutor: ExecutorService? = null
    private val logTag = "CameraLocActivityTag"

    /**
     * Stays empty until geocoding succeeds. A geocoding failure only changes the on-screen text,
     * so the result screen may receive an empty or earlier address.
     */
    private var address = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MapScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra defaults to 0.0, which sends onMapReady to the current-location lookup.
        latitude = intent.getDoubleExtra("EXTRAS_LATITUDE", 0.0)
        longitude = intent.getDoubleExtra("EXTRAS_LONGITUDE", 0.0)

        mapView = binding.map
        // MapView must receive onCreate with the saved state before getMapAsync. onMapReady is
        // called back later.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)

        binding.topPanel.setOnClickListener {
            if (isReadyToCapture()) {
                // The button stays disabled while a capture is in flight, so repeated taps cannot
                // start overlapping captures. onImageSaved or onError enables it again.
                binding.topPanel.isEnabled = false

                // The bottom progress stays visible until takePhoto's onImageSaved or onError
                // hides it.
                binding.progressBottom.visibility = View.VISIBLE

                takePhoto()
            }
        }

        // With the permission already granted, the camera starts here. Otherwise one of the
        // permission callbacks starts it later.
        if (!hasAllPermissions(this)) {
            requestPermissions(this)
        } else {
            cameraExecutor = Executors.newSingleThreadExecutor()
            startCamera()
        }

        binding.label.setOnClickListener {
            finish()
        }
    }

    /**
     * Marks the map as usable, hides the top progress, and either places the given coordinate or
     * asks for the device position.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mapReady = true

        binding.progressTop.visibility = View.INVISIBLE

        // Only both being exactly 0.0 counts as "no coordinate given". A single zero is still
        // shown as given.
        if (latitude == 0.0 && longitude == 0.0) {
            locateCurrentPosition(googleMap)
        } else {
            val latLng = LatLng(latitude, longitude)

            binding.tertiaryText.text = "Lat: $latitude"
            binding.footerText.text = "Lng: $longitude"

            googleMap.addMarker(
                MarkerOptions()
                    .position(latLng)
            )
            // Zoom 12 is used for a passed-in coordinate, and zoom 15 for the device position in
            // locateCurrentPosition.
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(latLng, 12f)
            )

            val geocoder = Geocoder(this, Locale.getDefault())

            try {
                // Asks for at most one address and works on the list's printed form rather than on
                // Address fields.
                var addressResult = geocoder.getFromLocation(
                    latitude,
                    longitude,
                    1,
                ).toString()

                // Takes the text between the first quote and the closing bracket of the address list
                addressResult =
                    addressResult.substring(
                        addressResult.indexOf("\"") + 1,
                        addressResult.indexOf("]") - 1,
                    )

                // An empty list prints as "[]". That gives start 0 and end 0, so the first line is
                // empty and the coordinate lines follow.
                address = "$addressResult\nLatitude: $latitude\nLongitude: $longitude"

                binding.primaryText.text = address
            } catch (e: Exception) {
                // Reached when the geocoder throws or the substring bounds are invalid. The
                // address field is left unchanged here.
                binding.primaryText.text =
                    "My Address\nLatitude: $latitude\nLongitude: $longitude"
            }
        }
    }

    /**
     * Requests one device location through LocationHelper and, when onLocation runs, repeats the
     * marker, camera and geocoding steps at zoom 15. The outer catch covers only setting up the
     * request. Errors inside onLocation's geocoding are handled by its own try.
     */
    private fun locateCurrentPosition(googleMap: GoogleMap) {
        try {
            val locationCallback =
                object : LocationHelper.LocationCallback() {
                    // The fields are written first, so that isReadyToCapture and takePhoto see the
                    // device position once it arrives.
                    override fun onLocation(location: Location) {
                        latitude = location.getLatitude()
                        longitude = location.getLongitude()

                        val latLng = LatLng(location.getLatitude(), location.getLongitude())

                        binding.tertiaryText.text = "Lat: $latitude"
                        binding.footerText.text = "Lng: $longitude"

                        googleMap.addMarker(
                            MarkerOptions()
                                .position(latLng),
                        )
                        googleMap.moveCamera(
                            CameraUpdateFactory
                                .newLatLngZoom(latLng, 15f),
                        )

                        val geocoder = Geocoder(this@CameraLocationActivity, Locale.getDefault())

                        try {
                            var addressResult =
                                geocoder.getFromLocation(
                                    latitude,
                                    longitude,
                                    1,
                                ).toString()

                            // Takes the text between the first quote and the closing bracket of the address list
                            addressResult =
                                addressResult.substring(
                                    addressResult.indexOf("\"") + 1,
                                    addressResult.indexOf("]") - 1,
                                )

                            address = "$addressResult\nLatitude: $latitude\nLongitude: $longitude"

                            binding.primaryText.text = address
                        } catch (e: Exception) {
                            binding.primaryText.text =
                                "My Address\nLatitude: $latitude\nLongitude: $longitude"
                        }
                    }
                }

            LocationHelper().requestLocation(this, locationCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks run in order: map ready, then each coordinate non-zero, then permission. Permission
     * is checked again on every tap because it can be revoked in settings while the activity
     * lives.
     */
    private fun isReadyToCapture(): Boolean {
        if (!mapReady) {
            return false
        }

        if (latitude == 0.0) {
            return false
        }

        if (longitude == 0.0) {
            return false
        }

        if (!hasAllPermissions(this)) {
            return false
        }

        return true
    }

    /**
     * Names the file with yyyy-MM-dd-HH-mm-ss-SSS plus ".jpg" in the app's files directory.
     * Locale.US keeps the digits ASCII, and millisecond precision keeps the names of successive
     * captures apart.
     */
    private fun takePhoto() {
        val photoFile =
            File(
                getOutputDirectory(),
                SimpleDateFormat(
                    fileNamePattern,
                    Locale.US,
                ).format(System.currentTimeMillis()) + ".jpg",
            )

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Callbacks run on the main executor, so both of them may touch views directly.
        imageCapture
            .takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        val savedUri = Uri.fromFile(photoFile)

                        // EXTRAS_DATE is the time the save finished, formatted with the same
                        // pattern as the on-screen clock.
                        startActivity(
                            Intent(
                                this@CameraLocationActivity,
                                CameraLocationResultActivity::class.java,
                            )
                                .putExtra("EXTRAS_FILE_URI", savedUri)
                                .putExtra("EXTRAS_LATITUDE", latitude)
                                .putExtra("EXTRAS_LONGITUDE", longitude)
                                .putExtra("EXTRAS_ADDRESS", address)
                                .putExtra(
                                    "EXTRAS_DATE",
                                    dateFormat.format(Date()).toString(),
                                ),
                        )

                        // Re-enables the panel that the click listener disabled, allowing the next
                        // capture.
                        binding.topPanel.isEnabled = true

                        binding.progressBottom.visibility = View.INVISIBLE
                    }

                    // A failed capture only logs and resets the panel and progress. No file URI is
                    // passed on.
                    override fun onError(exception: ImageCaptureException) {
                        Log.e(
                            logTag,
                            "Photo capture failed: ${exception.message}",
                            exception,
                        )

                        binding.topPanel.isEnabled = true

                        binding.progressBottom.visibility = View.INVISIBLE
                    }
                },
            )
    }

    /**
     * Main-looper handler that drives clockTask.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Shared by the clock and the EXTRAS_DATE extra, so both show the same format in the default
     * time zone.
     */
    private val dateFormat =
        SimpleDateFormat(
            "HH:mm:ss dd-MM-yyyy",
            Locale.getDefault(),
        ).also { it.timeZone = TimeZone.getDefault() }

    /**
     * Writes the current time and reposts itself every 1000 ms. Posting it in onResume and
     * removing it in onPause keeps a single chain running, and only while the activity is resumed.
     */
    private val clockTask =
        object : Runnable {
            override fun run() {
                binding.secondaryText.text =
                    dateFormat.format(Date())

                handler.postDelayed(this, 1000)
            }
        }

    /**
     * Property initializers run at construction, so this is set before takePhoto can use it even
     * though it is declared later.
     */
    private val fileNamePattern = "yyyy-MM-dd-HH-mm-ss-SSS"

    override fun onResume() {
        super.onResume()
        // MapView needs its lifecycle forwarded so that it can resume rendering.
        mapView.onResume()

        handler.post(clockTask)
    }

    override fun onPause() {
        // Pausing the MapView before super mirrors the resume order.
        mapView.onPause()
        super.onPause()

        handler.removeCallbacks(clockTask)
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()

        // Shuts down the executor created on whichever permission path ran. It is null if the
        // camera never started.
        cameraExecutor?.shutdown()
    }

    // The MapView gets the rest of the activity's lifecycle too, as it needs.
    override fun onStart() { super.onStart(); mapView.onStart() }
    override fun onStop() { mapView.onStop(); super.onStop() }
    override fun onLowMemory() { super.onLowMemory(); mapView.onLowMemory() }
    override fun onSaveInstanceState(outState: Bundle) { super.onSaveInstanceState(outState); mapView.onSaveInstanceState(outState) }

    /**
     * Waits for the ProcessCameraProvider future on the main executor, then builds a Preview drawn
     * into binding.preview and a default ImageCapture. It binds both to the back camera with this
     * activity as the lifecycle owner. unbindAll comes first so that a repeated call from another
     * permission path replaces the earlier bindings. A binding failure is only logged, and
     * imageCapture is already assigned by then.
     */
    private fun startCamera() {
        val cameraProviderFuture =
            ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener(
            {
                val cameraProvider =
                    cameraProviderFuture.get()

                val preview =
                    Preview.Builder()
                        .build()
                preview.setSurfaceProvider(binding.preview.getSurfaceProvider())

                imageCapture =
                    ImageCapture.Builder().build()

                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                try {
                    cameraProvider.unbindAll()

                    cameraProvider.bindToLifecycle(
                        this,
                        cameraSelector,
                        preview,
                        imageCapture,
                    )
                } catch (exc: Exception) {
                    Log.e(
                        logTag,
                        "Use case binding failed",
                        exc,
                    )
                }
            },
            ContextCompat.getMainExecutor(this),
        )
    }

    /**
     * The app-private internal files directory, so photos are not written to shared storage.
     */
    private fun getOutputDirectory(): File {
        return applicationContext.filesDir
    }

    /**
     * Only the camera is requested here. Location access is left to LocationHelper.
     */
    private val requiredPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * These two codes tell apart the system permission dialog result and the return from app
     * settings.
     */
    private val permissionRequestCode = 100
    private val settingsRequestCode = 101

    /**
     * True only if every entry in requiredPermissions is currently granted.
     */
    fun hasAllPermissions(activity: Activity): Boolean =
        requiredPermissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * An empty grantResults array, as delivered when the request is interrupted, counts as a
     * denial and shows the rationale dialog.
     */
    fun handlePermissionResult(
        activity: Activity,
        requestCode: Int,
        grantResults: IntArray,
    ) {
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults.all {
                    it ==
                        PackageManager.PERMISSION_GRANTED
                }
            ) {
                cameraExecutor = Executors.newSingleThreadExecutor()
                startCamera()
            } else {
                showPermissionRationale()
            }
        }
    }

    /**
     * Builds the list of permissions that are still missing. If the system says a rationale is due
     * for any of them, the dialog is shown instead of the system prompt. The prompt asks for the
     * full array, and a toast is shown when nothing is missing.
     */
    fun requestPermissions(activity: Activity) {
        val permissionsToRequest =
            requiredPermissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }

        if (permissionsToRequest.isNotEmpty()) {
            if (permissionsToRequest.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
                showPermissionRationale()
            } else {
                ActivityCompat.requestPermissions(activity, requiredPermissions, permissionRequestCode)
            }
        } else {
            Toast.makeText(activity, getString(StringRes.permissionsAlreadyGranted), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Shows a dialog that cannot be dismissed. The positive button opens this app's details page
     * in settings, using settingsRequestCode so that onActivityResult checks again. The negative
     * button finishes the activity. The message lists the permission names joined by ", ", for
     * example "android.permission.CAMERA".
     */
    private fun showPermissionRationale() {
        val activity = this

        AlertDialog
            .Builder(this)
            .apply {
                setTitle(getString(StringRes.permissionDialogTitle))

                setMessage(
                    getString(
                        StringRes.permissionDialogMessage,
                        requiredPermissions.joinToString(", "),
                    ),
                )

                setPositiveButton(getString(StringRes.openSettings)) { dialog, _ ->
                    dialog.cancel()

                    val appSettingsIntent =
                        Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", activity.packageName, null))

                    activity.startActivityForResult(appSettingsIntent, settingsRequestCode)

                    Toast
                        .makeText(baseContext, getString(StringRes.grantPermissionInSettings), Toast.LENGTH_LONG)
                        .show()
                }

                setNegativeButton(getString(StringRes.cancel)) { dialog, _ ->
                    dialog.cancel()

                    activity.finish()
                }

                setCancelable(false)
            }.show()
    }

    /**
     * Ignores resultCode and reads the grant state directly after the user returns from settings.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == settingsRequestCode) {
            val allPermissionsGranted =
                requiredPermissions.all {
                    ContextCompat.checkSelfPermission(this, it) ==
                        PackageManager.PERMISSION_GRANTED
                }

            // A denial reopens the dialog, so the user ends up either granting the permission or
            // leaving through the cancel button.
            if (allPermissionsGranted) {
                cameraExecutor = Executors.newSingleThreadExecutor()
                startCamera()
            } else {
                // Handle the case where the user still denies the permission
                showPermissionRationale()
            }
        }
    }

    /**
     * Forwards the system dialog result to handlePermissionResult, which starts the camera or
     * shows the rationale.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        handlePermissionResult(this, requestCode, grantResults)
    }
}
