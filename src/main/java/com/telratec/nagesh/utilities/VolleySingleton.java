/*
 * Builds the request queue and the ImageLoader once, on the first call to getInstance, from the
 * application context so that they outlive any activity. The ImageLoader keeps decoded bitmaps in
 * a small in-memory LruCache keyed by URL, so a row that scrolls back into view can show its
 * picture without a new request.
 */
package com.telratec.nagesh.utilities;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * One Volley queue for the whole app, and the ImageLoader that the list rows load pictures with.
 */
public class VolleySingleton {

    private static VolleySingleton volleySingleton;

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private VolleySingleton() {
        requestQueue = Volley.newRequestQueue(Application.getAppContext());
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // sizeOf is not overridden, so the limit counts entries: at most 20 bitmaps whatever
            // their byte size, with the least recently used one dropped first.
            private LruCache<String, Bitmap> cache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public static VolleySingleton getInstance() {
        // Created lazily, so Application.onCreate must already have run when this is first called.
        if (volleySingleton == null) {
            volleySingleton = new VolleySingleton();
        }
        return volleySingleton;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
