/*
 * Stand-in for the Zendesk Support SDK (com.zendesk:support / zendesk core), which no registry
 * reachable here serves. Written from this app's callers; only the members the app uses.
 */
package zendesk.core;

/**
 * The builder passes the email unchanged into the identity, which HelpCenterActivity reads back.
 */
public class AnonymousIdentity implements Identity {

    private final String mEmail;

    private AnonymousIdentity(Builder builder) {
        mEmail = builder.mEmail;
    }

    /** The email identifier, or null. */
    public String getEmail() {
        return mEmail;
    }

    public static class Builder {
        private String mEmail;

        public Builder withEmailIdentifier(String email) {
            mEmail = email;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(this);
        }
    }
}
