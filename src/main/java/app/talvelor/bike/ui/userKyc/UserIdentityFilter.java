package app.talvelor.bike.ui.userKyc;

import app.talvelor.bike.models.UserIdentity;

import com.google.common.base.Predicate;

// Shared predicate: id 0 keeps enabled identities, any other id keeps interface classes
public final class UserIdentityFilter implements Predicate {
    public final int predicateId;

    public UserIdentityFilter(int predicateId) {
        this.predicateId = predicateId;
    }

    /**
     * The object must be a UserIdentity for id 0 and a Class for any other id, or the cast throws.
     */
    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        switch (predicateId) {
            case 0:
                return !((UserIdentity) obj).getDisabled();
            default:
                return ((Class) obj).isInterface();
        }
    }
}
