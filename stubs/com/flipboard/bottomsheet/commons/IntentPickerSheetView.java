/*
 * Stand-in for com.flipboard.bottomsheet.commons.IntentPickerSheetView (flipboard bottomsheet, not served by any
 * registry): a sheet view with a title and the list of activities that can handle an intent; picking one hands its
 * ActivityInfo to the listener.
 */
package com.flipboard.bottomsheet.commons;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IntentPickerSheetView extends LinearLayout {

    public IntentPickerSheetView(Context context, Intent intent, @StringRes int titleRes,
                                 final OnIntentPickedListener listener) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText(titleRes);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(title);

        PackageManager packageManager = context.getPackageManager();
        // Activities appear as plain text rows in the order queryIntentActivities gives them,
        // unlike the flipboard view, which lays them out in a grid.
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            final ActivityInfo info = new ActivityInfo(resolveInfo.loadLabel(packageManager).toString(),
                    resolveInfo.loadIcon(packageManager),
                    new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            TextView row = new TextView(context);
            row.setText(info.label);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setPadding(0, padding / 2, 0, padding / 2);
            row.setCompoundDrawablePadding(padding);
            if (info.icon != null) {
                int size = padding * 2;
                info.icon.setBounds(0, 0, size, size);
                row.setCompoundDrawables(info.icon, null, null, null);
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onIntentPicked(info);
                }
            });
            addView(row);
        }
    }

    public interface OnIntentPickedListener {
        void onIntentPicked(ActivityInfo activityInfo);
    }

    /** One activity that can handle the intent. */
    public static class ActivityInfo {
        public final String label;
        public final Drawable icon;
        public final ComponentName componentName;

        public ActivityInfo(String label, Drawable icon, ComponentName componentName) {
            this.label = label;
            this.icon = icon;
            this.componentName = componentName;
        }

        /** The intent aimed at this activity. */
        public Intent getConcreteIntent(Intent intent) {
            Intent concrete = new Intent(intent);
            concrete.setComponent(componentName);
            return concrete;
        }
    }
}
