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
    Button elect = null;
    Button meetings = null;
    String shrish;
    String denies;
    SharedPreferences whereby = null;
    SharedPreferences.Editor rarely = null;
    long kissing = 0;
    long rosemary = 0;
    long sabal = 0;
    long torn = 0;
    long heathrow = 0;
    long reno = 0;
    long divisions = 0;
    long lunar = 0;
    long johns = 0;
    long material = 0;
    long analysts = 0;
    long corsair = 0;
    long signage = 0;
    agreed userData = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Counts onResume calls for this instance only. onResume uses it to close the screen after
        // the user comes back.
        this.divisions = 0L;
        this.userData = new agreed();
        // The file name comes from a string resource, unlike rotating's file.
        this.whereby = getSharedPreferences(getString(R.string.peak), Context.MODE_PRIVATE);
        this.userData.setGreek(this.whereby.getString("assessment", null));
        this.userData.setLesbianas(this.whereby.getString("marcia", null));
        this.userData.setSurrounds(this.whereby.getLong("pete", 0L));
        this.userData.setAkhilesh(this.whereby.getLong("msie", 0L));
        this.userData.setSmoothly(this.whereby.getLong("sharper", 0L));
        this.userData.setIndoors(this.whereby.getLong("sudden", 0L));
        this.userData.setFluffy(this.whereby.getLong("carton", 0L));
        this.userData.setFreedoms(this.whereby.getString("milan", null));
        this.userData.setFailures(this.whereby.getString("nationals", null));
        this.userData.setBruins(this.whereby.getString("sambaran", null));
        this.kissing = this.whereby.getLong("village", 0L);
        this.rosemary = this.whereby.getLong("sual", 0L);
        this.heathrow = this.whereby.getLong("ignoring", 0L);
        this.reno = this.whereby.getLong("refers", 0L);
        this.lunar = this.whereby.getLong("barefoot", 0L);
        this.johns = this.whereby.getLong("kareem", 0L);
        this.material = this.whereby.getLong("stairs", 0L);
        this.analysts = this.whereby.getLong("remington", 0L);
        this.signage = this.whereby.getLong("malhar", 0L);
        this.sabal = this.whereby.getLong("canary", 0L);
        this.torn = this.whereby.getLong("experiment", 0L);
        setContentView(R.layout.tapan);
        this.elect = findViewById(R.id.fate);
        this.meetings = findViewById(R.id.middlesex);
        this.elect.setOnClickListener(new ElectClickListener(this));
        this.meetings.setOnClickListener(new MeetingsClickListener(this));
        ImageView imageView = findViewById(R.id.rate_5star_img);
        Button button = findViewById(R.id.dean);
        button.setVisibility(View.GONE);
        button.setOnClickListener(new CloseClickListener(this));
        // Rate prompt state: no meetings presses are stored ("village" plus "sual" is 0), the rate
        // button was never pressed ("canary"), and the rate-only layout was shown fewer than 3
        // times. Any other state gets the alternate image.
        if (this.kissing + this.rosemary == 0 && this.sabal < 1 && this.torn < 3) {
            imageView.setImageResource(R.drawable.strawberry);
            if ((this.userData.getAkhilesh() == 0 || this.userData.getLesbianas().equals("")) && this.lunar > this.userData.getFluffy() && this.userData.getFreedoms().equals("RATE")
                    || this.material + this.analysts > 10 && this.lunar + this.johns > 1) {
                // Show only the rate button, centered, together with the close button
                this.meetings.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.elect.getLayoutParams();
                // A rule value of 0 removes the rule. Together they move the rate button from the
                // right edge to the centre.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                this.elect.setLayoutParams(layoutParams);
                button.setVisibility(View.VISIBLE);
                this.rarely = this.whereby.edit();
                // Counts showings of the rate-only layout. After the third, the torn < 3 check
                // above stops this branch.
                this.rarely.putLong("experiment", 1 + this.whereby.getLong("experiment", 0L));
                this.rarely.apply();
                // The field is kept equal to the stored count, so the check below sees torn > 0 on
                // the same launch that showed the layout.
                this.torn++;
            }
        } else {
            imageView.setImageResource(R.drawable.repairing);
        }
        ((TextView) findViewById(R.id.leah)).setText(this.whereby.getString("molecules", null));
        // Requires a non-empty "marcia" value and a non-zero "sudden" value. It also needs either
        // the AD setting with lunar above "carton", a non-zero "msie", or at least one showing of
        // the rate-only layout.
        if (!this.userData.getLesbianas().equals("") && this.userData.getIndoors() != 0
                && (this.userData.getAkhilesh() == 0 && this.lunar > this.userData.getFluffy() && this.userData.getFreedoms().equals("AD") || this.userData.getAkhilesh() > 0 || this.torn > 0)) {
            underworld.setAdNetwork(this.userData.getGreek());
            underworld.loadAd(this.userData.getLesbianas(), this);
        }
    }

    // Opens the store page of the given package, in the Play Store app if present, else on the web
    public static void represents(Context context, String packageId) {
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

    class ElectClickListener implements View.OnClickListener {
        final daily activity;

        ElectClickListener(daily daily) {
            this.activity = daily;
        }

        @Override
        public void onClick(View view) {
            // This is the inverse of the rate prompt state in onCreate. Once the prompt is spent,
            // this button leads elsewhere instead of to the store.
            if (this.activity.kissing + this.activity.rosemary != 0 || this.activity.sabal >= 1 || this.activity.torn >= 3) {
                // "publisher" always opens the developer page. "both" opens it only when lunar +
                // johns is even: for example, 4 opens the developer page and 5 opens rotating. Any
                // other value opens rotating.
                if (((this.activity.lunar + this.activity.johns) % 2 != 0 || !this.activity.userData.getFailures().toLowerCase().equals("both")) && !this.activity.userData.getFailures().toLowerCase().equals("publisher")) {
                    this.activity.startActivity(new Intent(this.activity, rotating.class));
                } else {
                    // The developer id is the "sambaran" preference, read again here rather than
                    // taken from userData.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + this.activity.whereby.getString("sambaran", null)));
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
                    daily.represents(this.activity, this.activity.getPackageName());
                    this.activity.rarely = this.activity.whereby.edit();
                    // A stored "canary" of 1 or more ends the rate prompt on later launches and
                    // makes the meetings button just close.
                    this.activity.rarely.putLong("canary", 1 + this.activity.whereby.getLong("canary", 0L));
                    this.activity.rarely.apply();
                    this.activity.sabal++;
                } catch (ActivityNotFoundException e) {
                    this.activity.finish();
                }
            }
            // Every path closes the screen after handling the press.
            this.activity.finish();
        }
    }

    class MeetingsClickListener implements View.OnClickListener {
        final daily activity;

        MeetingsClickListener(daily daily) {
            this.activity = daily;
        }

        @Override
        public void onClick(final View view) {
            // Closes without doing anything when any of these holds: presses have used up the
            // "sudden" quota, none of the AD, "msie" or rate-layout conditions applies,
            // underworld.clicksToday reports 5 or more, or the rate button was pressed. For
            // example, "sudden" = 3 allows three presses across launches.
            if (this.activity.whereby.getLong("sudden", 0L) <= this.activity.whereby.getLong("sual", 0L) || (((this.activity.userData.getAkhilesh() != 0 || this.activity.lunar <= this.activity.userData.getFluffy() || !this.activity.userData.getFreedoms().equals("AD")) && this.activity.whereby.getLong("msie", 0L) <= 0 && this.activity.torn <= 0) || underworld.clicksToday(this.activity) >= 5 || this.activity.whereby.getLong("canary", 0L) >= 1)) {
                this.activity.finish();
                return;
            }
            if (!underworld.isAdReady() || underworld.clicksToday(this.activity) >= 5) {
                this.activity.finish();
                return;
            }
            this.activity.rarely = this.activity.whereby.edit();
            // Both counters advance once per accepted press. "sual" is what the quota check above
            // compares against "sudden".
            this.activity.rarely.putLong("sual", this.activity.whereby.getLong("sual", 0L) + 1);
            this.activity.rarely.putLong("refers", this.activity.whereby.getLong("refers", 0L) + 1);
            this.activity.rarely.apply();
            // The nonzero rosemary makes the rate button take its other branch for the rest of
            // this launch.
            this.activity.rosemary++;
            this.activity.reno++;
            // "cough" must hold at least two comma-separated fields with a number in the second.
            // For example, "x,5" gives corsair 5.
            daily.this.corsair = Long.parseLong(this.activity.whereby.getString("cough", "").split(",")[1]);
            underworld.showAdAfterWait(daily.this.corsair);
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
        // The first onResume after onCreate makes the count 1. With corsair 0, the next return
        // closes the screen. After a meetings press sets corsair, closing waits until the third
        // resume.
        this.divisions++;
        if (this.corsair == 0) {
            if (this.divisions > 1) {
                finish();
            }
        } else if (this.divisions > 2) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // super is not called, so results go only to underworld.onActivityResult.
        underworld.onActivityResult(requestCode, resultCode, intent);
    }
}
