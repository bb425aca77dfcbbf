/*
 * Exercises the app's utilities as App and the screens join them: the bundled database copy, the
 * HTTP client that App sets up at startup, asset readers, number and list helpers, and the toast
 * helper. The database test creates the app's data folders itself and removes them in a finally
 * block, so nothing outlives the test. The HTTP test reads the state left by App.onCreate rather
 * than building its own client.
 */
package tai.mengzhu.circle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

/** The app's utilities, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bundledDatabaseIsCopiedOnceThenOpened() {
        List<File> made = new ArrayList<>();
        // Walks up from the app's data folder, collecting each missing folder outermost first, so
        // only the folders made here are later removed.
        for (File dir = new File("/data/data/" + app.getPackageName()); !dir.exists(); dir = dir.getParentFile()) {
            made.add(0, dir);
        }
        try {
            // mkdir fails when the parent is absent, which is why the list runs outermost first.
            for (File dir : made) assertTrue(dir.mkdir());
            // The first open copies the bundled database to databases/lyou.db, the file removed in
            // the finally block.
            SQLiteDatabase db = new SQLdm().openDatabase(app);
            try (Cursor cursor = db.rawQuery("SELECT title, coetent, miaoshu FROM lymodel", null)) {
                assertTrue(cursor.moveToFirst());
            }
            db.execSQL("DELETE FROM lymodel");
            db.close();
            // Reopening after emptying the table still finds 0 rows, so the existing file is kept,
            // not copied again.
            db = new SQLdm().openDatabase(app);
            try (Cursor cursor = db.rawQuery("SELECT * FROM lymodel", null)) {
                assertEquals(0, cursor.getCount());
            }
            db.close();
        } finally {
            new File("/data/data/" + app.getPackageName() + "/databases/lyou.db").delete();
            new File("/data/data/" + app.getPackageName() + "/databases").delete();
            // Folders are deleted innermost first, since a folder can be deleted only once it is
            // empty.
            Collections.reverse(made);
            for (File dir : made) dir.delete();
        }
    }

    @Test
    public void httpClientFromAppStartKeepsCookiesInFiles() {
        OkHttpClient client = RxHttp.client;
        // RxHttp.client is the client App's startup installed. All three timeouts are 10 000 ms.
        assertEquals(10_000, client.connectTimeoutMillis());
        assertEquals(10_000, client.readTimeoutMillis());
        assertEquals(10_000, client.writeTimeoutMillis());
        HttpUrl url = HttpUrl.get("https://example.com/login");
        client.cookieJar().saveFromResponse(url, Arrays.asList(Cookie.parse(url, "sid=42; Max-Age=3600")));
        // Cookies saved through the client's jar are written under RxHttpCookie, so a new store on
        // the same folder reads them back. Another host gets none.
        CookieJar reloaded = new CookieStore(new File(app.getExternalCacheDir(), "RxHttpCookie"));
        assertEquals("42", reloaded.loadForRequest(url).get(0).value());
        assertTrue(reloaded.loadForRequest(HttpUrl.get("https://other.example.org/")).isEmpty());
        assertEquals(new File(app.getExternalCacheDir(), "RxHttpCache"), RxHttpPlugins.cacheDir);
        assertEquals(100_000L, RxHttpPlugins.maxSize);
        // Cache settings: folder RxHttpCache, maxSize 100 000, and the cache is read only when the
        // network request fails, with "time" in excludedKeys.
        assertEquals(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE, RxHttpPlugins.cacheMode);
        assertEquals(Arrays.asList("time"), RxHttpPlugins.excludedKeys);
        assertNotSame(client, RxHttpManager.simpleClient);
        // simpleClient is a separate client that keeps no cookies.
        assertEquals(CookieJar.NO_COOKIES, RxHttpManager.simpleClient.cookieJar());
    }

    @Test
    public void assetReadersJoinOrSplitLines() {
        String json = Util.getJson("bizhi.json");
        // The asset is read as lines joined with no separator, so no newline survives.
        assertTrue(json.startsWith("[") && json.endsWith("]") && !json.contains("\n"));
        assertEquals(json, Util.getStringFromAssets("bizhi.json"));
        ArrayList<String> lines = Util.getStringListFromAssets("bizhi.json");
        // bizhi.json has four lines, and joining them gives back the same string.
        assertEquals(4, lines.size());
        assertEquals(json, String.join("", lines));
        // A missing asset gives an empty string or list, not an exception.
        assertEquals("", Util.getJson("missing.txt"));
        assertEquals("", Util.getStringFromAssets("missing.txt"));
        assertTrue(Util.getStringListFromAssets("missing.txt").isEmpty());
    }

    @Test
    public void numberAndListHelpers() {
        for (int i = 0; i < 200; i++) {
            int n = Util.getRandomInt(3, 7);
            // The upper bound is exclusive: across 200 draws, 7 never appears.
            assertTrue(n >= 3 && n < 7);
        }
        // getScore divides and rounds to two places: 7 / 3 = 2.333… gives 2.33, and 2 / 3 = 0.666…
        // gives 0.67, so it rounds rather than truncates. A delta of 0 demands an exact double
        // match.
        assertEquals(2.33, Util.getScore(7, 3), 0);
        assertEquals(0.67, Util.getScore(2, 3), 0);
        assertEquals("a,b,c", Util.toString(Arrays.asList("a", "b", "c")));
        assertEquals(Arrays.asList("a", "b", "c"), Util.tolist("a,b,c"));
        assertEquals(Arrays.asList("a"), Util.tolist("a"));
        // An empty string gives an empty list, not a list holding one empty item.
        assertTrue(Util.tolist("").isEmpty());
        // The list tolist returns is resizable, so add must not throw.
        Util.tolist("a,b").add("c");
    }

    @Test
    public void toastShowsOrOnlyLogs() {
        TToast.show(app, "你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        // reset is called before the null-context case.
        TToast.reset();
        int shown = ShadowToast.shownToastCount();
        // With no context, no toast is shown and the text is only logged.
        TToast.show(null, "无");
        assertEquals(shown, ShadowToast.shownToastCount());
        // The entry under tag TToast reads "toast msg: " followed by the text; get(0) assumes it
        // is the first log for that tag.
        assertEquals("toast msg: 无", ShadowLog.getLogsForTag("TToast").get(0).msg);
    }
}
