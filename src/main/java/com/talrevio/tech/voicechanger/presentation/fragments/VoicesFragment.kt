/*
 * Shows a grid of voice-effect tiles for one recorded file, applies the chosen effect through
 * EffectsViewModel, plays the result and hands its output path on to the saving screen. Tile
 * choices arrive through getItem, which cancels any running conversion, updates the header card,
 * sets up the pitch slider for five tiles and calls the matching effect method. Later slider drags
 * reapply that same method with the slider value. The conversionState observer switches between a
 * busy mode (progress shown, overlay up, window ignoring touches) and an idle mode, and the
 * download and back handlers read the progress bar's visibility as their busy test. The file path
 * comes from RecordingViewModel when the view is created and from SharedViewModel after that.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.data.model.Effect
import com.talrevio.tech.voicechanger.data.model.Response
import com.talrevio.tech.voicechanger.databinding.FragmentVoicesBinding
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.extensions.disableMultipleClicking
import com.talrevio.tech.voicechanger.extensions.gone
import com.talrevio.tech.voicechanger.extensions.handleBackPress
import com.talrevio.tech.voicechanger.extensions.invisible
import com.talrevio.tech.voicechanger.extensions.navigateSafe
import com.talrevio.tech.voicechanger.extensions.visible
import com.talrevio.tech.voicechanger.presentation.adapters.CallBackEffectsListener
import com.talrevio.tech.voicechanger.presentation.adapters.EffectsAdapter
import com.talrevio.tech.voicechanger.presentation.viewModels.EffectsViewModel
import com.talrevio.tech.voicechanger.presentation.viewModels.RecordingViewModel
import com.talrevio.tech.voicechanger.presentation.viewModels.SharedViewModel
import com.talrevio.tech.voicechanger.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The annotation names Fragment as the base, and the class extends the generated
 * Hilt_VoicesFragment, which is the Hilt form for injecting without the Gradle plugin rewriting
 * the superclass.
 */
@AndroidEntryPoint(Fragment::class)
class VoicesFragment : Hilt_VoicesFragment(),CallBackEffectsListener {


    /**
     * Inflated once per fragment instance, on first access, using the fragment's own
     * layoutInflater rather than the one passed to onCreateView. Every later onCreateView returns
     * this same root, so the same views are reused.
     */
    val binding by lazy {
        FragmentVoicesBinding.inflate(layoutInflater)
    }
    /**
     * Written by the slider listener: true when a user change matched one of the five pitch keys,
     * false for any other key.
     */
    var conditionToShowTextView = false

    /**
     * Routes user slider drags to an effect call. getItem sets it only for the five slider tiles
     * and never clears it. The slider is hidden for every other tile, though, so the user cannot
     * reach a stale key.
     */
    private var selectedForPitchAndClarity: String = ""

    companion object {
        /**
         * Lives on the companion, so every instance of this fragment shares one value that
         * outlives any instance. The download handler writes the view model's output path here
         * just before it navigates to the saving screen.
         */
        var outPathToSave: String = ""
    }

