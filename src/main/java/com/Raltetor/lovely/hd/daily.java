package com.Raltetor.lovely.hd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Rate prompt screen. Counters are mirrored between preferences and fields so that a decision made
 * later in the same launch sees the new value.
 */
public class daily extends Activity {
    public Activity activity;
    private InterstitialAd interstitialAd;
    Button rateButton = null;
    Button adButton = null;
    String shrish;
    String denies;
    SharedPreferences prefs = null;
    SharedPreferences.Editor editor = null;
    long galleryAds = 0;
    long adPresses = 0;
    long ratePresses = 0;
    long rateOnlyShown = 0;
    long totalGalleryAds = 0;
    long totalAdPresses = 0;
    long resumeCount = 0;
    long wallpapersSet = 0;
    long downloads = 0;
    long totalWallpapersSet = 0;
    long totalDownloads = 0;
    long adWait = 0;
    long launchCount = 0;
    agreed userData = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Counts onResume calls for this instance only. onResume uses it to close the screen after
        // the user comes back.
        this.resumeCount = 0L;
        this.userData = new agreed();
        // The file name comes from a string resource, unlike rotating's file.
        this.prefs = getSharedPreferences(getString(R.string.peak), Context.MODE_PRIVATE);
        this.userData.setGreek(this.prefs.getString("assessment", null));
        this.userData.setLesbianas(this.prefs.getString("marcia", null));
        this.userData.setSurrounds(this.prefs.getLong("pete", 0L));
        this.userData.setAkhilesh(this.prefs.getLong("msie", 0L));
        this.userData.setSmoothly(this.prefs.getLong("sharper", 0L));
        this.userData.setIndoors(this.prefs.getLong("sudden", 0L));
        this.userData.setFluffy(this.prefs.getLong("carton", 0L));
        this.userData.setFreedoms(this.prefs.getString("milan", null));
        this.userData.setFailures(this.prefs.getString("nationals", null));
        this.userData.setBruins(this.prefs.getString("sambaran", null));
        this.galleryAds = this.prefs.getLong("village", 0L);
        this.adPresses = this.prefs.getLong("sual", 0L);
        this.totalGalleryAds = this.prefs.getLong("ignoring", 0L);
        this.totalAdPresses = this.prefs.getLong("refers", 0L);
        this.wallpapersSet = this.prefs.getLong("barefoot", 0L);
        this.downloads = this.prefs.getLong("kareem", 0L);
        this.totalWallpapersSet = this.prefs.getLong("stairs", 0L);
        this.totalDownloads = this.prefs.getLong("remington", 0L);
        this.launchCount = this.prefs.getLong("malhar", 0L);
        this.ratePresses = this.prefs.getLong("canary", 0L);
        this.rateOnlyShown = this.prefs.getLong("experiment", 0L);
        setContentView(R.layout.tapan);
        this.rateButton = findViewById(R.id.fate);
        this.adButton = findViewById(R.id.middlesex);
        this.rateButton.setOnClickListener(new RateClickListener(this));
        this.adButton.setOnClickListener(new AdClickListener(this));
        ImageView imageView = findViewById(R.id.rate_5star_img);
        Button closeButton = findViewById(R.id.dean);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseClickListener(this));
        // Rate prompt state: no ad was shown this launch ("village" plus "sual" is 0), the rate
        // button was never pressed ("canary"), and the rate-only layout was shown fewer than 3
        // times. Any other state gets the alternate image.
        if (this.galleryAds + this.adPresses == 0 && this.ratePresses < 1 && this.rateOnlyShown < 3) {
            imageView.setImageResource(R.drawable.strawberry);
            if ((this.userData.getAkhilesh() == 0 || this.userData.getLesbianas().equals("")) && this.wallpapersSet > this.userData.getFluffy() && this.userData.getFreedoms().equals("RATE")
                    || this.totalWallpapersSet + this.totalDownloads > 10 && this.wallpapersSet + this.downloads > 1) {
                // Show only the rate button, centered, together with the close button
                this.adButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.rateButton.getLayoutParams();
                // A rule value of 0 removes the rule. Together they move the rate button from the
                // right edge to the centre.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                this.rateButton.setLayoutParams(layoutParams);
                closeButton.setVisibility(View.VISIBLE);
                this.editor = this.prefs.edit();
                // Counts showings of the rate-only layout. After the third, the rateOnlyShown < 3
                // check above stops this branch.
                this.editor.putLong("experiment", 1 + this.prefs.getLong("experiment", 0L));
                this.editor.apply();
                // The field is kept equal to the stored count, so the check below sees
                // rateOnlyShown > 0 on the same launch that showed the layout.
                this.rateOnlyShown++;
            }
        } else {
            imageView.setImageResource(R.drawable.repairing);
        }
        ((TextView) findViewById(R.id.leah)).setText(this.prefs.getString("molecules", null));
        // Requires a non-empty "marcia" value and a non-zero "sudden" value. It also needs either
        // the AD setting with wallpapersSet above "carton", a non-zero "msie", or at least one
        // showing of the rate-only layout.
        if (!this.userData.getLesbianas().equals("") && this.userData.getIndoors() != 0
                && (this.userData.getAkhilesh() == 0 && this.wallpapersSet > this.userData.getFluffy() && this.userData.getFreedoms().equals("AD") || this.userData.getAkhilesh() > 0 || this.rateOnlyShown > 0)) {
            underworld.setAdNetwork(this.userData.getGreek());
            underworld.loadAd(this.userData.getLesbianas(), this);
        }
    }

    // Opens the store page of the given package, in the Play Store app if present, else on the web
    public static void openStorePage(Context context, String packageId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId));
        PackageManager packageManager = context.getPackageManager();
        boolean opened = false;
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // NEW_TASK is needed because the context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                opened = true;
                break;
            }
        }
        if (opened) {
            return;
        }
        // Reached only when no Play Store activity resolves the market link. The web link then
        // goes to whatever handles VIEW for https.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
    }

    class RateClickListener implements View.OnClickListener {
        final daily activity;

        RateClickListener(daily daily) {
            this.activity = daily;
        }

        @Override
        public void onClick(View view) {
            // This is the inverse of the rate prompt state in onCreate. Once the prompt is spent,
            // this button leads elsewhere instead of to the store.
            if (this.activity.galleryAds + this.activity.adPresses != 0 || this.activity.ratePresses >= 1 || this.activity.rateOnlyShown >= 3) {
                // "publisher" always opens the developer page. "both" opens it only when
                // wallpapersSet + downloads is even: for example, 4 opens the developer page and 5
                // opens rotating. Any other value opens rotating.
                if (((this.activity.wallpapersSet + this.activity.downloads) % 2 != 0 || !this.activity.userData.getFailures().toLowerCase().equals("both")) && !this.activity.userData.getFailures().toLowerCase().equals("publisher")) {
                    this.activity.startActivity(new Intent(this.activity, rotating.class));
                } else {
                    // The developer id is the "sambaran" preference, read again here rather than
                    // taken from userData.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + this.activity.prefs.getString("sambaran", null)));
                    // These flags keep the store page out of this app's back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        this.activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        this.activity.finish();
                    }
                }
            } else {
                try {
                    daily.openStorePage(this.activity, this.activity.getPackageName());
                    this.activity.editor = this.activity.prefs.edit();
                    // A stored "canary" of 1 or more ends the rate prompt on later launches and
                    // makes the ad button just close.
                    this.activity.editor.putLong("canary", 1 + this.activity.prefs.getLong("canary", 0L));
                    this.activity.editor.apply();
                    this.activity.ratePresses++;
                } catch (ActivityNotFoundException e) {
                    this.activity.finish();
                }
            }
            // Every path closes the screen after handling the press.
            this.activity.finish();
        }
    }

    class AdClickListener implements View.OnClickListener {
        final daily activity;

        AdClickListener(daily daily) {
            this.activity = daily;
        }

        @Override
        public void onClick(final View view) {
            // Closes without doing anything when any of these holds: presses have used up the
            // "sudden" quota, none of the AD, "msie" or rate-layout conditions applies,
            // underworld.clicksToday reports 5 or more, or the rate button was pressed. For
            // example, "sudden" = 3 allows three presses across launches.
            if (this.activity.prefs.getLong("sudden", 0L) <= this.activity.prefs.getLong("sual", 0L) || (((this.activity.userData.getAkhilesh() != 0 || this.activity.wallpapersSet <= this.activity.userData.getFluffy() || !this.activity.userData.getFreedoms().equals("AD")) && this.activity.prefs.getLong("msie", 0L) <= 0 && this.activity.rateOnlyShown <= 0) || underworld.clicksToday(this.activity) >= 5 || this.activity.prefs.getLong("canary", 0L) >= 1)) {
                this.activity.finish();
                return;
            }
            if (!underworld.isAdReady() || underworld.clicksToday(this.activity) >= 5) {
                this.activity.finish();
                return;
            }
            this.activity.editor = this.activity.prefs.edit();
            // Both counters advance once per accepted press. "sual" is what the quota check above
            // compares against "sudden".
            this.activity.editor.putLong("sual", this.activity.prefs.getLong("sual", 0L) + 1);
            this.activity.editor.putLong("refers", this.activity.prefs.getLong("refers", 0L) + 1);
            this.activity.editor.apply();
            // The nonzero adPresses makes the rate button take its other branch for the rest of
            // this launch.
            this.activity.adPresses++;
            this.activity.totalAdPresses++;
            // "cough" must hold at least two comma-separated fields with a number in the second.
            // For example, "x,5" gives adWait 5.
            daily.this.adWait = Long.parseLong(this.activity.prefs.getString("cough", "").split(",")[1]);
            underworld.showAdAfterWait(daily.this.adWait);
        }
    }

    class CloseClickListener implements View.OnClickListener {
        final daily activity;

        CloseClickListener(daily daily) {
            this.activity = daily;
        }

        @Override
        public void onClick(View view) {
            this.activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        underworld.destroyAds();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after onCreate makes the count 1. With adWait 0, the next return
        // closes the screen. After an ad button press sets adWait, closing waits until the third
        // resume.
        this.resumeCount++;
        if (this.adWait == 0) {
            if (this.resumeCount > 1) {
                finish();
            }
        } else if (this.resumeCount > 2) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // super is not called, so results go only to underworld.onActivityResult.
        underworld.onActivityResult(requestCode, resultCode, intent);
    }
}
