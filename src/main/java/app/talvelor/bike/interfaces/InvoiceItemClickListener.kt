package app.talvelor.bike.interfaces

interface InvoiceItemClickListener {

    fun onInvoiceDetailClick()

    // Example: a call with only str3 given sends str and str2 as "" and str4, str5 as null.
    fun onInvoiceItemClick(str: String? = "", str2: String? = "", str3: String?, str4: String? = null, str5: String? = null)

}
