/*
 * Shows a short "Cancelled" toast using the application context; requireContext throws if the
 * fragment is not attached.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.widget.Toast

class ShowCancelledToast(private val fragment: VoicesFragment) : () -> Unit {
    override fun invoke() {
        Toast.makeText(fragment.requireContext().applicationContext, "Cancelled", Toast.LENGTH_SHORT)
            .show()
    }
}