    /**
     * All three view models are scoped to my_nav_graph. Each instance is therefore shared with the
     * other destinations of that graph and survives navigation inside it, so a value another
     * screen writes, such as filePath, is visible here.
     */
    private val viewModel: RecordingViewModel by hiltNavGraphViewModels(R.id.my_nav_graph)
    val effectViewModel: EffectsViewModel by hiltNavGraphViewModels(R.id.my_nav_graph)
    private val sharedViewModel: SharedViewModel by hiltNavGraphViewModels(R.id.my_nav_graph)
    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is created. A grant is not acted on here, so after granting, the user must tap
     * download again to pass the permission check.
     */
    private val writePermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }
    var adCount = 0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The color is set on the activity window, which other screens share, so it stays white
        // until something else changes it.
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The banner request goes through the application's ads manager. If mInstance or
        // adsManager is null, the call is skipped and the frame keeps its layout visibility.
        App.mInstance?.adsManager?.showAdaptiveBanner(
            requireActivity(),
            binding.adFrame,
            binding.shimmerLayout
        )
        // Checked once, right after the banner request returns. If the frame is already GONE at
        // that moment, the whole ad area is hidden; any later change to the frame's visibility is
        // not followed here.
        if ((binding.adFrame.visibility == View.GONE)) {
            binding.adLayout.gone()
        }

        // Loading sets FLAG_NOT_TOUCHABLE on the activity window, not on this view, so the flag
        // can outlive a previous view. It is cleared on each creation so the screen starts out
        // taking touches.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)


        // Fires on every value change; the label follows each one, and only the user's own change
        // runs the effect, since a tile sets the value before it names its key. The effect gets
        // the raw slider value; the rounded copy is used only for the label.
        binding.seekBartemporate.addOnChangeListener { slider, value, fromUser ->
            val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.getDefault()))
            // Formatting and then parsing with the same locale symbols rounds to two decimals and
            // still works where the decimal separator is a comma. For example, a raw 0.6000000238
            // formats to "0.6" (or "0,6") and parses back to 0.6.
            val formattedValue = decimalFormat.parse(decimalFormat.format(value))
            // A null parse result falls back to 0.0. The label then reads, for example, "0.6f",
            // with the f added as a literal.
            val floatValue = formattedValue?.toFloat() ?: 0.0f
            // A user drag first cancels any running conversion. cancelScope receives the idle-UI
            // restore (progress hidden, overlay gone, window touchable, layout enabled) as a
            // lambda; when that lambda runs is up to the view model.
            if (fromUser) effectViewModel.cancelScope {
                binding.proggress.gone()
                binding.mainLayout.isEnabled = true
                binding.overlayView.gone()
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                binding.mainLayout.isClickable = true
                binding.mainLayout.isFocusable = true
            }
            binding.pitchPercentage.text = "${floatValue}f"
            // These keys are the ones getItem records, not the tile labels: the Baby tile records
            // "Women" and the Women tile records "Baby". Each key maps to the same call its tile
            // made, so a drag reapplies that tile's own effect with the new value.
            if (fromUser) when (selectedForPitchAndClarity) {
                "Boy" -> {
                    conditionToShowTextView = true
                    // For example, with the Boy tile chosen and the slider dragged to 1.2, this
                    // calls addMaleEffect with 1.2, the same method the Boy tile used.
                    effectViewModel.addMaleEffect(requireContext(), value)
                }
                "Man" -> {
                    conditionToShowTextView = true
                    effectViewModel.addBoyEffect(requireContext(), value)
                }
                "Women" -> {
                    conditionToShowTextView = true
                    effectViewModel.addWomenEffect(requireContext(), value)
                }
                "Baby" -> {
                    conditionToShowTextView = true
                    effectViewModel.addBabyEffect(requireContext(), value)
                }
                "Girl" -> {
                    conditionToShowTextView = true
                    effectViewModel.addGirlEffect(requireContext(), value)
                }

                else -> {
                    conditionToShowTextView = false
                }
            }
        }


        binding.seekBarmusic.setBarColor(ContextCompat.getColor(requireContext(), R.color.apptheme))


        // Toggling is left to the view model. The icon changes through the isPaused observer
        // below, not in this click handler.
        binding.playPause.setOnClickListener {
            effectViewModel.playPause()
        }
        effectViewModel.isPaused.observe(viewLifecycleOwner) {

            // true shows the pausee drawable and false the playe drawable. getItem also resets the
            // icon to playe on each tile choice without going through isPaused.
            if (it) {
                binding.playPause.setImageResource(R.drawable.pausee)
            } else {
                binding.playPause.setImageResource(R.drawable.playe)
            }

        }


        // Read once at creation. If RecordingViewModel holds no path yet, nothing is copied and
        // the effect view model keeps the path it already has. The SharedViewModel observer
        // further down can replace this value.
        viewModel.filePath.value?.let {
            effectViewModel.filePath = it
        }




        //Adapters
        var list = listOf(
            Effect(
                "Normal",
                 Color.parseColor("#DCE9FF"),
                R.drawable.normal,
                false
            ),
            Effect(
                name = "Boy",
                background = Color.parseColor("#E5F0D7"),
                icon = R.drawable.boy,
                isPremium = false
            ),
            Effect(
                name = "Girl",
                background =  Color.parseColor("#F4E3E8"),
                icon = R.drawable.girl,
                isPremium = false
            ),
            Effect(
                name = "Man",
                background =  Color.parseColor("#CED0D4"),
                icon = R.drawable.man,
                isPremium = false
            ),
            Effect(
                name = "Women",
                background =  Color.parseColor("#E5CBB7"),
                icon = R.drawable.woman,
                isPremium = false
            ),
            Effect(
                name = "Whisper",
                background =  Color.parseColor("#CDD7E5"),
                icon = R.drawable.ic_whisper,
                isPremium = false
            ),
            Effect(
                name = "Baby",
                background =  Color.parseColor("#F3E9DD"),
                icon = R.drawable.babe
            ),
            Effect(
                name = "Cave",
                background =  Color.parseColor("#C4C4C3"),
                icon = R.drawable.cv
            ),
            Effect(
                name = "Slowmotion",
                background = Color.parseColor("#F1E4D9"),
                icon = R.drawable.slow
            ),
            Effect(
                name = "Echo" ,
                background =  Color.parseColor("#EDD2D2"),
                icon = R.drawable.echoo
            ),
            Effect(
                name = "Helium",
                background = Color.parseColor("#E5CBB7"),
                icon = R.drawable.ic_helium
            ),
            Effect(
                name = "Backward",
                background =  Color.parseColor("#F3E9DD"),
                icon = R.drawable.ic_backward
            ),
            Effect(
                name = "Indoor",
                background =  Color.parseColor("#D9E0EE"),
                icon = R.drawable.ic_indoor
            ),
            Effect(
                name = "Hexafluoride",
                background =  Color.parseColor("#E5CBB7"),
                icon = R.drawable.ic_hexafluoride
            ),
            Effect(
                name = "Loudspeaker",
                background =  Color.parseColor("#C4C4C3"),
                icon = R.drawable.ic_loudspeaker
            ),
            Effect(
                name = "Radio",
                background =  Color.parseColor("#F1E4D9"),
                icon = R.drawable.ic_radio
            ),

            Effect(
                name = "Robot" ,
                background =  Color.parseColor("#D9E0EE"),
                icon = R.drawable.robt
            ),
            Effect(
                name = "Chipmunk",
                background =  Color.parseColor("#E5CBB7"),
                icon = R.drawable.chipm
            ),
            Effect(
                name = "Alien",
                background = Color.parseColor("#EDD2D2"),
                icon = R.drawable.alieee
            ),
            Effect(
                name = "Clouds",
                background =  Color.parseColor("#CDD7E5"),
                icon = R.drawable.cloud
            ),
            Effect(
                name = "Wolf" ,
                background =  Color.parseColor("#D9EDED"),
                icon = R.drawable.wolf
            ),
            Effect(
                name = "Birds",
                background =  Color.parseColor("#F3D8C2"),
                icon = R.drawable.bird
            ),
            Effect(
                name = "Fireworks",
                background =  Color.parseColor("#D9EDED"),
                icon = R.drawable.firework
            ),
            Effect(
                name = "Underwater",
                background = Color.parseColor("#F3D8C2"),
                icon = R.drawable.underwater
            ),
            Effect(
                name = "Sea" ,
                background = Color.parseColor("#FFDCFB"),
                icon = R.drawable.seaa
            )
        )


        // Three columns, filled vertically. The 25 effects built above take 9 rows, and the last
        // row holds only Sea.
        binding.recyclerViewEffects.layoutManager = GridLayoutManager(requireContext(), 3,GridLayoutManager.VERTICAL,false)
        // The fragment passes itself as the CallBackEffectsListener; this is how the adapter's
        // tile events reach getItem and firstRun.
        adapter = EffectsAdapter(requireContext(), list , this)
        binding.recyclerViewEffects.adapter = adapter
        adapter.notifyDataSetChanged()


        // LiveData delivers its latest value once the view lifecycle starts. So a path already set
        // on SharedViewModel overrides the one copied from RecordingViewModel above, and each
        // later change replaces it again.
        sharedViewModel.filePath.observe(viewLifecycleOwner) {
            effectViewModel.filePath = it
        }


        binding.header.download.setOnClickListener {
            // isItemPremium is set by getItem. While it is true, a tap only opens the premium
            // sheet and saves nothing.
            if (isItemPremium) {
                val premiumBottomSheet = PremiumBottomSheet()
                if (premiumBottomSheet.isAdded) {
                    premiumBottomSheet.dismiss()
                }
                activity?.supportFragmentManager?.let { fm ->
                    premiumBottomSheet.show(fm, premiumBottomSheet.tag)
                }


            } else {
                // From API 33 on, no storage permission is checked before saving. Below API 33,
                // WRITE_EXTERNAL_STORAGE must already be granted. The two save branches are
                // otherwise the same.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // A visible progress bar means a conversion is running, since only Loading
                    // shows it. Saving is refused until it ends.
                    if (binding.proggress.visibility == View.VISIBLE){
                        Toast.makeText(requireContext().applicationContext, "Please wait until the effect isn't completed", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    disableMultipleClicking(it)
                    // The path is read before stopPlayer runs and is stored in outPathToSave ahead
                    // of the null check. If that check fails, the user gets an error toast and no
                    // navigation happens.
                    val outPath = effectViewModel.outPath
                    effectViewModel.stopPlayer()
                    outPathToSave = outPath
                    if (outPath == null) {
                        Toast.makeText(requireContext().applicationContext, "Some Error Occurred.Try Again", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    Log.d("TAGPathsVoice", "onCreateView: $outPath")
                    navigateSafe(R.id.action_voicesFragment_to_audioSavingFragment, R.id.voicesFragment)
                } else if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    if (binding.proggress.visibility == View.VISIBLE){
                        Toast.makeText(requireContext().applicationContext, "Please wait until the effect isn't completed", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    disableMultipleClicking(it)
                    val outPath = effectViewModel.outPath
                    effectViewModel.stopPlayer()
                    outPathToSave = outPath
                    if (outPath == null) {
                        Toast.makeText(requireContext().applicationContext, "Some Error Occurred.Try Again", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    Log.d("TAGPathsVoice", "onCreateView: $outPath")
                    navigateSafe(R.id.action_voicesFragment_to_audioSavingFragment, R.id.voicesFragment)
                } else {
                    // Without the permission, this tap only asks for it and shows a toast; nothing
                    // is saved.
                    requestRecordAudioPermission()
                    Toast.makeText(
                        requireContext().applicationContext, "Accept all  Permissions", Toast.LENGTH_SHORT
                    ).show()
                }


            }


        }

        // Unlike system back, this button does not check for a running conversion. During Loading
        // the window ignores touches, so the button cannot be tapped then. isVisible stops
        // navigation when the fragment is not shown.
        binding.header.backBtn.setOnClickListener {
            disableMultipleClicking(it)
            effectViewModel.stopPlayer()
            if (this.isVisible) {
                navigateSafe(R.id.action_voicesFragment_to_mainScreenFragment, R.id.voicesFragment)
            }
        }


        // Loading shows the progress bar and overlay, disables the main layout and makes the
        // window ignore touches. Every other state reverses all four steps, and Cancelled and
        // Error also show a toast. Cancel lambdas elsewhere perform the same reversal.
        effectViewModel.conversionState.observe(viewLifecycleOwner) {
            if (it == Response.Cancelled) {
            // Cancelled, Error and Success hide the progress bar with invisible, while Empty uses
            // gone. Both count as not busy for the VISIBLE checks in the download and back
            // handlers.
            binding.proggress.invisible()
                binding.mainLayout.isEnabled = true
                binding.mainLayout.isFocusable = true
                binding.mainLayout.isClickable = true
                binding.overlayView.gone()
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Toast.makeText(requireContext().applicationContext, "unexpected error.try again", Toast.LENGTH_SHORT).show()
            } else if (it == Response.Empty) {
                binding.proggress.gone()
                binding.overlayView.gone()
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                binding.mainLayout.isEnabled = true
                binding.mainLayout.isFocusable = true
                binding.mainLayout.isClickable = true
            } else if (it == Response.Error) {
                binding.proggress.invisible()
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                binding.mainLayout.isEnabled = true
                binding.overlayView.gone()
                binding.mainLayout.isClickable = true
                binding.mainLayout.isFocusable = true
                Toast.makeText(requireContext().applicationContext, "unable to convert", Toast.LENGTH_SHORT).show()

            } else if (it == Response.Loading) {
                // This is the only branch that makes the progress bar VISIBLE. The busy checks in
                // the download and back handlers rely on that.
                binding.proggress.visible()
                binding.mainLayout.isEnabled = false
                binding.mainLayout.isClickable = false
                binding.overlayView.visible()
                // With FLAG_NOT_TOUCHABLE set on the activity window, touches do not reach it,
                // including the header buttons and the slider. This lasts until a later state or a
                // cancel clears the flag.
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                binding.mainLayout.isFocusable = false

            } else if (it == Response.Success) {
                binding.proggress.invisible()
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                binding.overlayView.gone()
                binding.mainLayout.isEnabled = true
                binding.mainLayout.isClickable = true
                binding.mainLayout.isFocusable = true
            }
        }

        // Each position update starts a coroutine on Dispatchers.Default, which switches straight
        // to Main to set the bar, so the view write still happens on the main thread.
        effectViewModel.currentPosition.observe(viewLifecycleOwner) {
         CoroutineScope(Dispatchers.Default).launch {
             withContext(Dispatchers.Main) {
                 binding.seekBarmusic.progress = it
             }
         }
        }

        // Returns the lazily inflated root, not a view built from the inflater and container
        // passed in.
        return binding.root


    }

    /**
     * Holds the last toast from showSingleToast so it can be cancelled before the next one
     * appears.
     */
    private var currentToast: Toast? = null

      /**
       * Counts whole seconds, truncated: 125,000 ms gives 125 s and "02:05". Minutes do not wrap,
       * so 3,725,000 ms gives "62:05".
       */
      fun formatDuration(durationInMillis: Int): String {
        val totalSeconds = durationInMillis / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }




    /**
     * Controls the download tap: true sends it to the premium sheet. Only getItem and its
     * callbacks change it.
     */
    private var isItemPremium = false
    /**
     * Audio is paused whenever the fragment leaves the foreground. onResume does not restart it.
     */
    override fun onPause() {
        super.onPause()
        effectViewModel.pauseAudio()
    }

    /**
     * Launches the registered launcher for WRITE_EXTERNAL_STORAGE. The download handler calls this
     * only below API 33 and only when the permission is missing.
     */
    private fun requestRecordAudioPermission() {
          writePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Lets firstRun apply its default effect once per fragment instance. Adapter calls after the
     * first do nothing.
     */
    var firstTime = true
    /**
     * Assigned in onCreateView before anything reads it.
     */
    private lateinit var adapter: EffectsAdapter

    override fun onResume() {
        super.onResume()

        // Registered again on every resume. If the progress bar is visible, back keeps the user on
        // this screen and answers with a toast and a dialog. Otherwise playback stops and the app
        // returns to the main screen.
        handleBackPress {
            if (binding.proggress.visibility == View.VISIBLE){
                showSingleToast("processing audio....please wait")
                // setCancelable(false) means touching outside or pressing back cannot dismiss the
                // dialog, so the user must choose. Continue only closes it and leaves the
                // conversion running. Cancel restores the idle UI at once and hands the layout
                // re-enable to cancelScope.
                val builder = AlertDialog.Builder(requireContext())
                    .setTitle("Continue or Cancel?")
                    .setMessage("Do you want to continue the effect or cancel it?")
                    .setPositiveButton("Continue") { dialog, _ ->
                        dialog.dismiss()
                        // Continue effect operation
                    }
                    .setNegativeButton("Cancel") { _, _ ->
                        binding.proggress.invisible()
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        binding.overlayView.gone()
                        effectViewModel.cancelScope {
                            binding.mainLayout.isEnabled = true
                            binding.mainLayout.isClickable = true
                            binding.mainLayout.isFocusable = true
                        }

                    }
                    .setCancelable(false)

                builder.create().show()
                // Returning here keeps the user on this screen. Navigation happens only when no
                // conversion is running.
                return@handleBackPress
            }
            effectViewModel.stopPlayer()
            navigateSafe(R.id.action_voicesFragment_to_mainScreenFragment, R.id.voicesFragment)}
    }

    /**
     * true only when an active network exists and reports itself both connected and available.
     * With no active network, the result is false.
     */
    private fun isOnline(): Boolean {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        return netInfo != null && netInfo.isConnected && netInfo.isAvailable
    }

    /**
     * Cancelling the previous toast first stops repeated back presses during processing from
     * queuing a line of toasts.
     */
    private fun showSingleToast(message: String) {
        currentToast?.cancel()
        currentToast = Toast.makeText(requireContext().applicationContext, message, Toast.LENGTH_SHORT)
        currentToast?.show()
    }

    /**
     * Unlike formatDuration, minutes wrap at 60. 3,725,000 ms gives 5 s and 62 % 60 = 2 min, so
     * "02:05", and whole hours are dropped.
     */
    fun getFormattedTime(milliseconds: Int): String {
        val seconds = (milliseconds / 1000) % 60
        val minutes = (milliseconds / (1000 * 60)) % 60

        // Format minutes and seconds with leading zeros
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * Handles a tile chosen in the adapter. Order matters: the running conversion is cancelled and
     * the slider controls are hidden before the new effect is applied. The five slider tiles then
     * show the controls again and set their own range.
     */
    override fun getItem(position: Int, holder: EffectsAdapter.MyViewHolder, item: Effect?) {

        // The play icon is reset directly here, without any change to isPaused.
        binding.playPause.setImageResource(R.drawable.playe)
        // A premium item flags download as premium at once. Choosing to buy keeps that flag; an
        // earned reward clears it.
        if (item?.isPremium == true) {
            isItemPremium = true
            binding.header.download.setImageResource(R.drawable.prem_no_bg)
            Utils.watchAdOrBuyPremium(
                requireActivity(),
                onBuyPremium = {
                    isItemPremium = true
                    binding.header.download.setImageResource(R.drawable.prem_no_bg)

                },
                afterAdSuccess = {
                    isItemPremium = false
                    binding.header.download.setImageResource(R.drawable.download)


                }
            )
        } else {
            isItemPremium = false
            binding.header.download.setImageResource(R.drawable.download)

        }
        // Cancels whatever conversion is in flight before starting another. Its lambda carries the
        // same idle-UI restore that the slider listener uses.
        effectViewModel.cancelScope {
            binding.proggress.gone()
            binding.mainLayout.isEnabled = true
            binding.overlayView.gone()
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            binding.mainLayout.isClickable = true
            binding.mainLayout.isFocusable = true
        }
        // All three slider controls are hidden first. Only Boy, Girl, Baby, Women and Man show
        // them again below, so every other tile leaves them hidden.
        binding.seekBartemporate.gone()
        binding.pitchPercentage.gone()
        binding.textView6.gone()
        // item must be non-null: this line tolerates null, but the !! on the next line throws for
        // it.
        binding.effectName.text = " " + item?.name
        binding.innerImage.setImageResource(item!!.icon)
        binding.roundCardView.setCardBackgroundColor(item.background)
        // Dispatch is by the effect's name string. A name changed in the list in onCreateView must
        // also be changed here, or that tile falls through to else.
        when (item.name) {
            "Normal" -> {
                Log.d("itemname", "getItem: normal")

                // Normal uses the same call as Radio and as firstRun.
                effectViewModel.addRadioEffect(requireContext())
            }
            "Whisper" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addWhisperEffect(requireContext())
            }
            "Echo" -> {
                Log.d("itemname", "getItem: alien")
                // Echo and Cave both call addCaveEffect.
                effectViewModel.addCaveEffect(requireContext())
            }
            "Clouds" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addCloudsEffect(requireContext())
            }
            "Underwater" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addUnderWaterEffect(requireContext())
            }
            "Cave" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addCaveEffect(requireContext())
            }
            "Hexafluoride" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addHexaFluorideEffect(requireContext())
            }
            "Helium" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addHeliumEffect(requireContext())
            }
            "Boy" -> {
                Log.d("itemname", "getItem: radio")

                // Range 0.6 to 1.5 in 0.1 steps gives 10 positions, starting at the low end. Drags
                // then reach addMaleEffect through the "Boy" key.
                effectViewModel.addMaleEffect(requireContext())
                binding.seekBartemporate.setStepSize(0.1f)
                binding.seekBartemporate.value = 0.6f
                binding.seekBartemporate.valueFrom = 0.6f
                binding.seekBartemporate.valueTo = 1.5f
                binding.seekBartemporate.visible()
                binding.pitchPercentage.visible()
                selectedForPitchAndClarity ="Boy"
                binding.textView6.visible()

            }
            "Girl" -> {
                Log.d("itemname", "getItem: chipmunk")

                // Range 1.5 to 2.0 in 0.1 steps gives 6 positions, starting at 1.5.
                effectViewModel.addGirlEffect(requireContext())

                binding.seekBartemporate.setStepSize(0.1f)
                binding.seekBartemporate.value = 1.5f
                binding.seekBartemporate.valueFrom = 1.5f
                binding.seekBartemporate.valueTo = 2.0f
                binding.seekBartemporate.visible()
                binding.pitchPercentage.visible()
                binding.textView6.visible()
                selectedForPitchAndClarity ="Girl"

            }
            "Baby" -> {
                Log.d("itemname", "getItem: alien")
                // The Baby tile calls addWomenEffect and records the key "Women", so drags also
                // reach addWomenEffect. Range 2.1 to 3.0 gives 10 positions.
                effectViewModel.addWomenEffect(requireContext())
                binding.seekBartemporate.visible()
                binding.seekBartemporate.setStepSize(0.1f)
                binding.seekBartemporate.valueFrom = 2.1f
                binding.seekBartemporate.value = 2.1f
                binding.seekBartemporate.valueTo = 3.0f
                binding.pitchPercentage.visible()
                selectedForPitchAndClarity ="Women"
                binding.textView6.visible()

            }
            "Women" -> {
                Log.d("itemname", "getItem: alien")
                // The Women tile calls addBabyEffect and records the key "Baby". Range 1.5 to 2.2
                // in 0.1 steps gives 8 positions.
                effectViewModel.addBabyEffect(requireContext())
                binding.seekBartemporate.visible()
                binding.seekBartemporate.setStepSize(0.1f)
                binding.seekBartemporate.valueFrom = 1.5f
                binding.seekBartemporate.value = 1.5f
                binding.seekBartemporate.valueTo = 2.2f
                binding.pitchPercentage.visible()
                binding.textView6.visible()
                selectedForPitchAndClarity ="Baby"

            }
            "Man" -> {
                Log.d("itemname", "getItem: alien")
                // The Man tile calls addBoyEffect and records the key "Man". Range 0.6 to 1.3
                // gives 8 positions, and the step is set last, after the range and value.
                effectViewModel.addBoyEffect(requireContext())
                binding.seekBartemporate.visible()
                binding.pitchPercentage.visible()
                binding.seekBartemporate.valueFrom = 0.6f
                binding.seekBartemporate.value = 0.6f
                binding.seekBartemporate.valueTo = 1.3f
                selectedForPitchAndClarity ="Man"
                binding.seekBartemporate.setStepSize(0.1f)
                binding.textView6.visible()

            }
            "Chipmunk" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addChipmunkEffect(requireContext())
            }
            "Alien" -> {
                Log.d("itemname", "getItem: alien")

                effectViewModel.addAlienEffect(requireContext())
            }
            "Robot" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addRobotEffect(requireContext())
            }
            "Wolf" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addWolfEffect(requireContext())
            }
            "Birds" -> {
                Log.d("itemname", "getItem: alien")

                effectViewModel.addBirdsEffect(requireContext())
            }
            "Fireworks" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addFireworksEffect(requireContext())
            }
            "Indoor" -> {
                Log.d("itemname", "getItem: alien")

                effectViewModel.addIndoorEffect(requireContext())
            }
            "Telephone" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addTelephonyEffect(requireContext())
            }
            "Backward" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addBackwardEffect(requireContext())
            }
            "Slowmotion" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addSlowMoEffect(requireContext())
            }
            "Police" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addPoliceEffect(requireContext())
            }
            "Radio" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addRadioEffect(requireContext())
            }
            "Loudspeaker" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addLoudSpeakerEffect(requireContext())
            }
            "Children" -> {
                Log.d("itemname", "getItem: alien")
                effectViewModel.addChildrenPlayEffect(requireContext())
            }
            else -> {
                // Of the names built in onCreateView, only "Sea" reaches this branch.
                effectViewModel.addFSeaEffect(requireContext())
            }
        }


    }

    /**
     * Makes the same call as the Normal tile, which is first in the list, once per fragment
     * instance, and ignores its parameters. Only firstTime guards it, so a view recreated within
     * the same instance does not apply it again.
     */
    override fun firstRun(position: Int, holder: EffectsAdapter.MyViewHolder, albumPhoto: Effect?) {
        if (firstTime) {
            effectViewModel.addRadioEffect(requireContext())
            firstTime = false

        }
    }

    /**
     * Returns a truncated integer percent: 30,000 of 120,000 gives 25, and 1 of 3 gives 33. A zero
     * or negative total returns 0 instead of dividing by it.
     */
    fun calculatePercentage(currentPosition: Int, totalDuration: Int): Int {
        return if (totalDuration > 0) {
            ((currentPosition.toFloat() / totalDuration) * 100).toInt()
        } else {
            0
        }
    }


}
