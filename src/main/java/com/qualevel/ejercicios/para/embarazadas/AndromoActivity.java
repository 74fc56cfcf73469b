package com.qualevel.ejercicios.para.embarazadas;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class AndromoActivity extends AppCompatActivity {

    public static class ActivityHelper {
        // An ad type of "none" shows no ad.
        public boolean shouldShow(Activity activity, String adType) {
            return !"none".equals(adType);
        }
    }

    // The class names of the app's screens, which navigation links can open.
    public abstract String[] getActivityClasses();

    protected abstract String getActivityTitle();

    protected abstract boolean shouldShowAd();

    protected abstract void inflateLayout();

    public void loadAd() {
    }

    protected void setActivityTitle(int titleId) {
        setTitle(titleId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is in place before the subclass looks up its views.
        inflateLayout();
        setTitle(getActivityTitle());
        if (shouldShowAd())
            loadAd();
    }
}
