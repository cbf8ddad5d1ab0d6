/*
 * Stand-in for androidx.hilt:hilt-navigation-fragment, which is not served here: a view model
 * scoped to a navigation graph's back-stack entry and made by Hilt's factory
 * (androidx.hilt:hilt-navigation), through the app's own NavGraph* helpers.
 */
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import com.talrevio.tech.voicechanger.presentation.fragments.NavGraphEntryFinder
import com.talrevio.tech.voicechanger.presentation.fragments.NavGraphFactoryProvider
import com.talrevio.tech.voicechanger.presentation.fragments.NavGraphStoreProvider

inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry = lazy(NavGraphEntryFinder(this, navGraphId))
    return createViewModelLazy(
        VM::class,
        NavGraphStoreProvider(backStackEntry, backStackEntry::value),
        factoryProducer = NavGraphFactoryProvider(this, backStackEntry, backStackEntry::value)
    )
}
