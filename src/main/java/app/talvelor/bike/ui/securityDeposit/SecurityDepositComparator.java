/*
 * Orders UserBasedSecurityDeposit objects by ascending required deposit using Double.compare. Any
 * other object type fails the casts with ClassCastException.
 */
package app.talvelor.bike.ui.securityDeposit;

import app.talvelor.bike.models.UserBasedSecurityDeposit;

import java.util.Comparator;

public class SecurityDepositComparator  implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        UserBasedSecurityDeposit first = (UserBasedSecurityDeposit) o1;
        UserBasedSecurityDeposit second = (UserBasedSecurityDeposit )o2;
        return Double.compare( first.getRequiredSecDeposit() , second.getRequiredSecDeposit() );
    }
}
