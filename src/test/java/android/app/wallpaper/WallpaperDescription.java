package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this Android 16 class in methods it uses only on
 * SDK 36, but the SDK 35 framework that the tests run on lacks it, so the shadow cannot load and
 * every WallpaperManager call fails. This empty class lets the shadow load; nothing uses it.
 */
public final class WallpaperDescription {
}
