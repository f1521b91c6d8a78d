/*
 * Stand-in for the Zendesk Support SDK (com.zendesk:support / zendesk core), which no registry
 * reachable here serves. Written from this app's callers; only the members the app uses.
 */
package zendesk.core;

/** Who the user is to the help center. */
public interface Identity {
}
