/*
 * A rental message sheet shows its "title" and "message" arguments and one button. A tap on the
 * button posts DEFAULT_RESULT to result, then dismisses. The dialog gets a BottomSheetShowListener
 * with code 1 for when it is shown.
 */
package app.talvelor.bike.lease.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.talvelor.bike.databinding.FragmentGeneralBottomSheetBinding
import app.talvelor.bike.dialogs.countryCodeDialog.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A rental message sheet: the "title" and "message" arguments and one button; result posts
 * DEFAULT_RESULT when the button closes it.
 */
class GeneralBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentGeneralBottomSheetBinding

    /**
     * postValue delivers on the main thread later, so observers get the value after the dismiss
     * has started.
     */
    val result = MutableLiveData<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGeneralBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnShowListener(BottomSheetShowListener(this, 1))
        // Missing arguments give null, which leaves the text views empty.
        binding.tvTitle.text = arguments?.getString("title")
        binding.tvMessage.text = arguments?.getString("message")
        binding.btnAction.setOnClickListener {
            result.postValue(DEFAULT_RESULT)
            dismiss()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_RESULT: Int = 0
    }
}
