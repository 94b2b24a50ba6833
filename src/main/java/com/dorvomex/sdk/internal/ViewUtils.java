package com.dorvomex.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Miscellaneous View utilities.
 */
public final class ViewUtils
{
    private static final String TAG = "a";

    /**
     * Throwing here means even a reflective call cannot create an instance.
     */
    private ViewUtils()
    {
        throw new AssertionError("no instances");
    }

    /**
     * Find a {@link View} by traversing from the given view.
     *
     * @param v     parent view
     * @param resId target view's resource ID
     * @return View with the target id, or null if not found
     */
    public static <T extends View> T findChildView(View v, int resId)
    {
        // The cast is unchecked. A view of the wrong type fails with ClassCastException at the
        // caller's assignment, not here. A missing id gives null.
        return (T) v.findViewById(resId);
    }

    /**
     * Convenience method for working with views whose content should never be
     * null.
     *
     * @param value a possibly null value
     * @return an empty list if {@code value} is null; otherwise {@code value}
     */
    public static <T> List<T> nonNullList(List<T> value)
    {
        // The empty list returned for null is immutable, so callers must not add to it. A non-null
        // list is returned as it is.
        return (value == null ? Collections.<T>emptyList() : value);
    }

    /**
     * Load a bitmap from the 'assets' directory.
     *
     * @param context for AssetManager
     * @param path    path within assets
     * @return a bitmap, or null if it can't be loaded
     */
    public static Bitmap loadAssetBitmap(final Context context, final String path)
    {
        final AssetManager assetManager = context.getAssets();
        Bitmap bitmap = null;
        InputStream in;
        if (path == null) {
            return null;
        }
        try {
            in = assetManager.open(path);
            // decodeStream returns null for data it cannot decode. A null result therefore covers
            // both a missing asset and an unreadable image.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "error loading asset image", e);
        }

        return bitmap;
    }

    /**
     * Get the full height of a view, including margins, if set.
     *
     * @param v target view
     * @return height, inclusive of top/bottom margins
     */
    public static int getOuterHeight(View v)
    {
        // Uses the measured height, so call this only after the view has been measured. Example:
        // measured 40 with margins 8 and 4 gives 52.
        ViewGroup.LayoutParams params = v.getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            MarginLayoutParams mlp = (MarginLayoutParams) params;
            return v.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;
        } else {
            return v.getMeasuredHeight();
        }
    }

    /**
     * Trim (strip whitespace) from a string, but if it is null, return the
     * empty string
     *
     * @param s a maybe null string
     * @return non-null string
     * @see String#trim()
     */
    public static String trimToEmpty(final String s)
    {
        return s == null ? "" : s.trim();
    }

    /**
     * Determine whether any network is connected or connecting.
     *
     * @param context for the package and connectivity services
     * @return true if a network is connected or connecting, or if the
     * network state may not be checked
     */
    public static boolean hasNetworkConnection(Context context)
    {
        // Without ACCESS_NETWORK_STATE the state cannot be read, so this reports connected and
        // callers go ahead.
        if (context.getPackageManager().checkPermission(android.Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName()) != PackageManager.PERMISSION_GRANTED)
        {
            // Not allowed to check network state, so assume it must be ready
            return true;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
        // With an empty array the loop never runs and the result is false.
        for (NetworkInfo state : networkInfo)
        {
            if (state.isConnectedOrConnecting())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Coerce the given {@code value} into the given {@code range}, returning
     * the minimum value if it is less than the range, and returning the
     * maximum value if it is greater.
     *
     * @param value value to clamp
     * @param min   minimum of range
     * @param max   maximum of range
     * @return if {@code value} is less than {@code min}, {@code min};
     * otherwise if it is greater than {@code max}, {@code max};
     * otherwise {@code value}
     */
    public static float clampFloat(float value, float min, float max)
    {
        // If min > max, min wins for low values: clampFloat(5, 10, 0) returns 10. NaN fails both
        // comparisons and is returned unchanged.
        if (value < min)
        {
            return min;
        }
        else if (value > max)
        {
            return max;
        }
        else
        {
            return value;
        }
    }

    /**
     * Round a float to the nearest integer's value.
     *
     * @param value float value
     * @return rounded to int value
     */
    public static int roundToInt(final float value)
    {
        // For non-negative values this rounds halves up: 2.5 becomes 3 and 2.49 becomes 2. Values
        // beyond the int range saturate at Integer.MAX_VALUE.
        return (int) (value + 0.5f);
    }
    /**
     * Coerce the given {@code value} into the given {@code range}, returning
     * the minimum value if it is less than the range, and returning the
     * maximum value if it is greater.
     *
     * @param value value to clamp
     * @param min   minimum of range
     * @param max   maximum of range
     * @return if {@code value} is less than {@code min}, {@code min};
     * otherwise if it is greater than {@code max}, {@code max};
     * otherwise {@code value}
     */
    public static int clampInt(int value, int min, int max)
    {
        // Same order as clampFloat: if min > max, the min check wins. clampInt(5, 10, 0) returns
        // 10.
        if (value < min)
        {
            return min;
        }
        else if (value > max)
        {
            return max;
        }
        else
        {
            return value;
        }
    }
}
