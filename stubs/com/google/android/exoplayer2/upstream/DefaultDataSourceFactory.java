package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * STAND-IN for the audio player library's data source factory: asset:///name opens that asset,
 * other links go through the content resolver.
 */
public class DefaultDataSourceFactory {

    private final Context context;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context;
    }

    public InputStream open(Uri uri) throws IOException {
        if ("asset".equals(uri.getScheme())) {
            return context.getAssets().open(uri.getPath().substring(1));
        }
        // Http links land here too and userAgent goes unused, while the library's data sources
        // fetch http with that agent.
        return context.getContentResolver().openInputStream(uri);
    }
}
