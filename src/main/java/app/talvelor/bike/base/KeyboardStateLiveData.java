/*
 * One process-wide LiveData holds the keyboard's open or closed state. keyboardStateSource is the
 * same object as keyboardState, so observers of either see every post.
 */
package app.talvelor.bike.base;

import androidx.lifecycle.MutableLiveData;

public final class KeyboardStateLiveData {
    public static final KeyboardStateLiveData instance = new KeyboardStateLiveData();

    public static final MutableLiveData keyboardState = new MutableLiveData();
    public static final MutableLiveData keyboardStateSource;

    private KeyboardStateLiveData() {
    }

    static {
        keyboardStateSource = keyboardState;
    }
}
