/*
 * Routes an incoming deep link name to the screen it stands for, then closes itself. onCreate
 * checks registration, reads the "deepLink" and "params" extras, and calls handleDeepLink.
 * handleDeepLink usually opens MapWithJourneyActivity with flag extras, and for a few links
 * VideoPlayerActivity or a Play Store view. Any exception during this finishes the activity.
 */
package app.talvelor.bike.ui.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity;
import app.talvelor.bike.ui.dashboard.VideoPlayerActivity;
import app.talvelor.bike.util.LocalStorage;

import java.util.HashMap;

public class ParseDeepLinkActivity extends AppCompatActivity {
    public String deepLink;
    /**
     * Starts as an empty map. It can become null when the "params" extra is present but holds
     * null, which is why later uses check for null.
     */
    public HashMap params = new HashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            // Unregistered users are sent to SplashActivity and the deep link is dropped.
            if (LocalStorage.getInstance(this).isUserRegistered()) {
                if (getIntent() != null) {
                    if (getIntent().hasExtra("deepLink")) {
                        deepLink = getIntent().getStringExtra("deepLink");
                    }
                    if (getIntent().hasExtra("params")) {
                       // If the extra is not a HashMap, the cast throws ClassCastException, which
                       // the catch below turns into a plain finish.
                       params = (HashMap) getIntent().getSerializableExtra("params");
                    }
                    handleDeepLink();
                }
            } else {
                startActivity(new Intent(this, SplashActivity.class));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    public final void handleDeepLink() {

        // One MapWithJourneyActivity intent is built up front, and most cases only add extras to
        // it before starting it.
        Intent intent = new Intent(this, MapWithJourneyActivity.class);

        // A null deepLink, for example when the "deepLink" extra is missing, makes this switch
        // throw NullPointerException. Called from onCreate, that ends in the catch and a finish.
        switch (deepLink){
            case "prive" :
                intent.putExtra("prive", true);
                startActivity(intent);
                break;

            case "testTrans":
                intent.putExtra("testTransactions", true);
                startActivity(intent);
                break;

            case "testExtendRental":
                intent.putExtra("testExtendRental", true);
                startActivity(intent);
                break;

            case "launch":
                intent.putExtra("launch", "launch");
                startActivity(intent);
                break;

            case "followOnSocial":
                intent.putExtra("followOnSocial", true);
                startActivity(intent);
                break;

            case "refer":
                intent.putExtra("refer", true);
                startActivity(intent);
                break;

            case "offers":
                intent.putExtra("offers", true);
                startActivity(intent);
                break;

            case "tariff":
                intent.putExtra("tariff", true);
                // Params are only forwarded when they hold at least one entry, so an empty map
                // adds no extra.
                if (params != null && !params.isEmpty()) { intent.putExtra("params", params); }
                startActivity(intent);
                break;

            case "keep":
                Intent i = new Intent(this, VideoPlayerActivity.class);
                startActivity(i);
                break;

            case "destinationSearch":
                // The quick ride cases add "GOTO_QUICK_RIDE" set to "shared_home" along with their
                // own flag.
                intent.putExtra("GOTO_QUICK_RIDE", "shared_home");
                intent.putExtra("destinationSearch", true);
                startActivity(intent);
                break;

            case "nearestDexVehicle":
                intent.putExtra("GOTO_QUICK_RIDE", "shared_home");
                intent.putExtra("nearestDexVehicle", true);
                startActivity(intent);
                break;

            case "nearestMiracleVehicle":
                intent.putExtra("GOTO_QUICK_RIDE", "shared_home");
                intent.putExtra("nearestMiracleVehicle", true);
                startActivity(intent);
                break;

            case "quickRideHome":
                intent.putExtra("GOTO_QUICK_RIDE", "shared_home");
                startActivity(intent);
                break;

            // The three saver pack links share one branch, so the receiver cannot tell them apart
            // except through params.
            case "superSaver":
            case "saverPacks":
            case "specificSaverPack":
                Bundle saverPacksExtras = new Bundle();
                saverPacksExtras.putString("FROM", FragmentConstants.saverPacksFragmentName);
                intent.putExtra("superSaver", true);
                // Unlike tariff, params are forwarded here even when empty or null.
                intent.putExtra("params", params);
                // putExtras merges the bundle into the intent, adding "FROM" next to the extras
                // set above.
                intent.putExtras(saverPacksExtras);
                startActivity(intent);
                break;
            case "lease":
                intent.putExtra("lease", true);
                startActivity(intent);
                break;

            // Each rental variant sets "lease" plus its own flag, so the receiver sees both.
            case "rentalsWithBikeSwap":
                intent.putExtra("lease", true);
                intent.putExtra("rentalsWithBikeSwap", true);
                startActivity(intent);
                break;
            case "rentalsWithBatterySwap":
                intent.putExtra("lease", true);
                intent.putExtra("rentalsWithBatterySwap", true);
                startActivity(intent);
                break;

            case "rentalPlanSelection":
                intent.putExtra("lease", true);
                intent.putExtra("rentalPlanSelection", true);
                startActivity(intent);
                break;

            case "myRides":
                intent.putExtra("myRides", true);
                startActivity(intent);
                break;

            case "appStoreRating":
                intent.putExtra("appStoreRating", true);
                startActivity(intent);
                break;

            case "openPlaystore":
                // Opens the store page through a plain VIEW intent. If nothing can handle it,
                // startActivity throws, the finish below is skipped, and the catch in onCreate
                // finishes the activity.
                Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
                playStoreIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=app.yulu.bike"));
                startActivity(playStoreIntent);
                break;

            case "transactions":
                intent.putExtra("transactions", true);
                startActivity(intent);
                break;

            case "language":
                intent.putExtra("language", true);
                startActivity(intent);
                break;

            case "wallet":
                intent.putExtra("wallet", true);
                // "OPEN_FRAG" carries the fragment name for the wallet screens, next to the
                // boolean flag.
                intent.putExtra("OPEN_FRAG", FragmentConstants.walletMoneyFragmentName);
                startActivity(intent);
                break;

            case "addMoney":
                intent.putExtra("addMoney", true);
                intent.putExtra("OPEN_FRAG", FragmentConstants.yuluMoneyDetailsFragmentName);
                startActivity(intent);
                break;

            case "quickRideLiveRide":
                intent.putExtra("GOTO_QUICK_RIDE", "shared_home");
                intent.putExtra("quickRideLiveRide", true);
                startActivity(intent);
                break;

            case "helpAndSupport":
                intent.putExtra("helpAndSupport", true);
                startActivity(intent);
                break;

            case "myProfile":
                intent.putExtra("myProfile", true);
                startActivity(intent);
                break;

            case "kyc":
                intent.putExtra("kyc", true);
                intent.putExtra("isDirectToKYC", true);
                startActivity(intent);
                break;

            case "kycForLM":
                intent.putExtra("redirectToKyc", true);
                intent.putExtra("kycForLM", true);
                startActivity(intent);
                break;

            case "kycForGM":
                intent.putExtra("redirectToKyc", true);
                intent.putExtra("kycForGM", true);
                startActivity(intent);
                break;

            case "sdRefundDetails" :
                intent.putExtra("sdRefundDetails", true);
                startActivity(intent);
                break;
            case "ltr_home":
                intent.putExtra("ltr_home", true);
                startActivity(intent);
                break;

            case "loyaltyPoints":
                intent.putExtra("loyaltyPoints", true);
                startActivity(intent);
                break;

            case "paySd":
                intent.putExtra("GOTO_QUICK_RIDE", "shared_home");
                intent.putExtra("paySd", true);
                startActivity(intent);
                break;

            case "extendRental":
                intent.putExtra("extendRental", true);
                startActivity(intent);
                break;

            case "cricketPrediction":
                intent.putExtra("cricketPrediction", true);
                intent.putExtra("leaderboard", true);
                startActivity(intent);
                break;

            case "promo":
            case "applyCoupon":
                intent.putExtra("applyCoupon", true);
                // A "code" value that is not a String throws ClassCastException here. A map with
                // no "code" key passes null as the extra.
                if (params != null && !params.isEmpty()) { intent.putExtra("code", (String) params.get("code")); }
                startActivity(intent);
                break;

            case "couponPage":
                intent.putExtra("couponPage", true);
                startActivity(intent);
                break;

            // An unknown link name still opens MapWithJourneyActivity, with no extras added.
            default:
                startActivity(intent);
                break;
        }
        // Reached after every case, so this activity does not stay in the back stack once the
        // target screen has started.
        finish();

    }
}
