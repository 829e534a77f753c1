package app.talvelor.bike.models;

/**
 * Answer of the profile-edit and set-password calls: the updated user, which callers store.
 */
public class UserResponse {

    private User user;

    public User getUser() {
        return user;
    }
}
