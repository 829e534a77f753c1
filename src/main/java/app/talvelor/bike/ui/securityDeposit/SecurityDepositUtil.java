/*
 * Works out how much security deposit is still owed for one bike category, using the deposit data
 * cached on the application object.
 */
package app.talvelor.bike.ui.securityDeposit;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.UserBasedSecurityDeposit;

public class SecurityDepositUtil {

    public static double getPendingDeposit(int bikeCategory) {
        if (YuluConsumerApplication.getInstance().securityDeposit!=null
                && YuluConsumerApplication.getInstance().securityDeposit.getSecurity_deposits()!=null
                && YuluConsumerApplication.getInstance().securityDeposit.getSecurity_deposits().size()>0
        ) {
            // Only the first entry with the category and an unpaid balance counts.
            for (UserBasedSecurityDeposit sd: YuluConsumerApplication.getInstance().securityDeposit.getSecurity_deposits()){
                if (sd.getBikeCategory()==bikeCategory && sd.getSdAmountPaid()<sd.getRequiredSecDeposit()) {
                    // For example, required 500 and paid 200 returns 300.
                    return sd.getRequiredSecDeposit()-sd.getSdAmountPaid();
                }
            }
        }

        // Returns 0 when nothing is cached, no entry matches, or the deposit is fully paid.
        return 0;
    }
}
