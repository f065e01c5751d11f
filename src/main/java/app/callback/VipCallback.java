/*
 * The caller of showXposedOrUpgradeTip supplies it, and each method runs from a dialog button.
 */
package app.callback;

/**
 * The two ways out of EnvChecker's feature tip: open the tutorial, or go to the unlock screen.
 */
public interface VipCallback {

    void onTutorial();

    void onUnlock();
}
