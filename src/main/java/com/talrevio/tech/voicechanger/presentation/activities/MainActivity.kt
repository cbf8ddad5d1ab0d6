/*
 * Hosts the navigation graph and a side drawer whose rows open a support email, the rating dialog,
 * a share sheet, the privacy page or the premium screen. onCreate sets the content view, locks the
 * drawer against swipes, builds the NavController and drawer toggle, wires the drawer listeners,
 * then loads the premium flag from preferences into App.isPremium. The listeners read
 * App.isPremium and isPremiumOpened when clicked, so loading the flag after wiring still takes
 * effect. Icon views forward their taps to the matching rows, and fragments open the drawer
 * through the DrawerOpener interface.
 */
package com.talrevio.tech.voicechanger.presentation.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.databinding.ActivityMainBinding
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.extensions.showEmailChooser
import com.talrevio.tech.voicechanger.manager.PreferencesManager
import com.talrevio.tech.voicechanger.presentation.fragments.MainScreenFragment
import com.talrevio.tech.voicechanger.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(),MainScreenFragment.DrawerOpener {
    private lateinit var navController: NavController
    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle

    /**
     * These public companion fields hold state shared by every instance and readable by other
     * classes; here only isPremiumOpened is read, to decide whether the become-pro row navigates
     * or just closes the drawer.
     */
    companion object {
          var isPremiumOpened =false
           var mainScreenViews=0
        var hasGrantedPermissions: Boolean = true
        var cameFromPremium = false

    }

    /**
     * Inflated on first access in onCreate, then reused, so every listener and onSupportNavigateUp
     * act on the same views.
     */
    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Assigning the flag replaces any other system UI flags and asks for dark status bar icons
        // over a light background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Locking the drawer closed stops the user from swiping it open; it can still be opened
        // from code through openDrawer or onSupportNavigateUp.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        navigationSetup()
        drawerSetup()
        // If the key is missing, the flag defaults to false.
        App.isPremium = App.mInstance?.preferencesManager?.getBoolean(
            PreferencesManager.Key.IS_APP_PREMIUM,
            false
        )!!
    }

    private fun navigationSetup() {
        // The nav host fragment must already be in the layout, so navigationSetup has to run after
        // setContentView.
        navController = Navigation.findNavController(this, R.id.activity_main_nav_host_fragment)



        actionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            R.string.nav_open,
            R.string.nav_close
        )

        // Registering the toggle as a drawer listener lets it follow slide events, and syncState
        // matches its indicator to the drawer's current state.
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
    }

    /**
     * Works as a toggle: if the drawer is open, it closes it and returns true; otherwise it opens
     * it and returns false.
     */
    override fun onSupportNavigateUp(): Boolean {
        return if (binding.root.isDrawerOpen(GravityCompat.START)) {
            binding.root.closeDrawer(GravityCompat.START)
            true
        } else {
            binding.root.openDrawer(GravityCompat.START)
            false
        }
    }


    private fun drawerSetup() {
        val activity = this@MainActivity
        binding.apply {

            // Premium users get the support email chooser and everyone else is sent to the premium
            // screen; the drawer closes in both cases.
            customerSupport.setOnClickListener {
                if (App.isPremium) {
                    activity.customerSupport()
                } else {
                    navController.navigate(R.id.premiumFragment)
                }
                binding.apply {
                    drawerLayout.closeDrawer(GravityCompat.START)

                }
            }
            rating.setOnClickListener {
                binding.apply {
                    drawerLayout.closeDrawer(GravityCompat.START)

                }
// The dialog is shown while the drawer is still animating closed.
Utils.showRatingDialog(activity)
            }
            shareApp.setOnClickListener {
                binding.apply {
                    drawerLayout.closeDrawer(GravityCompat.START)
                    activity.shareApp()
                }
            }
            policies.setOnClickListener {
                binding.apply {
                    drawerLayout.closeDrawer(GravityCompat.START)
                    activity.privacyPolicy()
                }
            }

            // Each icon forwards to its row through performClick, so the icon and the row share
            // one handler; note that share forwards to customerSupport.
            imageView16.setOnClickListener {
                activity.binding.apply {
                    becomepro.performClick()
                }
            }
            imageView28.setOnClickListener {
                activity.binding.apply {
                    policies.performClick()
                }
            }
            imageView30.setOnClickListener {
                activity.binding.apply {
                    shareApp.performClick()
                }
            }
            imageView31.setOnClickListener {
                activity.binding.apply {
                    rating.performClick()
                }
            }
            share.setOnClickListener {
                activity.binding.apply {
                    customerSupport.performClick()
                }
            }
            // When isPremiumOpened is true, only the drawer closes. Otherwise it navigates by an
            // action id, which Navigation resolves from the current destination, so this path
            // expects the main screen to be showing.
            becomepro.setOnClickListener {
                if (isPremiumOpened) {
                    activity.binding.apply {
                        drawerLayout.closeDrawer(GravityCompat.START)
                    }
                } else {

                    activity.binding.apply {
                        drawerLayout.closeDrawer(GravityCompat.START)
                        navController.navigate(R.id.action_mainScreenFragment_to_premiumFragment)
                    }
                }

            }
            // The scrim is the tint that dims the content behind the open drawer.
            drawerLayout.setScrimColor(getColor(R.color.apptheme))
        }
    }


    /**
     * Opens an email chooser addressed to support with a fixed subject line.
     */
    private fun customerSupport() {
        showEmailChooser(
            this, "support@app-support.example", "Support Request:Voice Changer"
        )
    }

    private fun shareApp() {
        Toast.makeText(this, "Please Wait", Toast.LENGTH_SHORT).show()
        try {
            // The body ends with a store link built from this app's packageName, so it always
            // points at the installed package.
            val body = """
            Try this Amazing App 
            https://play.google.com/store/apps/details?id=$packageName
            """.trimIndent()
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, body)
            // A chooser lets the user pick the target app; any exception while building or
            // starting it shows a failure toast.
            startActivity(Intent.createChooser(shareIntent, "Share App"))

        } catch (e: Exception) {
            Toast.makeText(
                applicationContext, "Sorry process can't Completed", Toast.LENGTH_SHORT
            ).show()
        }
    }


    private fun privacyPolicy() {
        // Starts the browser 500 ms after the drawer begins closing; if no app can handle
        // ACTION_VIEW, the ActivityNotFoundException is caught and a toast is shown.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://privacy.example/privacy-policy.html")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    applicationContext, "Sorry process can't Completed", Toast.LENGTH_SHORT
                ).show()
            }
        }, 500)

    }

    /**
     * Called by MainScreenFragment through DrawerOpener; this works despite the locked mode,
     * because the lock only blocks gestures.
     */
    override fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }


}
