package com.talrevio.tech.voicechanger.extensions

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Navigates only while this fragment's destination is the current one, so a late or repeated
 * call cannot navigate from a screen that is no longer showing.
 */
fun Fragment.navigateSafe(actionId: Int, currentDestinationId: Int) {
    if (!isAdded) return
    val navController = findNavController()
    if (navController.currentDestination?.id == currentDestinationId) {
        navController.navigate(actionId)
    }
}

@JvmName("navigateSafeFrom")
fun navigateSafe(fragment: Fragment, actionId: Int, currentDestinationId: Int) =
    fragment.navigateSafe(actionId, currentDestinationId)

/**
 * Back runs callback while this fragment's view lives.
 */
fun Fragment.handleBackPress(callback: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = callback()
        })
}

@JvmName("handleBackPressOf")
fun handleBackPress(fragment: Fragment, callback: () -> Unit) = fragment.handleBackPress(callback)

fun BottomSheetDialogFragment.openBottomSheet(activity: FragmentActivity) {
    if (!isAdded) show(activity.supportFragmentManager, tag)
}
