package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout, binds the views, then runs initView and initData.
 * Ad stand-in: no ad network is linked, so showAd shows no ad and goes straight on to initData,
 * which runs the screen's pending action.
 */
public abstract class BaseAdActivity extends AppCompatActivity {

    protected Activity activity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    /**
     * No ad is shown, so each call runs initData again, on top of the run from onCreate.
     */
    protected void showAd() {
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView so the views exist, and precede initView, which uses
        // the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
