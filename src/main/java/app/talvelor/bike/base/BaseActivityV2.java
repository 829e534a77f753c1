/*
 * Adds nothing to BaseActivity; extending it gives BaseActivity's behavior unchanged.
 */
package app.talvelor.bike.base;

public abstract class BaseActivityV2 extends BaseActivity {
}
