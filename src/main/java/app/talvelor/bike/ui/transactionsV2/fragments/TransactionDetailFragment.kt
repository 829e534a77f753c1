/*
 * Shows one transaction fetched through TransactionDetailViewModel and lets the rider save its
 * receipt as a PDF. initViews attaches the invoice list and asks for the details using the id,
 * payment_id and txn_status arguments. The transactionDetailResult observer then fills the views
 * through showDetails. The download button and refreshDetails send a receipt request built from
 * the reservation and transaction ids, and the receiptBody observer passes each non-null body on.
 * saveResponseBodyToFile writes whatever responseBody holds at that moment to disk. The launcher
 * registered in onCreate hands a permission answer to TransactionDetailResultCallback.
 */
package app.talvelor.bike.ui.transactionsV2.fragments

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.talvelor.bike.R
import app.talvelor.bike.base.KotlinBaseFragmentBindingViewModel
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.databinding.FragmentTransactionDetailBinding
import app.talvelor.bike.models.pastRide.Invoice
import app.talvelor.bike.models.responseobjects.TransactionDetailResponse
import app.talvelor.bike.ui.ridehistory.adapters.InvoiceDetailsAdapter
import app.talvelor.bike.ui.transactionsV2.viewModels.TransactionDetailViewModel
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream

/**
 * One wallet transaction: its title, time, status, the invoices and payments it holds, and the
 * download of its receipt. Its lambdas are the `TransactionDetailFragment...Closure` classes and
 * `TransactionDetailResultCallback` beside it.
 */
class TransactionDetailFragment :
    KotlinBaseFragmentBindingViewModel<TransactionDetailViewModel, FragmentTransactionDetailBinding>(TransactionDetailViewModel::class.java) {

    /**
     * Assigned in setBinding; because it is lateinit, reading it before that throws.
     */
    lateinit var binding: FragmentTransactionDetailBinding

    /** The receipt downloaded last, kept until it is written to a file. */
    var responseBody: ResponseBody? = null

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment is started; the granted flag goes to TransactionDetailResultCallback.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * The adapter holds this same list object, so showDetails refills it in place and notifies the
     * adapter instead of creating a new one.
     */
    private val invoiceList = ArrayList<Invoice?>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        FragmentTransactionDetailBinding::inflate

    override fun setBinding(binding: ViewBinding) {
        // The cast holds for bindings made by FragmentTransactionDetailBinding::inflate; a binding
        // of any other type throws ClassCastException here.
        this.binding = binding as FragmentTransactionDetailBinding
    }

    fun getViewModel(): ViewModel? = viewModel

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The suppression covers the cast of TransactionDetailResultCallback to
        // ActivityResultCallback<Boolean>, the answer type of the RequestPermission contract.
        @Suppress("UNCHECKED_CAST")
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            TransactionDetailResultCallback(this) as ActivityResultCallback<Boolean>
        )
    }

    override fun initViews() {
        binding.invoicesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.invoicesRecyclerView.adapter = InvoiceDetailsAdapter(invoiceList)
        // The details are requested again each time the views are set up.
        loadDetails()
    }

    override fun setClickListeners() {
        binding.downloadButton.setOnClickListener { downloadReceipt() }
    }

    override fun initObservers() {
        // Comparing with true turns a null or false value into false, so the closure always
        // receives a plain Boolean.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, TransactionDetailFragmentSamAndroidxLifecycleObserverClosure0<Any?> {
            TransactionDetailFragmentInitObserversClosure2(this)(it == true)
        })
        viewModel.receiptBody.observe(viewLifecycleOwner, TransactionDetailFragmentSamAndroidxLifecycleObserverClosure0<ResponseBody?> {
            // A null body is dropped, so the closure only runs for a receipt that actually
            // arrived.
            if (it != null) TransactionDetailFragmentInitObserversClosure3(this)(it)
        })
        viewModel.transactionDetailResult.observe(viewLifecycleOwner, TransactionDetailFragmentSamAndroidxLifecycleObserverClosure0<ObjectBaseResponseMeta<TransactionDetailResponse>> {
            // A result whose data is null is ignored, and the views keep whatever they showed
            // before.
            it.data?.let { details -> showDetails(details) }
        })
    }

    private fun loadDetails() {
        val map = HashMap<String, Any>()
        // Only arguments that are present go into the map, so a missing key leaves that field out
        // rather than sending null; the transaction id is sent as txn_id.
        arguments?.getString("id")?.let { map["txn_id"] = it }
        arguments?.getString("payment_id")?.let { map["payment_id"] = it }
        arguments?.getString("txn_status")?.let { map["txn_status"] = it }
        viewModel.getTransactionDetail(map)
    }

    /** Loads the transaction again, as after the storage permission was granted. */
    fun refreshDetails() {
        // This sends the receipt request again, not the detail request, so the download starts
        // over.
        downloadReceipt()
    }

    private fun downloadReceipt() {
        val map = HashMap<String, String>()
        // Each of the three ids is optional; with no arguments at all the request map is empty.
        arguments?.getString("reservation_request_id")?.let { map["reservation_request_id"] = it }
        arguments?.getString("reservation_id")?.let { map["reservation_id"] = it }
        arguments?.getString("id")?.let { map["txn_id"] = it }
        viewModel.getReservationReceipt(map)
    }

    private fun showDetails(details: TransactionDetailResponse) {
        binding.titleText.text = details.title
        binding.dateText.text = details.date_time
        binding.statusText.text = details.txn_status
        binding.txnIdText.text = details.txn_id
        binding.headingText.text = details.heading
        // The list is cleared before it is filled, so a repeated result does not duplicate rows;
        // invoices come first and payments follow in the same list.
        invoiceList.clear()
        details.invoices?.let { invoiceList.addAll(it) }
        details.payments?.let { invoiceList.addAll(it) }
        // The whole list may have changed, so the adapter is told to redraw everything.
        binding.invoicesRecyclerView.adapter?.notifyDataSetChanged()
        // Only an explicit true shows the button; null or false hides it and frees its space
        // (GONE).
        binding.downloadButton.visibility = if (details.enableDownloadInvoice == true) View.VISIBLE else View.GONE
        // Only the value 1 shows the help link; any other value, including null, hides it.
        if (details.is_help_and_support_enabled == 1) {
            binding.helpText.visibility = View.VISIBLE
            binding.helpText.text = details.help_and_support_title
            binding.helpText.setOnClickListener {
                // The listener captures this response's details and opens its link with whatever
                // app handles ACTION_VIEW.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(details.help_and_support_link)))
            }
        } else {
            binding.helpText.visibility = View.GONE
        }
    }

    /** Writes the downloaded receipt to the app's download folder. */
    fun saveResponseBodyToFile() {
        // Nothing is written until a receipt body has been stored.
        val body = responseBody ?: return
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files folder is used instead.
        val folder = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: requireContext().filesDir
        // For example, id "T42" gives receipt_T42.pdf, and with no id the current millisecond time
        // is used; a second save for the same id overwrites the earlier file.
        val file = File(folder, "receipt_" + (arguments?.getString("id") ?: System.currentTimeMillis().toString()) + ".pdf")
        // use closes both streams even when the copy throws, and the exception is then passed up
        // to the caller.
        body.byteStream().use { input ->
            FileOutputStream(file).use { output -> input.copyTo(output) }
        }
        // postValue delivers false to the loading observer on the main thread once the file is
        // written.
        viewModel.loadingLiveData.postValue(false)
        Toast.makeText(requireContext(), getString(R.string.receipt_saved, file.name), Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
