/*
 * A dialog fragment that inflates its layout through view binding and closes itself when its OK
 * button is tapped.
 */
package app.talvelor.bike.ui.intro

import app.talvelor.bike.databinding.DialogEbikeAlertBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R

/**
 * Safety notice shown before riding an e-bike: how to ride it safely, closed with its button.
 */
class EBikeAlertDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DialogEbikeAlertBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind() wraps the view already created in onCreateView, so the listener lands on the
        // button being shown.
        DialogEbikeAlertBinding.bind(view).btnEbikeAlertOk.setOnClickListener { dismiss() }
    }
}
