// Stand-in for the ad service, which is not rebuilt here: it loads and shows no ad.
package com.qualevel.ejercicios.para.embarazadas;

import android.app.Activity;
import android.widget.LinearLayout;

public final class AdLoader {
    private AdLoader() {
    }

    public static void load(Activity activity, LinearLayout adLayout, AdOptions.Placement placement) {
    }
}
