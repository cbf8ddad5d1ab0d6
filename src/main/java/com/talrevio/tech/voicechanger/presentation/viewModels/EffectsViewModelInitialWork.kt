/*
 * Suspend extension on EffectsViewModel whose empty body makes every call a no-op.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

suspend fun EffectsViewModel.initialWork() {
}
