/*
 * Receives a toolbar config to apply.
 */
package app.base2;

public interface ToolbarConsumer {

    void setToolbarConfig(ToolbarConfig config);

}
