/*
 * Stand-in for the Zendesk Support SDK (com.zendesk:support / zendesk core), which no registry
 * reachable here serves. Written from this app's callers; only the members the app uses.
 * It keeps the identity the app sets, which the help-center stand-in shows.
 */
package zendesk.core;

/**
 * This stub has no init() step, so setIdentity takes effect at any time.
 */
public enum Zendesk {
    INSTANCE;

    private Identity mIdentity;

    public synchronized void setIdentity(Identity identity) {
        mIdentity = identity;
    }

    /** The identity last set, or null. */
    public synchronized Identity getIdentity() {
        return mIdentity;
    }
}
