/*
 * Lists audio files that the shared view model loads from the Music folder of external storage,
 * and plays a picked one in a dialog. onCreateView starts the load after a two second delay and
 * rebuilds the list adapter on each emission, routing deletes through a confirm dialog to the view
 * model. A tap goes to getItemClick, which may show an interstitial first. showMusicDialog then
 * creates a fresh MediaPlayer and hands it to playAudio. The player, the seek bar and play button
 * views, the isPlaying flag and the updateSeekBar loop are fields shared by the dialog, the
 * playback logic and the lifecycle callbacks.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.data.model.AudioDetails
import com.talrevio.tech.voicechanger.databinding.FragmentSavedAudiosBinding
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.extensions.disableMultipleClicking
import com.talrevio.tech.voicechanger.extensions.gone
import com.talrevio.tech.voicechanger.extensions.handleBackPress
import com.talrevio.tech.voicechanger.extensions.navigateSafe
import com.talrevio.tech.voicechanger.extensions.visible
import com.talrevio.tech.voicechanger.manager.AdsManager
import com.talrevio.tech.voicechanger.presentation.adapters.CallBackHistoryAdapter
import com.talrevio.tech.voicechanger.presentation.adapters.HistoryAdapter
import com.talrevio.tech.voicechanger.presentation.viewModels.HistoryViewModel
import com.talrevio.tech.voicechanger.presentation.views.CustomSeekBar
import com.talrevio.tech.voicechanger.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SavedAudiosFragment : Hilt_SavedAudiosFragment(), CallBackHistoryAdapter {
    /**
     * Assigned only in showMusicDialog, together with playpause, each time a dialog opens.
     */
    private lateinit var seekBar: CustomSeekBar
    private lateinit var playpause: ImageView
    /**
     * Mirrors whether playback runs, but playAudio decides from mediaPlayer.isPlaying, not from
     * this flag.
     */
    private var isPlaying = false
    private lateinit var adapter: HistoryAdapter // Adapter for RecyclerView
    /**
     * The no-argument constructor binds to the looper of the thread that builds the fragment, so
     * updateSeekBar runs on that thread.
     */
    private val handler = Handler() // Handler for seek bar update
    private var mediaPlayer: MediaPlayer? = null
    /**
     * lazy creates the binding once per fragment instance, so every onCreateView call returns the
     * same root view.
     */
    private val binding by lazy { FragmentSavedAudiosBinding.inflate(layoutInflater) }
    var dialog: AlertDialog? = null
    /**
     * Reposts itself every 100 ms until removeCallbacks is called, copying the position in
     * milliseconds into the bar. The bar uses the same unit because playAudio sets its max to the
     * duration.
     */
    private val updateSeekBar: Runnable = object : Runnable {
        override fun run() {
            mediaPlayer?.let {
                val currentPosition = it.currentPosition
                seekBar.progress = currentPosition
            }
            handler.postDelayed(this, 100) // Update seek bar every 100 milliseconds
        }
    }
    /**
     * Scoped to the my_nav_graph back stack entry, so the loaded list outlives this fragment while
     * that graph stays on the stack.
     */
    val viewModel: HistoryViewModel by hiltNavGraphViewModels(R.id.my_nav_graph)
    /**
     * Counts item taps, and getItemClick uses it to decide when an interstitial comes first.
     */
    var adCount = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.lottieAnimationView.visible()
        App.mInstance?.adsManager?.loadNativeAd(requireActivity(),binding.adFrame,
            AdsManager.NativeAdType.NOMEDIA_MEDIUM,
            context?.getString(R.string.ADMOB_NATIVE_WITHOUT_MEDIA_V2),binding.shimmerLayout)
        val pathOfTheFolder = "/Music"
        val mainPath = android.os.Environment.getExternalStorageDirectory()
            .toString() + pathOfTheFolder
        val targetPath = mainPath
        Log.d("pathOfTheFolder", "onCreateView: $targetPath")
        // The load waits two seconds while the Lottie animation shows. lifecycleScope cancels the
        // wait if the fragment is destroyed first, so requireContext is not reached then.
        lifecycleScope.launch {
            delay(2000)
            viewModel.loadAudiosFromFolder(
                folderPath = targetPath,
                context = requireContext()
            )
        }

        binding.backBtn.setOnClickListener {
            try {
                navigateSafe(R.id.action_savedAudiosFragment_to_mainScreenFragment,R.id.savedAudiosFragment)

            } catch (e: IllegalStateException) {
                Log.d("TAG", "onCreateView: ")
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())


        // Each emission builds a new adapter over the whole list, so a delete shows once the view
        // model publishes the shorter list. A null list takes the else branch and shows an empty
        // RecyclerView rather than emptyView.
        viewModel.audioListLiveData.observe(viewLifecycleOwner, { list ->
            if (list?.isEmpty() == true) {
                binding.emptyView.visibility = View.VISIBLE
                binding.lottieAnimationView.gone()
            } else {
                dialog?.takeIf { it.isShowing }?.dismiss()
                binding.emptyView.visibility = View.GONE
                binding.lottieAnimationView.gone()
                binding.recyclerView.visible()
                // The trailing lambda receives the file to delete, and deleteFile runs only from
                // the dialog's positive button.
                adapter = HistoryAdapter(requireActivity(), list ?: emptyList(), this) { file ->
                    Utils.showDeleteDialog(this, onPositivePress = {
                        viewModel.deleteFile(file)
                    })
                }
                binding.recyclerView.adapter = adapter
                adapter.notifyDataSetChanged()
            }
        })


        return binding.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // Each resume hands handleBackPress the same navigateSafe call that backBtn makes.
            handleBackPress(callback = {
                navigateSafe(R.id.action_savedAudiosFragment_to_mainScreenFragment,R.id.savedAudiosFragment)

            })
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("TAG", "onResume: ${Unit}")
        }
    }

    @SuppressLint("Range")
    fun getFileNameFromUri(contentResolver: ContentResolver, uri: Uri): String? {
        var fileName: String? = null
        val cursor = contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                fileName = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            }
        }
        return fileName
    }

    private fun showMusicDialog(path: Uri) {
        val builder = AlertDialog.Builder(requireContext())
        val layout = layoutInflater.inflate(R.layout.musicplayer, null)
        // Rebinds the shared seekBar and playpause fields to this dialog's views, so playAudio and
        // the lifecycle callbacks act on the newest dialog.
        seekBar = layout.findViewById<CustomSeekBar>(R.id.seekBar)
        seekBar.setBarColor(ContextCompat.getColor(requireContext(), R.color.apptheme))
        seekBar.setInteractionEnabled(true)
        playpause = layout.findViewById<ImageView>(R.id.playPause)
        val textView = layout.findViewById<TextView>(R.id.fileName)
        textView.text = requireContext().contentResolver?.let { getFileNameFromUri(it, path) }

        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        // A fresh player has no data source. setDataSource is called only in playAudio's restart
        // branch, so playback begins only if a new player takes that branch.
        playAudio(path)



        // The flag and icon flip here first. playAudio then pauses or starts by the player's real
        // state and sets the icon again.
        playpause.setOnClickListener(View.OnClickListener {
            if (isPlaying) {
                this.isPlaying = false
                playpause.setImageResource(R.drawable.pausee)
            } else {
                this.isPlaying = true
                playpause.setImageResource(R.drawable.playe)
            }

            playAudio(path)
        })

        // Secondary progress is the buffered share of the duration: 40 percent of a 60000 ms file
        // gives 24000.
        mediaPlayer?.setOnBufferingUpdateListener { android, percent ->
            val newSecondaryProgress = ((mediaPlayer?.duration ?: 0) * percent) / 100
            seekBar.secondaryProgress=newSecondaryProgress
        }
        handler.postDelayed(updateSeekBar, 100)

        // Set the SeekBar dragging listener
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek. Progress set by updateSeekBar also fires this listener,
                // and seeking there would move the player on every tick.
                if (fromUser) {
                    // Seek to the progress when seeking manually
                    mediaPlayer?.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        builder.setView(layout)
        val dialog: AlertDialog = builder.create()
        // Dismissal always stops the seek bar loop and releases the player; a playing one is
        // stopped first, and a preparing one can no longer start with no dialog.
        dialog.setOnDismissListener { dialog ->
            handler.removeCallbacks(updateSeekBar)
            if (mediaPlayer?.isPlaying == true) {
                try {
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                    mediaPlayer = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                mediaPlayer?.release()
                mediaPlayer = null
            }
        }
        dialog.show()
        // The window is non-null once the dialog is shown. A transparent background leaves only
        // the inflated layout visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Toggles playback by the player's own state. A paused player at its end is reset and prepared
     * again from path, any other paused player resumes, and a playing one pauses. Any exception,
     * including the one from !! on a null player, is caught and printed.
     */
    private fun playAudio(path: Uri) {
        try {
            if (!mediaPlayer!!.isPlaying) { // Music is not playing, so start playing


                var currentPosition = mediaPlayer?.currentPosition
                // Example: a finished 60000 ms file sits at position 60000, equal to the duration,
                // so the tap reloads it and starts over from zero.
                if (currentPosition == mediaPlayer?.duration) { // if we reached at end of the file and the click for resume , restart from beginning
                    mediaPlayer?.reset()
                    mediaPlayer?.setDataSource(requireContext(), path)
                    // prepareAsync returns at once, so playback and seekBar.max wait for the
                    // prepared listener below.
                    mediaPlayer?.prepareAsync()
                    handler.postDelayed(updateSeekBar, 100)
                    mediaPlayer?.setOnPreparedListener { mp ->

                        // Start playback
                        mp.start()
                        seekBar.max = mediaPlayer!!.duration
                        isPlaying = true
                    }
                    // On completion the loop stops, so it no longer overwrites the progress set
                    // here.
                    mediaPlayer?.setOnCompletionListener {
                        isPlaying = false
                        playpause.setImageResource(R.drawable.pausee)
                        handler.removeCallbacks(updateSeekBar)
                        seekBar.progress = seekBar.max + 50;
                    }
                } else { // start playing playback
                    mediaPlayer?.start()
                    isPlaying = true
                    handler.postDelayed(updateSeekBar, 100)

                    playpause.setImageResource(R.drawable.playe)
                }
            } else { // Music is already playing, so pause playback

                mediaPlayer?.pause()
                isPlaying = false
                handler.removeCallbacks(updateSeekBar)
                playpause.setImageResource(R.drawable.pausee)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        try {
            // playpause is touched only when a player exists. A player exists only after
            // showMusicDialog has set both views, so the lateinit field is ready here. Pausing
            // keeps the position, so a later tap resumes through playAudio's start branch.
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
                isPlaying = false
                playpause.setImageResource(R.drawable.pausee)
            }
        } catch (e: IllegalStateException) {
            Log.d("TAG", "onPause: illlefagl")
        }


        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog's dismiss listener also releases and nulls the player, and both places use
        // the safe call, so either order works.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun getItemClick(holder: HistoryAdapter.MyViewHolder, position: Int, itemView: AudioDetails, view: View) {
        disableMultipleClicking(view)
        // Because the increment follows the check, taps 1 and 2 open the player directly. Tap 3,
        // at adCount 2, goes through an interstitial, and so does every second tap after it: 5, 7
        // and so on.
        if (adCount>0 && adCount%2==0){
            // On this path the dialog opens from onAdLoaded, so it waits for the ad to load.
            App.mInstance?.adsManager?.loadInterstitialAd(requireActivity(),onAdLoaded = {
                showMusicDialog(itemView.contentUri)
            })
            adCount++
        }else{
            adCount++
            showMusicDialog(itemView.contentUri)
        }

    }

}
