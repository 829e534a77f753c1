package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import androidx.fragment.app.Fragment

/**
 * A message sheet that FragmentHelper.showGenericMessageSheet places in fl_fragment. Nothing in the
 * tree builds one or reads anything from it, so it carries no content or members of its own.
 */
class GenericMessageBSFragment : Fragment()
