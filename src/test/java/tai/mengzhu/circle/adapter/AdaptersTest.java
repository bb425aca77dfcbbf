/*
 * Binds each list adapter into a RecyclerView hosted by a started note activity, then reads the
 * bound row views back: text, images, backgrounds and selection marks. show replaces rv with a new
 * RecyclerView for each adapter. layout idles the main looper, then measures and lays rv out at a
 * fixed 1000 by 5000 pixels so rows are bound. view and text look up a child of the holder at a
 * position, which throws if that row was not bound. The last test also covers the map marker view
 * and the fixed marker list from Util.
 */
package tai.mengzhu.circle.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nhiive.xglsji.oggn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.activty.RijiActivity;
import tai.mengzhu.circle.entity.BookModel;
import tai.mengzhu.circle.entity.LyModel;
import tai.mengzhu.circle.entity.MarkModel;
import tai.mengzhu.circle.entity.MyModel;
import tai.mengzhu.circle.entity.RijBean;
import tai.mengzhu.circle.util.DataUtil;
import tai.mengzhu.circle.util.ThisUtils;
import tai.mengzhu.circle.util.Util;
import tai.mengzhu.circle.view.MapmarkView;

/** Each adapter in a RecyclerView of a started screen, as the screens that use them would show it. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private Activity activity;
    private RecyclerView rv;

    @Before
    public void setUp() {
        // The activity serves as the themed context for inflating rows, reading assets and loading
        // images.
        activity = Robolectric.buildActivity(RijiActivity.class).setup().get();
    }

    private void show(BaseQuickAdapter<?, ?> adapter) {
        // A fresh RecyclerView on each call, so rv always refers to the adapter shown last.
        rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        layout();
    }

    private void layout() {
        shadowOf(getMainLooper()).idle();
        // Exact specs give the list a real size. Without measure and layout Robolectric binds no
        // rows. 5000 pixels of height fits every row used here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
    }

    private <V extends View> V view(int position, int id) {
        // An unbound position has no holder, so this throws rather than returning null.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int position, int id) {
        return this.<TextView>view(position, id).getText().toString();
    }

    @Test
    public void bizhiShowsWallpapersFromAssets() {
        // A missing asset gives an empty list, not an exception.
        assertTrue(DataUtil.getJingtaiBizhiFromAssets(activity, "missing.json").isEmpty());
        BizhiAdapter adapter = new BizhiAdapter();
        adapter.setNewInstance(DataUtil.getJingtaiBizhiFromAssets(activity, "bizhi.json"));
        show(adapter);
        assertEquals(2, adapter.getItemCount());
        // Only the file-name ending of the parsed smallUrl is checked.
        assertTrue(adapter.getData().get(1).smallUrl.endsWith("2_small.jpg"));
        assertTrue(view(1, R.id.iv) instanceof ImageView);
    }

    @Test
    public void bookRowsShowTitleDescriptionAndCover() {
        BookModel book = new BookModel();
        book.title = "西游记";
        book.des = "取经";
        BookAdapter full = new BookAdapter();
        // Wrapped in an ArrayList so the adapter holds a resizable list.
        full.setNewInstance(new ArrayList<>(Arrays.asList(book)));
        show(full);
        assertEquals("西游记", text(0, R.id.tv1));
        assertEquals("取经", text(0, R.id.tv2));
        assertNotNull(view(0, R.id.img));
        BookSimpleAdapter simple = new BookSimpleAdapter();
        simple.setNewInstance(new ArrayList<>(Arrays.asList(book)));
        show(simple);
        assertEquals("西游记", text(0, R.id.tv1));
        assertNotNull(view(0, R.id.img));
    }

    @Test
    public void placeRowsShowTitleAndImage() {
        LyModel place = new LyModel();
        place.title = "黄山";
        // HomeAdapter takes its list through the constructor while LyAdapter uses setNewInstance.
        // Both bind title and image, but under different view ids.
        show(new HomeAdapter(new ArrayList<>(Arrays.asList(place))));
        assertEquals("黄山", text(0, R.id.name));
        assertNotNull(view(0, R.id.img));
        LyAdapter ly = new LyAdapter();
        ly.setNewInstance(new ArrayList<>(Arrays.asList(place)));
        show(ly);
        assertEquals("黄山", text(0, R.id.tv1));
        assertNotNull(view(0, R.id.img));
    }

    @Test
    public void noteRowsShowTheirTitle() {
        RijBean note = new RijBean();
        note.name = "游记";
        RijiAdapter riji = new RijiAdapter();
        riji.setNewInstance(new ArrayList<>(Arrays.asList(note)));
        // RijiAdapter and MyModelAdapter bind different model types into the same tvtitle id.
        show(riji);
        assertEquals("游记", text(0, R.id.tvtitle));
        MyModelAdapter mine = new MyModelAdapter();
        mine.setNewInstance(new ArrayList<>(Arrays.asList(new MyModel("我的"))));
        show(mine);
        assertEquals("我的", text(0, R.id.tvtitle));
    }

    @Test
    public void editImageTabShowsModelIcons() {
        show(new EditImageTabAdapter(ThisUtils.getModel()));
        // ThisUtils.getModel yields a single model, and its icon is the kb mipmap.
        assertEquals(1, ThisUtils.getModel().size());
        ImageView icon = view(0, R.id.iv_item);
        assertEquals(R.mipmap.kb, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void colorAdaptersMoveTheCheck() {
        // Both color adapters share SelectableAdapter's selection. Position 0 starts checked.
        // selectPosition moves the check and returns true. It returns false for the position
        // already selected or one past the end, and the check stays put.
        for (SelectableAdapter<Integer, ?> adapter : Arrays.asList(new ColorAdapter(), new GraffitiColorAdapter())) {
            // The two row layouts use different ids for the check mark and the color swatch.
            int check = adapter instanceof ColorAdapter ? R.id.qiv2_item1 : R.id.qiv2_item;
            int swatch = adapter instanceof ColorAdapter ? R.id.qiv2_item2 : R.id.v_item;
            show(adapter);
            // Each swatch's background is a ColorDrawable of that item's color int; position 2
            // shows the value of item 2.
            assertEquals(adapter.getData().get(2).intValue(), ((ColorDrawable) view(2, swatch).getBackground()).getColor());
            assertEquals(View.VISIBLE, view(0, check).getVisibility());
            assertEquals(View.INVISIBLE, view(3, check).getVisibility());
            assertTrue(adapter.selectPosition(3));
            // A changed selection shows only after another bind pass, hence the second layout.
            layout();
            assertEquals(View.INVISIBLE, view(0, check).getVisibility());
            assertEquals(View.VISIBLE, view(3, check).getVisibility());
            assertFalse(adapter.selectPosition(3));
            // getItemCount is one past the last index, so it is rejected.
            assertFalse(adapter.selectPosition(adapter.getItemCount()));
            layout();
            assertEquals(View.VISIBLE, view(3, check).getVisibility());
        }
    }

    @Test
    public void typefaceRowsLoadFontsFromAssets() throws InterruptedException {
        TypefaceAdapter adapter = new TypefaceAdapter(new ArrayList<>(Arrays.asList("默认字体", "typeface/DejaVuSansMono.ttf")));
        show(adapter);
        // The first entry is shown as given. An asset path is shown as its bare file name:
        // typeface/DejaVuSansMono.ttf becomes DejaVuSansMono.
        assertEquals("默认字体", text(0, R.id.tv_item));
        assertEquals("DejaVuSansMono", text(1, R.id.tv_item));
        // The first row keeps Typeface.DEFAULT, and no font is loaded for it.
        assertSame(Typeface.DEFAULT, this.<TextView>view(0, R.id.tv_item).getTypeface());
        // The loader thread caches the font, then posts it to the row: wait for both.
        for (int i = 0; i < 100 && (adapter.getTypeface(1) == null
                || this.<TextView>view(1, R.id.tv_item).getTypeface() != adapter.getTypeface(1)); i++) {
            // At most 100 rounds of 50 ms, about 5 seconds, before the assertions below fail.
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(adapter.getTypeface(1));
        assertSame(adapter.getTypeface(1), this.<TextView>view(1, R.id.tv_item).getTypeface());
        // Only row 0 gets the #7834E9 background. Row 1's ColorDrawable holds 0, which is fully
        // transparent.
        assertEquals(Color.parseColor("#7834E9"), ((ColorDrawable) view(0, R.id.tv_item).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) view(1, R.id.tv_item).getBackground()).getColor());
    }

    @Test
    public void mapMarkerInflatesAndLoadsItsImage() {
        // buildAttributeSet gives an empty attribute set, so the constructor used for XML
        // inflation can run outside a layout.
        MapmarkView marker = new MapmarkView(activity, Robolectric.buildAttributeSet().build());
        ImageView image = marker.findViewById(R.id.img2);
        assertNotNull(image);
        marker.setimg("http://localhost/marker.png");
        // Glide tags a view with its request under this id when a load is started into it. The tag
        // shows setimg started a load; the image itself is not awaited.
        assertNotNull(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        List<MarkModel> marks = Util.gethomeMArk();
        // gethomeMArk returns eleven fixed markers. The bounds only check latitude above 20 and
        // longitude above 100.
        assertEquals(11, marks.size());
        for (MarkModel mark : marks) {
            assertTrue(mark.getImage().startsWith("http"));
            assertFalse(mark.getName().isEmpty());
            assertTrue(mark.getLat().latitude > 20 && mark.getLat().longitude > 100);
        }
    }
}
