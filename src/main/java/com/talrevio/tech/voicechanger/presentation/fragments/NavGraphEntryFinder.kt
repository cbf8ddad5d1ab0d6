/*
 * On each call, looks up the back stack entry for the given navigation graph id in the fragment's
 * NavController; getBackStackEntry throws IllegalArgumentException if that graph is not on the
 * back stack.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphEntryFinder(private val fragment: Fragment, private val navGraphId: Int) :
    () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
