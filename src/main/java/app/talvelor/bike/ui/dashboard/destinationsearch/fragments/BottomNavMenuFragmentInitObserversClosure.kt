/*
 * Handles each menu model delivered to the bottom navigation menu fragment, working on the main
 * dispatcher of the fragment's lifecycle scope. It stops the loader, stops there if the fragment
 * is detached, and stores the model on the fragment. It then fills the profile card in a nested
 * launch, replaces the fragment's menu items with the model's home menu entries, and finally
 * rebuilds the recycler view.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.models.bottomNavMenuModel.BottomNavMenuModel
import app.talvelor.bike.util.LocalStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.jvm.functions.Function1

internal class BottomNavMenuFragmentInitObserversClosure(private val fragment: BottomNavMenuFragment) :
    Function1<BottomNavMenuModel?, Unit> {
    override fun invoke(model: BottomNavMenuModel?) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.hideLoader()
            // Checked after the loader is hidden, so a detached fragment still loses its loader
            // but never reaches requireContext below.
            if (!fragment.isAdded) return@launch
            fragment.menuModel = model
            // Fill the profile card: the user title, or the stored phone number when there is none
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                // A null model also counts as empty here, so the stored user's phone is shown
                // instead.
                if (model?.userDetails?.userTitle.isNullOrEmpty()) {
                    if (LocalStorage.getInstance(fragment.requireContext()).user != null) {
                        val phone = LocalStorage.getInstance(fragment.requireContext()).user?.phone
                        fragment.binding?.tvPhnNo?.text = phone
                    }
                } else {
                    fragment.binding?.tvPhnNo?.text = model?.userDetails?.userTitle
                }
                fragment.loadUserImage()
            }

            // A null list keeps the earlier menu items, and setupRecyclerView still runs.
            model?.homeMenuList?.let { ls ->
                fragment.menuItems.clear()
                fragment.menuItems.addAll(ls)
                fragment.adapter.notifyItemChanged(0, ls.size)
            }
            fragment.setupRecyclerView()
        }
    }
}
