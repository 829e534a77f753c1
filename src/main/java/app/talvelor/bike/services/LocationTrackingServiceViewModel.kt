package app.talvelor.bike.services

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.talvelor.bike.logistics.domain.repository.OndcRepository
import app.talvelor.bike.util.LocalStorage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model bound for the location tracking service's screens; it holds the ONDC repository and
 * the local storage.
 */
@HiltViewModel
class LocationTrackingServiceViewModel @Inject constructor(
    application: Application,
    val repository: OndcRepository,
    val localStorage: LocalStorage,
) : AndroidViewModel(application)
