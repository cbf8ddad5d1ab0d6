package com.talrevio.tech.voicechanger.presentation.fragments

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.reflect.KProperty

class NavGraphFactoryProviderCopy2(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The Hilt factory is bound to the graph entry, so ViewModels get that entry's
        // SavedStateHandle; requireActivity throws if detached.
        return HiltViewModelFactory(
            fragment.requireActivity(),
            backStackEntry.value
        )
    }
}
