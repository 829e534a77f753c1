package app.talvelor.bike.lease.viewModel

import androidx.lifecycle.ViewModel

/**
 * View model of the hourly rental plan and invoice lists. Those screens load their data
 * themselves; this holds nothing more than what ViewModelFactoryKT builds it with.
 */
class RentalPlanViewModel(val argument: Int) : ViewModel()
