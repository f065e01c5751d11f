/*
 * Holds the broadcast action string that the sender and the manifest's receiver filter share, so
 * both must change together.
 */
package app.check;

public class ActionConstants {

    /**
     * Sent (explicitly, to MyBroadcastReceiver) when the run mode changes; the manifest's receiver
     * filter names the same action.
     */
    public static final String START_ACTIVITY_ACTION = "com.calnorio.hiddroid.START_ACTIVITY";
}
