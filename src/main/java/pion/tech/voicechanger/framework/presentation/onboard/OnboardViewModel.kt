package pion.tech.voicechanger.framework.presentation.onboard

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Holds no state; injected with no dependencies.
 */
class OnboardViewModel @Inject constructor() : ViewModel() {}
