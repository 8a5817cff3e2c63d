/*
 * Shows a captured photo next to a map centred on coordinates passed in the launching intent, with
 * the address and date as text, and lets the user save or share a snapshot of the card. onCreate
 * reads the extras into fields, binds them to views and starts the asynchronous map load.
 * onMapReady later reads the same latitude and longitude fields to place a marker. Both save and
 * share copy the on-screen pixels of the image layout with PixelCopy, whose result arrives on the
 * main looper, then pass the bitmap to saveBitmapToGallery or shareBitmap. The MapView is
 * forwarded each lifecycle callback.
 */
package com.ellaren.livestreetview.gps.maps.travelnavigation.apps.Activities

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.core.content.FileProvider
import app.databinding.MapCardBinding
import app.resources.DrawableRes
import app.resources.StringRes
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream

@Suppress("DEPRECATION")
class CameraLocationResultActivity : BaseActivity(), OnMapReadyCallback {
    private var fileUri: Uri? = null
    /**
     * Set in onCreate, where a missing extra becomes 0.0, so the non-null assertions in onMapReady
     * hold once onCreate has run.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var address: String? = null
    private var date: String? = null
    /**
     * Assigned in onCreate; the lifecycle forwarders at the end of the class depend on this
     * happening before onStart.
     */
    private lateinit var mapView: MapView
    private lateinit var binding: MapCardBinding

