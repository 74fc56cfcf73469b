// Stand-in for the ad service's variant lookup, which is not rebuilt here: every install gets
// the first variant.
package com.qualevel.ejercicios.para.embarazadas;

import android.content.Context;

public final class AdVariants {
    private AdVariants() {
    }

    public static int get(Context context) {
        return 0;
    }
}
