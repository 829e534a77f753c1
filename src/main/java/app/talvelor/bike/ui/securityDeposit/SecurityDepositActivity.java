/*
 * Sets up the refundable-deposit screen. It inflates the layout and checks that the toolbar
 * include and the root container exist. It then binds the toolbar, shows the layout and parses an
 * embedded JSON description of the screen into a SecurityDepositDetailsResponse with Gson. A
 * missing view ends creation with an exception naming it.
 */
package app.talvelor.bike.ui.securityDeposit;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.databinding.ToolbarWhiteTitleBackBinding;
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse;

import com.google.gson.Gson;

public final class SecurityDepositActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = this.getLayoutInflater().inflate(app.talvelor.bike.R.layout.activity_security_deposit, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = app.talvelor.bike.R.id.include;
        // The toolbar include is checked first, and the container is looked up only if the include
        // is present, so missingId names the first absent view.
        View toolbar = ViewBindings.findChildViewById(root, app.talvelor.bike.R.id.include);
        if (toolbar != null) {
            // Binding the include applies the toolbar binding's own checks to the views inside it.
            ToolbarWhiteTitleBackBinding.bind(toolbar);
            missingId = app.talvelor.bike.R.id.rootContainer;
            if ((FrameLayout) ViewBindings.findChildViewById(root, app.talvelor.bike.R.id.rootContainer) != null) {
                // setContentView runs only after both views are found, so a broken layout throws
                // before anything is shown.
                this.setContentView((ConstraintLayout) root);
                // Gson fills the response fields from matching JSON keys and skips keys the class
                // does not declare. Among other values, the literal sets a deposit amount of 199,
                // a minimum recharge of 25 and top-up options of 50, 100 and 150.
                SecurityDepositDetailsResponse securityDepositDetailsResponse = (SecurityDepositDetailsResponse) new Gson().fromJson("{\n        \"tool_title\": \"Refundable deposit\",\n        \"tool_goto_text\": \"Ride Charges\",\n        \"tool_goto_text_color\": \"#277df1\",\n        \"title\": \"Ready to take your first ride?\",\n        \"description\": [\n            {\n                \"image_url\": \"https://assets.pedalo.example/2021/09/20/16/00/ico_sd_deposite.png\",\n                \"description\": \"Pay a deposit of ₹199<br>Don't worry! It is <b>100% refundable</b>\"\n            },\n            {\n                \"image_url\": \"https://assets.pedalo.example/2021/09/20/16/00/ico_recharge.png\",\n                \"description\": \"Recharge your Pedalo Money before taking a<br>ride for a hassle-free payment \"\n            },\n            {\n                \"image_url\": \"https://assets.pedalo.example/2021/09/20/16/00/ico_first_ride.png\",\n                \"description\": \"Go to your nearest Pedalo Zone and take your first ride\"\n            }\n        ],\n        \"reharge_title\": \"Recharge Pedalo Money\",\n        \"sd_text\": \"Refundable deposit\",\n        \"sd_amount_text\": \"₹199\",\n        \"sd_amount\": 199,\n        \"min_recharge\": 25,\n        \"sd_title\": \"Add Pedalo Money\",\n        \"sd_sub_title\": \"This will be used to pay for your rides\",\n        \"min_recharge_add_money_list\": [\n            {\n                \"text\": \"+ ₹50\",\n                \"amount\": \"50\"\n            },\n            {\n                \"text\": \"+ ₹100\",\n                \"amount\": \"100\"\n            },\n            {\n                \"text\": \"+ ₹150\",\n                \"amount\": \"150\"\n            }\n        ],\n        \"submit_button_color\": \"#277df1\",\n        \"submit_text\": \"Continue\",\n        \"recharge_yulu_money_enable\": true,\n        \"sumit_text_color\": \"#ffffff\",\n        \"redirect_older_invoice_flag\": false\n    }", SecurityDepositDetailsResponse.class);
                return;
            }
        }
        // Reached when either lookup fails; the message gives the full resource name of the
        // missing view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
