package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.Fragment

/**
 * Base of the rental journey map: a plain fragment; the journey map keeps its view model itself.
 */
abstract class BaseViewModelFragment : Fragment()
