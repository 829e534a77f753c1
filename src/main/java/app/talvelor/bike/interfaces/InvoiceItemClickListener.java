package app.talvelor.bike.interfaces;

public interface InvoiceItemClickListener {

    void onInvoiceDetailClick();

    void onInvoiceItemClick(String str, String str2, String str3, String str4, String str5);

    abstract class DefaultImpls {
        // each set bit of mask replaces the matching argument with its default value
        public static void onInvoiceItemClick$default(InvoiceItemClickListener listener, String str, String str2,
                String str3, String str4, String str5, int mask) {
            // Example: mask 0x11 replaces str with "" and str5 with null, while str3 always passes
            // through.
            listener.onInvoiceItemClick((mask & 1) != 0 ? "" : str, (mask & 2) != 0 ? "" : str2, str3,
                    (mask & 8) != 0 ? null : str4, (mask & 0x10) != 0 ? null : str5);
        }
    }

}
