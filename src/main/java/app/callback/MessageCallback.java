/*
 * A single-method interface through which a page receives all of its host's services in one call.
 */
package app.callback;

import android.content.Context;

import app.base2.FragmentStack;
import app.base2.ProgressManager;
import app.base2.ToolbarConsumer;

/**
 * A page that needs its host's page stack, toolbar, context and progress dialog; HostRegistry
 * hands them over.
 */
public interface MessageCallback {

    void attach(FragmentStack stack, ToolbarConsumer toolbar, Context context, ProgressManager progress);
}
