/*
 * Stand-in for the Zendesk Support SDK (com.zendesk:support / zendesk core), which no registry
 * reachable here serves. Written from this app's callers; only the members the app uses.
 */
package zendesk.support;

/** A screen's configuration, passed to show(). */
public interface UiConfig {
}
