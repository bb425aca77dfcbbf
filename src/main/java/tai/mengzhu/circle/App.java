package tai.mengzhu.circle;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import tai.mengzhu.circle.util.RxHttpManager;

/**
 * The manifest's Application: keeps the context that Util reads assets through, and sets up
 * storage and HTTP once at startup.
 */
public class App extends Application {

    /**
     * Null until onCreate runs; holds the Application, which outlives any activity.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
        RxHttpManager.init(this);
    }
}
