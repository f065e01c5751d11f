/*
 * Supplies a host's toolbar config, typed by A.
 */
package app.base2;

public interface ToolbarProvider<A extends ToolbarConfig, B extends ToolbarConsumer> {

    A getToolbarConfig();

}
