/*
 * Factory contract that DefaultRequestProvider implements to give out HttpRequest instances.
 */
package app.location.net.config;

public interface RequestProvider {
	HttpRequest createRequest();
}
