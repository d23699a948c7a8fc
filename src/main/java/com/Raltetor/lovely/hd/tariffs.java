/*
 * Shows a horizontal Gallery of drawable thumbnails and, when one is selected, decodes the
 * matching full image off the UI thread into an ImageView; three buttons set that image as the
 * wallpaper, copy it to the public Downloads folder, or share a PNG copy through a FileProvider.
 * Image ids come from two string arrays resolved by name in initResources, so mImages and
 * mThumbnails are read by the same position. On creation it seeds SharedPreferences from string
 * resources, then overwrites them from a Firebase node named "VC" plus the prefs name, or writes
 * the defaults there when that node is empty. Those prefs decide whether underworld is called at
 * creation, on resume and from the adapter's getView counter. On API 23 and above, download and
 * share first ask for storage permission, and pendingAction records which one to run from
 * onRequestPermissionsResult.
 */
package com.Raltetor.lovely.hd;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class tariffs extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private static final int STORAGE_PERMISSION_REQUEST_CODE = 101;
    private Gallery mGallery;
    private ImageView mImageView;
    /**
     * Drawable ids of the full images, filled in array order by loadResourceIds; a gallery
     * position selects the entry at the same index here.
     */
    private ArrayList<Integer> mImages;
    /**
     * Drawable ids of the thumbnails; its size is the gallery's item count.
     */
    private ArrayList<Integer> mThumbnails;
    private WallpaperLoader mLoader;
    /**
     * Bitmap currently shown in mImageView; WallpaperLoader recycles the previous one before it
     * stores a new one here.
     */
    private Bitmap mBitmap;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Number of getView calls since the last check; the adapter compares it with the "sharper"
     * pref and resets it to 0 when they match.
     */
    int viewCounter = 0;
    /**
     * Drawn once per onCreate in 1..100 and compared with the "surrounds" percentage, both for the
     * local defaults and for the fetched config.
     */
    long randomRoll;
    FirebaseDatabase database;
    /**
     * Defaults read from string resources; also written to Firebase when the remote node has no
     * data.
     */
    agreed settings;
    /**
     * Entry of R.array.lord for the last download, used by onWallpaperDownloaded to build its
     * message path.
     */
    String fileName;
    // action to resume after the storage permission is granted: 1 = download, 2 = share
    int pendingAction;
    String tag;
    boolean active;
    /**
     * Set once showGalleryAdIfAllowed has run its branch; while it is true, no new full image is
     * decoded on selection, and onResume clears it.
     */
    boolean adShown;
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter is attached, because getCount reads mThumbnails.
        initResources();
        setContentView(R.layout.dementia);

        mGallery = findViewById(R.id.ching);
        mGallery.setAdapter(new ImageAdapter(this));
        mGallery.setOnItemSelectedListener(this);
        mGallery.setCallbackDuringFling(false);

        findViewById(R.id.lose).setOnClickListener(this);
        findViewById(R.id.jeep).setOnClickListener(this);
        findViewById(R.id.these).setOnClickListener(this);
        mImageView = findViewById(R.id.faded);
        viewCounter = 0;
        prefs = getSharedPreferences(getString(R.string.peak), Context.MODE_PRIVATE);
        settings=new agreed();
        settings.greek=getString(R.string.sensual);
        settings.lesbianas=getString(R.string.passionate);
        // Long.parseLong throws NumberFormatException if any of these resources is not a plain
        // integer, which ends onCreate with a crash.
        settings.surrounds=Long.parseLong(getString(R.string.mitigation));
        settings.akhilesh=Long.parseLong(getString(R.string.selective));
        settings.smoothly=Long.parseLong(getString(R.string.boredom));
        settings.indoors=Long.parseLong(getString(R.string.heavily));
        settings.fluffy=Long.parseLong(getString(R.string.signatures));
        settings.freedoms=getString(R.string.mozart);
        settings.failures=getString(R.string.ross);
        settings.bruins=getString(R.string.crawford);
        settings.hourly=getString(R.string.boat);
        editor = prefs.edit();
        editor.putLong("prayers", 1+prefs.getLong("malhar",0));
        // "village", "sual", "barefoot", "kareem" and "experiment" restart at 0 on every creation,
        // so the ad limit check in showGalleryAdIfAllowed counts per creation.
        editor.putLong("village", 0);
        editor.putLong("sual",0);
        editor.putLong("barefoot", 0);
        editor.putLong("kareem", 0);
        editor.putLong("experiment",0);
        editor.putString("assessment", settings.greek);
        editor.putString("marcia", settings.lesbianas);
        editor.putLong("pete", settings.surrounds);
        editor.putLong("msie", settings.akhilesh);
        editor.putLong("sharper", settings.smoothly);
        editor.putLong("sudden", settings.indoors);
        editor.putLong("carton", settings.fluffy);
        editor.putString("milan", settings.freedoms);
        editor.putString("nationals", settings.failures);
        editor.putString("sambaran", settings.bruins);
        editor.putString("cough", settings.hourly);
        underworld.resetLoadCount();
        Random random = new Random();
        // nextInt(100) gives 0..99, so the roll is 1..100; with "surrounds" 30, rolls 31 to 100
        // set "msie" to 0, about 70 percent of creations.
        randomRoll=1 + random.nextInt(100);
        if(randomRoll>settings.surrounds){
            editor.putLong("msie",0);
        }
        // apply updates the in-memory prefs at once and writes to disk later, so the reads just
        // below already see these values.
        editor.apply();
        // Requires fewer than 5 clicksToday and a non-empty "marcia" string, then a nonzero "msie"
        // or "sual" before the network is set and loadAd is called.
        if(underworld.clicksToday(this)<5&&!prefs.getString("marcia",null).equals("")) {
            if((prefs.getLong("msie",0)!=0||prefs.getLong("sual",0)!=0)){
                underworld.setAdNetwork(prefs.getString("assessment", null));
                underworld.loadAd(prefs.getString("marcia", null), this);
            }
        }
        try {
            // Firebase is touched only when Play Services reports SUCCESS; otherwise a toast is
            // shown and the local defaults stay in force.
            if (isPlayServicesAvailable(this)) {
                database = FirebaseDatabase.getInstance();
                final DatabaseReference myRef = database.getReference("VC"+getString(R.string.peak));
                // A single-value listener reads the node once and receives no later changes.
                myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        Log.e("ContentValues", "configuration is fetched");
                        // Null when the node does not exist, which leads to the else branch that
                        // publishes the local defaults.
                        agreed mydata = snapshot.getValue(agreed.class);
                        if (mydata != null) {
                            editor = prefs.edit();
                            editor.putLong("malhar", 1 + prefs.getLong("openCount", 0));
                            editor.putLong("village", 0);
                            editor.putLong("sual", 0);
                            editor.putString("assessment", mydata.greek);
                            editor.putString("marcia", mydata.lesbianas);
                            editor.putLong("pete", mydata.surrounds);
                            editor.putLong("msie", mydata.akhilesh);
                            editor.putLong("sharper", mydata.smoothly);
                            editor.putLong("sudden", mydata.indoors);
                            editor.putLong("carton", mydata.fluffy);
                            editor.putString("milan", mydata.freedoms);
                            editor.putString("nationals", mydata.failures);
                            editor.putString("sambaran", mydata.bruins);
                            editor.putString("cough", mydata.hourly);
                            // Unlike the local path, a losing roll here zeroes "sudden" as well as
                            // "msie".
                            if(randomRoll>mydata.surrounds){
                                editor.putLong("msie",0);
                                editor.putLong("sudden",0);
                            }
                            editor.apply();
                            // The callback arrives after onCreate, so loadAd may be called a
                            // second time here; "sual" is not checked because it was just reset to
                            // 0.
                            if(underworld.clicksToday(tariffs.this)<5&&!prefs.getString("marcia",null).equals("")) {
                                if((prefs.getLong("msie",0)!=0)){
                                    underworld.setAdNetwork(prefs.getString("assessment", null));
                                    underworld.loadAd(prefs.getString("marcia", null), tariffs.this);
                                }
                            }

                        } else {
                            // Writes the resource defaults so later launches find data at this
                            // node.
                            myRef.setValue(settings);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(tariffs.this,"extensions",Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                Toast.makeText(this,"truths",Toast.LENGTH_LONG).show();

            }
        }catch (Exception ex)
        {
            Toast.makeText(this,"bernstein",Toast.LENGTH_LONG).show();
        }

    }
    private void requestStoragePermission() {
        // The result handler looks only at the first grant, which is write access.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
                , STORAGE_PERMISSION_REQUEST_CODE);
    }
    /**
     * Static setters used by WallpaperLoader to update this activity's fields.
     */
    static void setCurrentBitmap(tariffs wallpaperChooser, Bitmap bitmap) {
        wallpaperChooser.mBitmap = bitmap;
    }

    static void setLoader(tariffs wallpaperChooser, WallpaperLoader loader) {
        wallpaperChooser.mLoader = loader;
    }

    private void setWallpaperAt(int position) {
        // try-with-resources closes the raw stream; on IOException the error is only logged, so
        // neither the counters change nor daily starts.
        try (InputStream in = getResources().openRawResource(mImages.get(position))) {
            setWallpaper(in);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("grassroots System", "paced to set wallpaper: " + e);
        }
    }
    /**
     * Stores the message for daily in "molecules", raises "barefoot" (reset on each creation) and
     * "stairs" (not reset here), then opens daily.
     */
    public void onWallpaperSet(){
        editor=prefs.edit();
        editor.putString("molecules","Your wallpaper is set successfully.");
        editor.putLong("barefoot",1+prefs.getLong("barefoot",0));
        editor.putLong("stairs",1+prefs.getLong("stairs",0));
        editor.apply();
        startActivity(new Intent(this, daily.class));
    }
    /**
     * Same flow as onWallpaperSet, with the Downloads path in the message and the "kareem" and
     * "remington" counters.
     */
    public void onWallpaperDownloaded(){
        editor=prefs.edit();
        editor.putString("molecules","Your wallpaper is downloaded as Download/"+getString(R.string.squares)+"_"+fileName+".jpg");
        editor.putLong("kareem",1+prefs.getLong("kareem",0));
        editor.putLong("remington",1+prefs.getLong("remington",0));
        editor.apply();
        startActivity(new Intent(this, daily.class));
    }
    private void showGalleryAdIfAllowed(){
        // Passes when fewer shows than the "msie" limit have happened since creation, or "sual" is
        // nonzero, and "ratingCount" is still 0; with msie 3 and village 3 it passes only through
        // "sual".
        if(( prefs.getLong("village", 0) <prefs.getLong("msie", 0)||prefs.getLong("sual",0)!=0)&&prefs.getLong("ratingCount", 0)<1) {
            if (underworld.isAdReady()&&underworld.clicksToday(this) < 5) {
                    if(!adShown){
                        // Uses the first comma-separated field of "cough": "2000,5000" gives 2000;
                        // an empty value makes parseLong throw NumberFormatException.
                        long timeToResult=Long.parseLong(prefs.getString("cough","").split(",")[0]);
                        underworld.showAdAfterWait(timeToResult);
                        editor=prefs.edit();
                        editor.putLong("village", 1+prefs.getLong("village", 0));
                        editor.putLong("ignoring", 1+prefs.getLong("ignoring", 0));
                        editor.apply();
                        adShown=true;
                    }
            }


        }
    }
