/*
 * Shows eight image buttons, each with a label from one string resource, and each click opens the
 * store page of the package named by another string resource. Every click goes through
 * openStorePage, which prefers the Play Store app and falls back to the web store address. The
 * options menu adds a share action that sends this app's store link as plain text. daily starts
 * this screen from its rate button in some states.
 */
package com.Raltetor.lovely.hd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class rotating extends Activity {
    SharedPreferences prefs = null;
    SharedPreferences.Editor editor = null;

    /**
     * Only finishes the activity; the View parameter gives it the signature that a layout onClick
     * attribute requires.
     */
    public void exits(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null and make the setText calls throw.
        setContentView(R.layout.fires);
        this.prefs = getSharedPreferences("elizabeth", Context.MODE_PRIVATE);
        ((TextView) findViewById(R.id.deposits)).setText(R.string.stones);
        ((ImageView) findViewById(R.id.samudrasen)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity itself is the context, and the package id is read at click time, so
                // changing a target app means changing only its string resource.
                rotating.openStorePage(rotating.this, rotating.this.getString(R.string.spanking));
            }
        });
        ((TextView) findViewById(R.id.prajit)).setText(R.string.sincere);
        ((ImageView) findViewById(R.id.perform)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotating.openStorePage(rotating.this, rotating.this.getString(R.string.pans));
            }
        });
        ((TextView) findViewById(R.id.rider)).setText(R.string.shed);
        ((ImageView) findViewById(R.id.breath)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotating.openStorePage(rotating.this, rotating.this.getString(R.string.premise));
            }
        });
        ((TextView) findViewById(R.id.decal)).setText(R.string.tandem);
        ((ImageView) findViewById(R.id.arlington)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotating.openStorePage(rotating.this, rotating.this.getString(R.string.suspect));
            }
        });
        ((TextView) findViewById(R.id.visited)).setText(R.string.check);
        ((ImageView) findViewById(R.id.smarter)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotating.openStorePage(rotating.this, rotating.this.getString(R.string.multicast));
            }
        });
        ((TextView) findViewById(R.id.billy)).setText(R.string.doppler);
        ((ImageView) findViewById(R.id.aperture)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotating.openStorePage(rotating.this, rotating.this.getString(R.string.imports));
            }
        });
        ((TextView) findViewById(R.id.lansing)).setText(R.string.bidders);
        ((ImageView) findViewById(R.id.bisujaksha)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotating.openStorePage(rotating.this, rotating.this.getString(R.string.arhant));
            }
        });
        ((TextView) findViewById(R.id.emotional)).setText(R.string.deeds);
        ((ImageView) findViewById(R.id.gained)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotating.openStorePage(rotating.this, rotating.this.getString(R.string.mobile));
            }
        });
        RelativeLayout relativeLayout = findViewById(R.id.mainLL);
        relativeLayout.setBackgroundColor(Color.rgb(0, 0, 0));
        // The black colour set on the line above is replaced here by the bitmap.
        relativeLayout.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.neurology)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // Activity's own implementation returns true, so the inflated menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the share item is handled here; any other item falls through to the default
        // handling.
        if (menuItem.getItemId() == R.id.action_share) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The shared link uses http, while openStorePage falls back to an https address.
            intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
            intent.setType("text/plain");
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Opens the store page of the given package, in the Play Store app if present, else on the web
    public static void openStorePage(Context context, String packageId) {
        // A market URI is resolved first, because only installed store apps handle it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId));
        PackageManager packageManager = context.getPackageManager();
        boolean opened = false;
        // Loops until the activity list yields one whose package is the Play Store app; other apps
        // that handle market links are skipped.
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // NEW_TASK is needed when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Together these bring an existing store task forward and clear activities above
                // the target, so the details page ends on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Pinning the component stops the system from asking which market app to use.
                intent.setComponent(componentName);
                context.startActivity(intent);
                opened = true;
                break;
            }
        }
        // The break means at most one store activity is started, and this return skips the web
        // fallback.
        if (opened) {
            return;
        }
        // Reached when no Play Store activity was found, including an empty list; an
        // ActivityNotFoundException from this call goes to the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
    }
}
