/*
 * Shows the screen that follows a saved recording. It plays the saved file, tracks playback on a
 * seek bar, and lets the user rename, share or leave the file. The file path is read from the
 * navigation-graph-scoped SharedViewModel when the view is created and kept in path. A successful
 * rename replaces path, so later shares, renames and replays use the new file. One MediaPlayer
 * lives from onCreateView to onDestroyView: playAudio toggles it, and the updateSeekBar runnable
 * on handler polls its position every 100 ms, while resuming may offer a rating sheet after a
 * short delay.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.databinding.FragmentSavedSuccessBinding
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.extensions.disableMultipleClicking
import com.talrevio.tech.voicechanger.extensions.handleBackPress
import com.talrevio.tech.voicechanger.extensions.navigateSafe
import com.talrevio.tech.voicechanger.extensions.openBottomSheet
import com.talrevio.tech.voicechanger.extensions.toEditable
import com.talrevio.tech.voicechanger.manager.AdsManager
import com.talrevio.tech.voicechanger.presentation.bottomsheet.RatingBottomSheet
import com.talrevio.tech.voicechanger.presentation.viewModels.SharedViewModel
import com.talrevio.tech.voicechanger.utils.SavePref
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SavedSuccessFragment : Hilt_SavedSuccessFragment() {

    /**
     * Created in onCreateView and released in onDestroyView, so it must only be touched between
     * those two calls.
     */
    private lateinit var mediaPlayer: MediaPlayer
    private val binding: FragmentSavedSuccessBinding by lazy {
        FragmentSavedSuccessBinding.inflate(layoutInflater)
    }

    /**
     * Is only written, never read; every branch decision checks mediaPlayer.isPlaying instead.
     */
    private var isPlaying = false
    /**
     * Bound to the looper of the thread that constructs the fragment, so updateSeekBar runs there.
     */
    private val handler = Handler()
    /**
     * Formats a millisecond count as a time, e.g. 75000 gives "01:15". Lengths of an hour or more
     * wrap back to "00". It reads the count in UTC, so the device's time zone adds no offset.
     */
    private val dateFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private val sharedViewModel: SharedViewModel by hiltNavGraphViewModels(R.id.my_nav_graph)
    /**
     * Current location of the saved file, replaced after a successful rename.
     */
    var path: String = ""
    /**
     * Keeps the path as first read from the view model and is not changed by a rename.
     */
    var pathToAudio: String = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies only while an activity is attached; otherwise the status bar colour is left as
        // it was.
        activity?.window?.let {window->
            window.statusBarColor =  ContextCompat.getColor(requireContext(), R.color.white)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must exist before playAudio below, which queries and drives this player.
        mediaPlayer = MediaPlayer()
        binding.playPause.setOnClickListener {
            playAudio()
        }
        // The safe calls skip the ad request entirely when either the App instance or its ads
        // manager is null.
        App.mInstance?.adsManager?.loadNativeAd(requireActivity(),
            binding.adFrame,AdsManager.NativeAdType.MEDIUM_TYPE,
            getString(R.string.ADMOB_NATIVE_WITH_MEDIA_V2),binding.shimmerLayout)
        binding.seekBar.setBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.apptheme
            )
        )

        // A null value turns into the text "null", which names no existing file, so the size shows
        // "0 Mb" and sharing reports the file as missing.
        path = sharedViewModel.filePathAudioSaved.value.toString()
        Log.d("TAGpathinsuccess",
            "onCreateView:$path " )
        pathToAudio = path
        // Plays the saved file once its path is known.
        playAudio()
        val file = File(path)
        binding.fileName.text = file.name.toEditable()
        // Uses the size at the moment the view is created; it is not refreshed after a rename.
        binding.filesize.text = "${file.length().toMegabytesString()} Mb"

        // Maps the buffered percentage onto the millisecond scale of the bar, e.g. duration 80000
        // and percent 50 give secondary progress 40000.
        mediaPlayer.setOnBufferingUpdateListener { mp, percent ->
            val secondaryProgress = mediaPlayer.duration * percent / 100
            binding.seekBar.secondaryProgress = secondaryProgress
        }
        // Starts the 100 ms polling loop before the user presses anything.
        handler.postDelayed(updateSeekBar, 100)
        binding.seekBar.setInteractionEnabled(true)
        binding.backBtn.setOnClickListener {
            disableMultipleClicking(it)
            navigateSafe(R.id.action_savedSuccessFragment_to_mainScreenFragment,R.id.savedSuccessFragment)
        }

        binding.home.setOnClickListener {
            mediaPlayer.pause()
            navigateSafe(R.id.action_savedSuccessFragment_to_mainScreenFragment,R.id.savedSuccessFragment)
        }

        binding.edit.setOnClickListener {
            showRenameFileDialog(path)
        }

        // Set a listener to track the user's interaction with the SeekBar
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek; the updates posted by updateSeekBar arrive with
                // fromUser false, so they never feed back into seekTo.
                if (fromUser) {
                    // Seek to the position selected by the user
                    mediaPlayer.seekTo(progress)
                    binding.starttime.text = dateFormat.format(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Do nothing when the user starts moving the SeekBar
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Do nothing when the user stops moving the SeekBar
            }
        })

        binding.shareAudio.setOnClickListener {
            shareAudioFile(path)
        }

        return binding.root
    }

    /**
     * Called from onPause. Unlike the pause branch of playAudio, it leaves updateSeekBar posted,
     * so the bar keeps polling the paused position.
     */
    private fun pauseAudio() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            isPlaying = false
            binding.playPause.setImageResource(R.drawable.pausee)
        }
    }

    /**
     * Reposts itself every 100 ms until removed. Progress and position share millisecond units
     * because the bar's max is set to the duration when the player is prepared.
     */
    private val updateSeekBar = object : Runnable {
        override fun run() {
            binding.seekBar.setProgress(mediaPlayer.currentPosition)
            binding.starttime.text = dateFormat.format(mediaPlayer.currentPosition)
            handler.postDelayed(this, 100)
        }
    }

    /**
     * Asks the media scanner to index the file at its new path; the completion callback does
     * nothing.
     */
    private fun triggerMediaScan(filePath: String) {
        MediaScannerConnection.scanFile(
            requireContext(),
            arrayOf(filePath),
            null
        ) { _, _ ->
            // Callback when the file has been successfully scanned by the media scanner
        }
    }

    private fun showRenameFileDialog(paths:String) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_rename_file, null)
        val editTextNewFilename = dialogView.findViewById<EditText>(R.id.editTextNewFilename)

        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("Enter New Filename")
            .setView(dialogView)
            .setPositiveButton("OK") { dialog, _ ->
                val newFilename = editTextNewFilename.text.toString()
                val file = File(paths)
                // The new name always gets ".mp3", whatever the old extension. For example,
                // entering "take2" for a file in dir produces dir/take2.mp3, in the same folder.
                val newFilePath = file.parentFile?.path + File.separator + "$newFilename.mp3"
                Log.d("filenameChnagge", "showRenameFileDialog: $newFilePath")
                Log.d("filenameChnagge", "showRenameFileDialog: $paths")
                val success = renameFile(paths, "$newFilename.mp3")
                if (success) {
                    // Shows the name as typed, without the ".mp3" that was added to the file.
                    binding.fileName.text = newFilename
                    println("File renamed successfully. New file path: $newFilePath")
                    // Later shares and renames use this path, and the player picks it up the next
                    // time its reset branch sets a data source.
                    path = newFilePath
                    triggerMediaScan(newFilePath)
                } else {
                    // Handle rename failure
                    Toast.makeText(requireContext().applicationContext, "Failed to rename the file. Make sure the old file exists and check permissions.", Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        dialog.show()
    }
    override fun onResume() {
        super.onResume()
        // lifecycleScope cancels this coroutine if the fragment is destroyed during the 1200 ms
        // wait.
        lifecycleScope.launch {
            delay(1200)
            val pref = SavePref(requireContext())
            // Comparing with false excludes a null preference, so the sheet opens only when the
            // flag is explicitly false and App reports a first session.
            if (pref.getRateUsPref("hasRatedBefore") == false && App.isFirstSession()) {
                RatingBottomSheet().openBottomSheet(requireActivity())
            }
        }
        // Makes the system back gesture lead to the main screen, like backBtn.
        handleBackPress {
            navigateSafe(R.id.action_savedSuccessFragment_to_mainScreenFragment,R.id.savedSuccessFragment)
        }
    }

    /**
     * Toggles playback according to mediaPlayer.isPlaying. It either pauses, resumes from the
     * paused position, or reloads from the start when the position equals the duration.
     */
    private fun playAudio() {
        try {
            if (!mediaPlayer.isPlaying) {
                // This branch is the only place that sets a data source and installs the prepared
                // and completion listeners.
                if (mediaPlayer.currentPosition == mediaPlayer.duration) {
                    // If the audio is at the end, reset and start from the beginning
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(path)
                    // Returns at once; starting, the bar's max and the end time all wait for the
                    // prepared callback below.
                    mediaPlayer.prepareAsync()
                    handler.postDelayed(updateSeekBar, 100)
                    mediaPlayer.setOnPreparedListener {
                        mediaPlayer.start()
                        binding.seekBar.max = mediaPlayer.duration
                        binding.endTime.text = dateFormat.format(mediaPlayer.duration)
                        isPlaying = true
                        binding.playPause.setImageResource(R.drawable.playe)
                    }
                    // Stops polling and switches the icon back, so the next press finds position
                    // equal to duration and takes the reload branch.
                    mediaPlayer.setOnCompletionListener {
                        // Audio has reached the end
                        isPlaying = false
                        binding.playPause.setImageResource(R.drawable.pausee)
                        handler.removeCallbacks(updateSeekBar)
                        // Set the SeekBar progress to the maximum (full progress)
                        binding.seekBar.setProgress(binding.seekBar.max + 50)
                    }
                } else {
                    // If the audio is paused in the middle, resume from the paused position
                    mediaPlayer.start()
                    // Restarts the polling that the pause branch removed.
                    handler.postDelayed(updateSeekBar, 100)
                    isPlaying = true
                    binding.playPause.setImageResource(R.drawable.playe)
                }
            } else {
                // If the audio is already playing, pause it
                mediaPlayer.pause()
                isPlaying = false
                handler.removeCallbacks(updateSeekBar)
                binding.playPause.setImageResource(R.drawable.pausee)
            }
        } catch (e: Exception) {
            // Any failure is only printed, so the icon and isPlaying keep their previous values.
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release the MediaPlayer when the view is destroyed
        handler.removeCallbacks(updateSeekBar)
        // updateSeekBar is removed just before this, so no pending poll reads the released player.
        mediaPlayer.release()
    }

    /**
     * Keeps the file in its own directory. Returns false if the source is missing, another file
     * already has the new name, or the rename fails.
     */
    private fun renameFile(oldFilePath: String, newFileName: String): Boolean {
        val oldFile = File(oldFilePath)
        if (!oldFile.exists()) {
            // The old file doesn't exist, return false
            return false
        }

        val directory = oldFile.parentFile
        val newFile = File(directory, newFileName)
        if (newFile.exists()) {
            // Renaming over it would lose that recording
            return false
        }
        // Perform the actual file renaming
        return oldFile.renameTo(newFile)
    }

    private fun shareAudioFile(filePath: String) {
        try {
            val file = File(filePath)
            if (!file.exists()) {
                Toast.makeText(requireContext().applicationContext, "File not found or doesn't exist", Toast.LENGTH_SHORT).show()
                return
            }
            // The authority must match a FileProvider declared for this package; otherwise
            // getUriForFile throws, and the catch below shows the failure toast.
            val fileUri = FileProvider.getUriForFile(requireContext(),requireContext().packageName + ".fileprovider", file)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "audio/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            // Lets the app chosen by the user read the content URI without storage access of its
            // own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            startActivity(Intent.createChooser(shareIntent, "Share Audio File"))
        } catch (e: Exception) {
            Toast.makeText(requireContext().applicationContext, "Failed to share audio file", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * Divides by 1048576 and keeps at most two decimals with no trailing zeros, e.g. 1572864 bytes
     * gives "1.5" and 3000000 gives "2.86".
     */
    private fun Long.toMegabytesString(): String {
        val df = DecimalFormat("#.##") // Define the format for decimal places (here, up to two decimal places)
        val megabytes = this.toDouble() / (1024 * 1024)
        return df.format(megabytes)
    }

    /**
     * Pauses playback whenever the screen leaves the foreground; resuming needs another press of
     * playPause.
     */
    override fun onPause() {
        super.onPause()
        pauseAudio()
    }
}