@Override
public void onClick(View v) {
    switch (v.getId()) {
        case R.id.lose:
            setWallpaperAt(mGallery.getSelectedItemPosition());
            break;
        case R.id.these:
            // Below API 23 storage permission is granted at install time, so the action runs
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasStoragePermission()) {
                    shareWallpaper(mGallery.getSelectedItemPosition());
                } else {
                    // Remembered so that onRequestPermissionsResult runs the share once access is
                    // granted.
                    pendingAction = 2;
                    requestStoragePermission();
                }
            } else {
                shareWallpaper(mGallery.getSelectedItemPosition());
            }
            break;
        case R.id.jeep:
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (hasStoragePermission()) {
                    if (downloadWallpaper(mGallery.getSelectedItemPosition())) onWallpaperDownloaded();
                } else {
                    pendingAction = 1;
                    requestStoragePermission();
                }
            } else {
                if (downloadWallpaper(mGallery.getSelectedItemPosition())) onWallpaperDownloaded();
            }
            break;
    }
}


    private void shareWallpaper(int position) {
        // The full image is decoded to a Bitmap and re-encoded as PNG into cache/images/image.png,
        // replacing the file from any earlier share.
        InputStream image = getResources().openRawResource(mImages.get(position));
        Bitmap b = BitmapFactory.decodeStream(image);

        try {
            image.close();
            File file = new File(this.getCacheDir(), "images");
            if (!file.exists()) {
                file.mkdirs();
            }

            FileOutputStream fOut = new FileOutputStream(file + "/image.png");
            b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        File imagePath = new File(this.getCacheDir(), "images");

        // FileProvider throws IllegalArgumentException when no provider registered under this
        // authority covers the cache images folder.
        Uri bmpUri = FileProvider.getUriForFile(this, "com.Raltetor.lovely.hd", new File(imagePath, "image.png"));

        if (bmpUri != null) {

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without storage permission of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(bmpUri, getContentResolver().getType(bmpUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
    }

    @Override
    protected void onDestroy(){
        underworld.destroyAds();
        super.onDestroy();
        // A decode still in progress is cancelled so it does not post a bitmap to a destroyed
        // activity.
        if (mLoader != null && mLoader.getStatus() != AsyncTask.Status.FINISHED) {
            mLoader.cancel(true);
            mLoader = null;
        }
    }
    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // Cancelling the previous decode keeps only the latest selection's bitmap;
        // setCallbackDuringFling(false) means selections arrive only once a fling settles.
        if (mLoader != null && mLoader.getStatus() != AsyncTask.Status.FINISHED) {
            mLoader.cancel();
        }
        if(!adShown) {
            mLoader = (WallpaperLoader) new WallpaperLoader(this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    @Override protected void onResume() {
        super.onResume();
        // Resetting adShown here allows showGalleryAdIfAllowed to run once more per resume.
        active=false;
        adShown=false;
        if(underworld.clicksToday(this)<5&&!prefs.getString("marcia",null).equals("")) {
            if((prefs.getLong("msie",0)!=0||prefs.getLong("sual",0)!=0)){
                underworld.setAdNetwork(prefs.getString("assessment", null));
                underworld.loadAd(prefs.getString("marcia", null), this);
            }
        }

    }
    /**
     * getIdentifier returns 0 for names with no drawable, and those are skipped, so a missing name
     * in one array shifts the later positions of that list against the other.
     */
    private void loadResourceIds(Resources res, String packageName, int imagesResId, int thumbsResId) {
        String[] names = res.getStringArray(imagesResId);
        for (String name : names) {
            int resId = res.getIdentifier(name, "drawable", packageName);
            if (resId != 0) {
                mImages.add(resId);
            }
        }
        names = res.getStringArray(thumbsResId);
        for (String name : names) {
            int resId = res.getIdentifier(name, "drawable", packageName);
            if (resId != 0) {
                mThumbnails.add(resId);
            }
        }
    }

    private void initResources() {
        // 24 is only the initial capacity; the lists grow to hold every resolved name.
        mThumbnails = new ArrayList<Integer>(24);
        mImages = new ArrayList<Integer>(24);
        final Resources resources = getResources();
        final String packageName = getApplication().getPackageName();
        loadResourceIds(resources, packageName, R.array.lord, R.array.crank);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first grant entry is checked; pendingAction picks download (1) or share (2).
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if(pendingAction==1) {
                if (downloadWallpaper(mGallery.getSelectedItemPosition())) onWallpaperDownloaded();
            }
            if(pendingAction==2) {
                shareWallpaper(mGallery.getSelectedItemPosition());
            }
        }
    }
    /**
     * Every activity result is handed to underworld.
     */
    @Override protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        underworld.onActivityResult(requestCode,responseCode,intent);
    }
    /** Returns false when the copy fails, so that the caller reports no download. */
    private boolean downloadWallpaper(int position) {
         Bitmap b = BitmapFactory.decodeStream(getResources().openRawResource(mImages.get(position)));
        // The file name is the R.array.lord entry at this position, matching mImages only while
        // every earlier name resolved.
        fileName=getResources().getStringArray(R.array.lord)[position];

        // The file lands in the public Downloads folder as the "squares" string, an underscore,
        // the drawable name and ".jpg".
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/"+getString(R.string.squares) + "_"+fileName+".jpg" ;

        File destination=new File(path);
        // The raw resource bytes are copied unchanged, whatever their format, under the ".jpg"
        // name.
        InputStream in =getResources().openRawResource(getResources().getIdentifier(fileName , "drawable", getPackageName()));
        try {
            copyStream(in,destination);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    public void copyStream(InputStream is, File dst) throws IOException {
        // mkdirs creates Downloads if missing; createNewFile leaves an existing file, and
        // FileOutputStream then truncates it, so a repeat download overwrites.
        dst.getParentFile().mkdirs();
        dst.createNewFile();
        FileOutputStream fos = new FileOutputStream(dst);
        byte[] buf = new byte[1024];
        int i;
        // read returns -1 at end of stream, which ends the loop.
        while ((i = is.read(buf)) > 0) {
            fos.write(buf, 0, i);
        }
        is.close();
        fos.close();
        // Scanning the file into MediaStore lets gallery apps list it without a full media rescan;
        // MediaStore refuses an insert that names the file's path itself.
        insertImage(dst);
    }

    private void insertImage(File image) {
        // The file is scanned as image/jpeg with no completion callback, so the scan runs
        // asynchronously.
        MediaScannerConnection.scanFile(this, new String[]{image.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
    }
    /**
     * Returns true if the directory already exists or was created, and false, with a log line, if
     * mkdirs fails.
     */
    public static boolean ensureDirectory(String path) {
        boolean success = true;
        File fileDirectory = new File(path);
        if (!fileDirectory.exists()) {
            success = fileDirectory.mkdirs();
        }
        if (!success) {
            Log.e("floating :: ", "polishing creating Image folder");
        }
        return success;
    }

    public  boolean isPlayServicesAvailable(Context mContext) {
        // Any result other than SUCCESS, such as an update being required, counts as unavailable.
        final int googlePlayServicesCheck = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
        switch (googlePlayServicesCheck) {
            case ConnectionResult.SUCCESS:
                return true;
            default:
                return false;
        }
    }
    /**
     * Decodes one full image per selection in the background and shows it only if the task was not
     * cancelled.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options mOptions;

        tariffs mWallpaperChooser;

        WallpaperLoader(tariffs wallpaperChooser) {
            mWallpaperChooser = wallpaperChooser;
            mOptions = new BitmapFactory.Options();
            mOptions.inDither = false;
            // ARGB_8888 uses 4 bytes per pixel, so a 1080 x 1920 image takes about 8.3 MB.
            mOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops a decode already running inside BitmapFactory; cancel(true)
         * then interrupts the worker.
         */
        void cancel() {
            mOptions.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(mWallpaperChooser.getResources(),
                        mWallpaperChooser.mImages.get(params[0]), mOptions);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }
        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;
            // mCancel is set by requestCancelDecode; a bitmap finished after that request is
            // recycled instead of shown.
            if (!isCancelled() && !mOptions.mCancel) {
                if (mWallpaperChooser.mBitmap != null) {
                    mWallpaperChooser.mBitmap.recycle();
                }
                ImageView v = mWallpaperChooser.mImageView;
                v.setImageBitmap(b);
                mWallpaperChooser.setCurrentBitmap(mWallpaperChooser, b);
                final Drawable drawable = v.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                v.postInvalidate();
                // Clearing the loader means the next selection has no finished task to cancel.
                mWallpaperChooser.setLoader(mWallpaperChooser, null);
            } else {
                b.recycle();
            }
        }
    }
    private class ImageAdapter extends BaseAdapter {
        tariffs mContext;
        private LayoutInflater mLayoutInflater;

        ImageAdapter(tariffs context) {
            mContext = context;
            mLayoutInflater = context.getLayoutInflater();
        }

        /**
         * Item and id are both the position, since the data lives in the parallel id lists.
         */
        public int getCount() {
            return mThumbnails.size();
        }

        public Object getItem(int position)    {
            return position;
        }

        public long getItemId(int position)    {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            viewCounter++;

            // Counts getView calls. With "sharper" at 5, every fifth call runs
            // showGalleryAdIfAllowed. A value of 0 never matches, because the counter is at least 1
            // here.
            if (mContext.viewCounter == prefs.getLong("sharper",0)) {
                mContext.showGalleryAdIfAllowed();
                mContext.viewCounter = 0;
            }
            ImageView image;

            if (convertView == null) {
                // The washing layout's root must be an ImageView for this cast to succeed.
                image = (ImageView) mLayoutInflater.inflate(R.layout.washing, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            int thumbRes = mThumbnails.get(position);
            image.setImageResource(thumbRes);
            Drawable thumbDrawable = image.getDrawable();
            // setImageResource leaves a null drawable when the thumbnail cannot be decoded, so
            // that case is logged.
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                Log.e("grassroots System", String.format("frances decoding thumbnail resId=%d for wallpaper #%d",
                        thumbRes, position));
            }
            return image;
        }
    }
}
