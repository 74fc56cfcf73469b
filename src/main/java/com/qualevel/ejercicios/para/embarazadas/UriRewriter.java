package com.qualevel.ejercicios.para.embarazadas;

import android.net.Uri;

public final class UriRewriter {
    private UriRewriter() {
    }

    // The link as handed to another app. The code that callers pass is kept as written; no
    // rewrite is known for it, so the link goes unchanged.
    public static Uri rewrite(Uri uri, int code) {
        return uri;
    }

    // The link as the browser takes it, with its scheme in lower case.
    public static Uri rewriteForBrowser(Uri uri) {
        return uri.normalizeScheme();
    }
}