    /**
     * Writes the bitmap as a PNG into the shared Pictures collection. On Android Q and later it
     * inserts a MediaStore row with a relative path and writes through the returned content URI.
     * Earlier versions write a file straight into the public Pictures directory and then broadcast
     * a media scan so the gallery lists it. If no stream can be opened, nothing is written and no
     * toast is shown.
     */
    private fun saveBitmapToGallery(context: Context, bitmap: Bitmap) {
        // The millisecond timestamp keeps names distinct between saves made at different moments.
        val filename = "screenshot_${System.currentTimeMillis()}.png"

        var outputStream: OutputStream? = null
        var scanFile: File? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            // insert returns null when the row cannot be created, and outputStream then stays
            // null.
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)?.let {
                outputStream = context.contentResolver.openOutputStream(it)
            }
        } else {
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, filename)
            // A missing or unwritable directory raises FileNotFoundException, which is caught here
            // and leaves the stream null.
            outputStream = try {
                FileOutputStream(image)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            }
            // Only this file-based branch sets scanFile, so only pre-Q saves trigger the scan
            // broadcast below.
            scanFile = image
        }

        // use closes the stream after compressing. The UI changes mark the card as saved and
        // disable the save row.
        outputStream?.use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            Log.d("Screenshot", "Screenshot saved to $filename")
            Toast.makeText(this, "Saved to gallery!", Toast.LENGTH_SHORT).show()
            binding.firstIcon.setImageResource(DrawableRes.ic_saved)
            binding.firstRow.isEnabled = false

        }
        // On Q and later scanFile is null, so this broadcast is skipped there and MediaStore
        // indexes the inserted row itself.
        if (outputStream != null) {
            scanFile?.let { image ->
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                    data = Uri.fromFile(image)
                }
                context.sendBroadcast(intent)
            }
        }
    }

    /**
     * Copies the window region covered by view into a new bitmap of the view's size.
     * getLocationInWindow gives the view's top-left corner in window coordinates, so a 600x400
     * view at (20, 300) yields Rect(20, 300, 620, 700). PixelCopy runs asynchronously, and its
     * callback runs on the main looper, where saveBitmapToGallery updates views.
     */
    fun captureAndSave(window: Window, view: View) {
        // Needs a laid-out view, because createBitmap throws when the width or height is zero.
        val bitmap: Bitmap = Bitmap.createBitmap(
            view.width, view.height, Bitmap.Config.ARGB_8888
        )
        val location = IntArray(2)
        view.getLocationInWindow(location)

        try {
            PixelCopy.request(
                window,
                Rect(location[0], location[1], location[0] + view.width, location[1] + view.height),
                bitmap,
                { result ->
                    if (result == PixelCopy.SUCCESS) {
                        // Bitmap captured successfully
                        saveBitmapToGallery(context = this, bitmap)
                    } else {
                        Log.e("Screenshot", "Failed to capture screenshot: $result")
                    }
                },
                Handler(Looper.getMainLooper())
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same capture as captureAndSave, but a successful copy goes to shareBitmap.
     */
    fun captureAndShare(window: Window, view: View) {
        val bitmap: Bitmap = Bitmap.createBitmap(
            view.width, view.height, Bitmap.Config.ARGB_8888
        )
        val location = IntArray(2)
        view.getLocationInWindow(location)

        try {
            PixelCopy.request(
                window,
                Rect(location[0], location[1], location[0] + view.width, location[1] + view.height),
                bitmap,
                { result ->
                    if (result == PixelCopy.SUCCESS) {
                        // Bitmap captured successfully
                        shareBitmap(this, bitmap)
                    } else {
                        Log.e("Screenshot", "Failed to capture screenshot: $result")
                    }
                },
                Handler(Looper.getMainLooper())
            )
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
    /**
     * Writes the bitmap to a fixed cache file, so each share overwrites the previous one. It then
     * exposes the file through a FileProvider content URI, because other apps cannot receive a raw
     * file URI. getUriForFile needs a provider declared with the authority
     * packageName.fileprovider whose paths cover the cache images directory.
     */
    fun shareBitmap(context: Context, bitmap: Bitmap) {
        // Save bitmap to a temporary file
        val cachePath = File(context.cacheDir, "images")
        cachePath.mkdirs() // Ensure the directory exists
        val file = File(cachePath, "shared_image.png")

        // Write the bitmap to the file
        val outputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.close()

        // Get the file URI using FileProvider
        val fileUri: Uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)

        // Create the share intent
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // The read grant lets the receiving app open the content URI without any storage
            // permission of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(fileUri, context.contentResolver.getType(fileUri))
            putExtra(Intent.EXTRA_STREAM, fileUri)

        }

        // Start the share intent
        context.startActivity(Intent.createChooser(shareIntent, getString(StringRes.share_image)))
    }




    /**
     * The extras are read first because the texts below and the later onMapReady call use them.
     * mapView.onCreate must receive the saved state before getMapAsync is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MapCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fileUri = intent.getParcelableExtra("EXTRAS_FILE_URI");
        // When the extra is absent the value defaults to 0.0, and that value is shown and mapped
        // like any real coordinate.
        latitude = intent.getDoubleExtra("EXTRAS_LATITUDE", 0.0);
        longitude = intent.getDoubleExtra("EXTRAS_LONGITUDE", 0.0);
        address = intent.getStringExtra("EXTRAS_ADDRESS")
        date = intent.getStringExtra("EXTRAS_DATE")
        binding.thirdIcon.setOnClickListener {
            finish()
        }

        mapView = binding.map
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)

        // Glide loads asynchronously, so this try only covers errors raised while the request is
        // being set up.
        if (fileUri != null) {
            try {
                // Use Glide to load the image into the ImageView
                Glide.with(this)
                    .load(fileUri)
                    .into(binding.secondIcon)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.titleText.text = address
        binding.subtitleText.text = date
        binding.bodyText.text = "Lat: $latitude"
        binding.footerText.text = "Lng: $longitude"

        // Both rows capture imageLayout, so the saved or shared image is whatever that layout
        // shows at the moment of the tap.
        binding.firstRow.setOnClickListener {
            captureAndSave(window, binding.imageLayout)
        }
        binding.secondRow.setOnClickListener {
            captureAndShare(window, binding.imageLayout)
        }

    }

    /**
     * Called after getMapAsync, when latitude and longitude have already been filled in by
     * onCreate. Places a marker and moves the camera to zoom 15 on that point.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        val latLng = LatLng(latitude!!, longitude!!)
        googleMap.addMarker(MarkerOptions().position(latLng))
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }

    // The MapView gets the rest of the activity's lifecycle, as the comment in onCreate says.
    override fun onStart() { super.onStart(); mapView.onStart() }
    override fun onResume() { super.onResume(); mapView.onResume() }
    override fun onPause() { mapView.onPause(); super.onPause() }
    override fun onStop() { mapView.onStop(); super.onStop() }
    override fun onDestroy() { mapView.onDestroy(); super.onDestroy() }
    override fun onLowMemory() { super.onLowMemory(); mapView.onLowMemory() }
    override fun onSaveInstanceState(outState: Bundle) { super.onSaveInstanceState(outState); mapView.onSaveInstanceState(outState) }
}
