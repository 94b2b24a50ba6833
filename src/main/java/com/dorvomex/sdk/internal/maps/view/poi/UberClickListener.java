/*
 * Handles taps on a ride-booking extra button. When an activity supplier is registered, it checks
 * through the PackageManager that the target app package is installed and enabled. If so, it opens
 * the stored URI with ACTION_VIEW from the supplied activity. If the package is missing or
 * disabled, it instead shows a dialog that offers a download, configured with fixed text and the
 * stored account id. If the supplier returns no activity, the request is only logged.
 */
package com.dorvomex.sdk.internal.maps.view.poi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.dorvomex.sdk.configuration.DorvoMex;
import com.dorvomex.sdk.configuration.Logger;
import com.dorvomex.sdk.maps.view.LLDialogFragment;

class UberClickListener implements View.OnClickListener
{
    final String uri;
    final String uberAccountId;
    /**
     * Read on each click for its supplyCurrentActivityListener, so a listener set after this
     * object was created is still used.
     */
    final PoiExtraButtonsSection owner;

    UberClickListener(PoiExtraButtonsSection owner, String uri, String uberAccountId)
    {
        this.owner = owner;
        this.uri = uri;
        this.uberAccountId = uberAccountId;
    }

    @Override
    public void onClick(View v)
    {
        // With no activity supplier, a click does nothing at all, because there is no activity to
        // start from or to show the dialog on.
        if(owner.supplyCurrentActivityListener != null)
        {
            try
            {
                PackageManager packageManager = DorvoMex.shared.context.getPackageManager();
                // getApplicationInfo throws NameNotFoundException when the package is not
                // installed, which routes control to the dialog branch.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.ubercab", 0);
                if (!applicationInfo.enabled)
                {
                    Logger.info("A package was found, but it is disabled. Redirecting to a mobile browser.");
                    // A disabled package is thrown into the same catch, so it gets the same dialog
                    // as a missing one.
                    throw new PackageManager.NameNotFoundException();
                }
                packageManager.getPackageInfo("com.ubercab", PackageManager.GET_ACTIVITIES);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                // The supplier is called again for startActivity, so the activity that is used
                // comes from that second call.
                if(owner.supplyCurrentActivityListener.onSupplyCurrentActivity() != null)
                {
                    owner.supplyCurrentActivityListener.onSupplyCurrentActivity().startActivity(intent);
                }
                else
                {
                    Logger.info("A null value was provided when an activity was expected. Ending request to start activity.");
                }
            } catch (PackageManager.NameNotFoundException e)
            {
                if(owner.supplyCurrentActivityListener.onSupplyCurrentActivity() != null)
                {
                    Activity activity = owner.supplyCurrentActivityListener.onSupplyCurrentActivity();
                    LLDialogFragment.StartUberDialogFragment startUberDialogFragment = new LLDialogFragment.StartUberDialogFragment();
                    // The dialog is configured through static methods before it is shown; the
                    // text, account id and activity are set at class level, not on this instance.
                    LLDialogFragment.StartUberDialogFragment.addSomeString("Your first ride is free (up to $20). Tap Download to start riding with Uber.", "New to Uber?", "Download", "Cancel");
                    LLDialogFragment.StartUberDialogFragment.addUberAccountId(uberAccountId);
                    LLDialogFragment.StartUberDialogFragment.addActivity(activity);
                    // The tag "uber" identifies the dialog in the activity's fragment manager.
                    startUberDialogFragment.show(activity.getFragmentManager(), "uber");
                }
                else
                {
                    Logger.info("A null value was provided when an activity was expected. Ending request to start activity.");
                }
            }
        }
    }
}
