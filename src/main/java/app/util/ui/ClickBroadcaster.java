/*
 * Forwards each click to every listener, from the list's last entry to its first; an empty list
 * does nothing.
 */
package app.util.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ClickBroadcaster implements View.OnClickListener {
    public List<View.OnClickListener> listeners = new ArrayList<>();

    @Override
    public void onClick(View v) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            View.OnClickListener listener = listeners.get(i);
            listener.onClick(v);
        }
    }
}
