// Replacement for a class that the served support library does not hold under this name: the
// refresh item's loading state. b puts an indeterminate progress in the item's place; a takes it
// away. It hands on to the framework's MenuItem action view.
package android.support.v4.view;

import android.view.MenuItem;

import com.qualevel.ejercicios.para.embarazadas.R;

public final class g {
    private g() {
    }

    public static void a(MenuItem item) {
        item.setActionView(null);
    }

    public static void b(MenuItem item) {
        item.setActionView(R.layout.refresh_progress);
    }
}
