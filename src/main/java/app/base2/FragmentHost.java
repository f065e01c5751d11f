/*
 * Supplies the activity whose fragment manager FragmentStack drives.
 */
package app.base2;

import androidx.fragment.app.FragmentActivity;

public interface FragmentHost<A extends ToolbarConfig, B extends ToolbarConsumer> extends ToolbarProvider<A, B> {

    FragmentActivity getActivity();
}
