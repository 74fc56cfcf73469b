// Stand-in for the ad service's options, which is not rebuilt here: the placements the app names.
package com.qualevel.ejercicios.para.embarazadas;

public final class AdOptions {
    private AdOptions() {
    }

    public enum Placement {
        CONTENT
    }
}
