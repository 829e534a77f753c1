// Stand-in for the Razorpay Checkout SDK's ExternalWalletListener (not served on Maven Central):
// the marker an activity implements to be offered external wallets; the app implements none of
// its calls.
package com.razorpay;

public interface ExternalWalletListener {
}
