package com.talrevio.tech.voicechanger.presentation.fragments

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import kotlin.reflect.KProperty

class NavGraphStoreProviderCopy(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first call resolves the lazy entry; ViewModels here live as long as that graph
        // entry.
        return backStackEntry.value.viewModelStore
    }
}
