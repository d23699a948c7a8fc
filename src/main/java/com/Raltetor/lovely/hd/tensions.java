/*
 * Full-screen screen built in code that shows centred white text saying an ad is loading, then
 * after the "estimating" extra in milliseconds finishes with RESULT_OK and an empty "result"
 * extra.
 */
package com.Raltetor.lovely.hd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class tensions extends Activity {
    long duration;
    Bundle extras;
    CountDownTimer timer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras=getIntent().getExtras();
        // Without extras the duration is 0, so the timer finishes almost at once.
        if(extras==null){
            duration=0;
        }else{
            duration=extras.getLong("estimating");
        }

        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout rl = new RelativeLayout(this);
        TextView tv=new TextView(this);
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        rl.setLayoutParams(rllp);
        tv.setText("Please wait, ad is loading...");
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams tvlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        tvlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rl.addView(tv, tvlp);

        setContentView(rl);

        // The tick interval equals the duration, so only onFinish does anything.
        timer = new CountDownTimer(duration, duration) {

            public void onTick(long millisUntilFinished) {}

            public void onFinish() {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("result", "");
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        }.start();
    }
    @Override protected void onDestroy() {
        // Cancelling stops onFinish from running after the activity is gone; leaving early with
        // back yields the default RESULT_CANCELED.
        timer.cancel();
        super.onDestroy();
    }
    @Override protected void onResume() {
        super.onResume();
    }
}
