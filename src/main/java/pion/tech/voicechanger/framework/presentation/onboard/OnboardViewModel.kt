/*
 * Hilt-injectable ViewModel with no dependencies, state or methods of its own.
 */
package pion.tech.voicechanger.framework.presentation.onboard

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnboardViewModel @Inject constructor() : ViewModel() {}
