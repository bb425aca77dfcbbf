/*
 * Drives the note editor activity as a user would. Each test starts it through start, with or
 * without a stored note id, taps views through click, and reads back toasts, dialogs, started
 * intents and LitePal rows. Every start and click idles the main looper, so posted work such as
 * result delivery and dialog dismissal has run before the assertions. note seeds rows straight
 * through LitePal for the edit, delete and picture cases. pick answers the picture picker with a
 * ClipData result. Permission cases depend only on grants made on the shadow application.
 */
package tai.mengzhu.circle.activty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nhiive.xglsji.oggn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import tai.mengzhu.circle.entity.RijBean;
import tai.mengzhu.circle.util.MyPermissionsUtils;

/** The travel-note screen, driven through its views. */
@RunWith(RobolectricTestRunner.class)
public class RijiActivityTest {

    /**
     * Granting this on the shadow application lets the add tile open the picker. Without it, the
     * tile raises the permission dialog instead.
     */
    private static final String STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    /**
     * A null id opens a blank note. Any other id travels in the "id" extra, from which the
     * activity loads that row, as opensStoredNote shows. The idle lets work posted during setup
     * finish.
     */
    private static RijiActivity start(Long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RijiActivity.class);
        if (id != null) intent.putExtra("id", id);
        RijiActivity activity = Robolectric.buildActivity(RijiActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * performClick runs the listener at once. The idle then flushes anything it posted, so toasts,
     * dialogs and started intents can be read.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Saves the row directly and returns the id LitePal assigns. pic is the comma-joined picture
     * list: "a.jpg,b.jpg" becomes two adapter items.
     */
    private static long note(String name, String content, String pic) {
        RijBean bean = new RijBean();
        bean.name = name;
        bean.content = content;
        bean.pic = pic;
        assertTrue(bean.save());
        return bean.id;
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly. It returns null when
     * nothing matches, so a changed label makes the callers' assertNotNull or click fail.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the add tile and answers the picker with the given URIs; returns the picker's request. */
    private static Intent pick(RijiActivity activity, String... uris) {
        // The add tile is the first child of the adapter's footer layout, not an item in its data.
        click(activity.adapter.getFooterLayout().getChildAt(0));
        // Reads the intent the activity launched for a result. Without the storage grant the
        // permission dialog shows instead, nothing is recorded, and .intent fails, so callers
        // grant STORAGE first.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        // The first URI creates the clip and each further URI is added as an item, the shape a
        // multi-select picker returns. Three URIs give three items.
        ClipData clip = ClipData.newRawUri("", Uri.parse(uris[0]));
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(Uri.parse(uris[i])));
        result.setClipData(clip);
        // Delivering RESULT_OK routes the clip through the activity's own result handling. After
        // the idle, the picked URIs are in the adapter.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(getMainLooper()).idle();
        return request;
    }

    @Test
    public void newNoteIsEmptyAndPreviewsTyping() {
        RijiActivity activity = start(null);
        assertEquals("旅行笔记", activity.topbar.getTopBar().getTitle().toString());
        assertNotNull(activity.topbar.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back));
        // The right button appears only for a stored note; see opensStoredNote.
        assertNull(activity.topbar.findViewById(R.id.topbar_right_btn));
        assertEquals("", activity.ed_title.getText().toString());
        assertEquals("", activity.ed_content.getText().toString());
        // The preview updates with no idle, so the editor pushes its text to content
        // synchronously.
        activity.ed_content.setText("第一天");
        assertEquals("第一天", activity.content.getText().toString());
    }

    @Test
    public void saveChecksContentThenTitleThenStores() {
        RijiActivity activity = start(null);
        // With both fields empty, the content message is the one shown, so content is checked
        // before title.
        click(activity.save);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        activity.ed_content.setText("看海");
        click(activity.save);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // A failed check keeps the screen open. Only a successful save finishes it.
        assertFalse(activity.isFinishing());
        activity.ed_title.setText("厦门");
        click(activity.save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Id 1 assumes the table starts empty in this test, so the first saved row gets it.
        RijBean saved = LitePal.find(RijBean.class, 1);
        assertEquals("厦门", saved.name);
        assertEquals("看海", saved.content);
        // A note without pictures stores an empty string in pic, not null.
        assertEquals("", saved.pic);
    }

    @Test
    public void opensStoredNote() {
        long id = note("杭州", "西湖", "a.jpg,b.jpg");
        RijiActivity activity = start(id);
        assertEquals("杭州", activity.ed_title.getText().toString());
        assertEquals("西湖", activity.ed_content.getText().toString());
        assertEquals("西湖", activity.content.getText().toString());
        // The stored comma-separated pic string is split into the adapter's list in order.
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), activity.adapter.getData());
        assertEquals("删除", ((TextView) activity.topbar.findViewById(R.id.topbar_right_btn)).getText().toString());
    }

    @Test
    public void editUpdatesTheSameRow() {
        long id = note("杭州", "西湖", "");
        RijiActivity activity = start(id);
        activity.ed_title.setText("苏州");
        click(activity.save);
        // Saving an opened note updates that row in place. No second row appears at id + 1.
        assertEquals("苏州", LitePal.find(RijBean.class, id).name);
        assertNull(LitePal.find(RijBean.class, id + 1));
    }

    @Test
    public void deleteRemovesTheRow() {
        long id = note("杭州", "西湖", "");
        RijiActivity activity = start(id);
        // The right button deletes at once, with no confirm dialog, then toasts and finishes.
        click(activity.topbar.findViewById(R.id.topbar_right_btn));
        assertNull(LitePal.find(RijBean.class, id));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void panesSwitchBetweenEditorAndPictures() {
        RijiActivity activity = start(null);
        click(activity.qib2);
        // INVISIBLE rather than GONE, so the hidden pane keeps its place in the layout.
        assertEquals(View.INVISIBLE, activity.ed_content.getVisibility());
        assertEquals(View.VISIBLE, activity.rv.getVisibility());
        // getCreatedFromResId names the mipmap each button's drawable was built from. This checks
        // that the selected and unselected icons swap with the pane.
        assertEquals(R.mipmap.edit_s, shadowOf(activity.qib1.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.pic_selects, shadowOf(activity.qib2.getDrawable()).getCreatedFromResId());
        click(activity.qib1);
        assertEquals(View.VISIBLE, activity.ed_content.getVisibility());
        assertEquals(View.INVISIBLE, activity.rv.getVisibility());
        assertEquals(R.mipmap.edit_ss, shadowOf(activity.qib1.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.pic_selectu, shadowOf(activity.qib2.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backArrowCloses() {
        RijiActivity activity = start(null);
        click(activity.topbar.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addPicksUpToNinePictures() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Seven stored pictures leave room for two. Of the three picked URIs only the first two
        // are kept, so the list stops at nine items. The footer tile adds one more row: 9 + 1 =
        // 10.
        RijiActivity activity = start(note("n", "c", "1,2,3,4,5,6,7"));
        Intent request = pick(activity, "content://p/8", "content://p/9", "content://p/10");
        // The picker is a system GET_CONTENT request limited to images.
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "content://p/8", "content://p/9"),
                activity.adapter.getData());
        assertEquals(9 + 1, activity.adapter.getItemCount());
    }

    @Test
    public void addWithoutPermissionAsksToOpenSettings() {
        RijiActivity activity = start(null);
        click(activity.adapter.getFooterLayout().getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The dialog is found by its message text, not by id, so changing that string breaks this
        // lookup.
        assertNotNull(findText(root, "\u672a\u6388\u4e88\u76f8\u5173\u6743\u9650\uff0c\u529f\u80fd\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\uff0c\u662f\u5426\u53bb\u6388\u6743\uff1f"));
        // This button only dismisses. The dialog closes and no activity is started.
        click(findText(root, "\u5426"));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A second tap raises a new dialog, so the latest dialog is read again.
        click(activity.adapter.getFooterLayout().getChildAt(0));
        dialog = ShadowDialog.getLatestDialog();
        // This button opens settings for the denied permissions. With only the all-files
        // permission denied, that is the all-files access page.
        click(findText(dialog.getWindow().getDecorView(), "\u662f"));
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // The page is addressed to this app through a package: URI.
        assertEquals("package:com.nhiive.xglsji.oggn", settings.getData().toString());
    }

    @Test
    public void fragmentRequestWithoutPermissionOpensSettings() {
        RijiActivity activity = start(null);
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously, so requireContext works in the request
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        AtomicBoolean had = new AtomicBoolean();
        // The callback is the work to run once everything is granted. had stays false because the
        // permission is never granted here.
        MyPermissionsUtils.requestPermissionsTurn(fragment, () -> had.set(true), STORAGE);
        shadowOf(getMainLooper()).idle();
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u662f"));
        assertFalse(had.get());
        // A fragment's startActivity goes through its host, so the intent is recorded on the
        // activity's shadow.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void partialGrantOpensSettingsForTheDeniedPermission() {
        // Only CAMERA is granted, so the request is partly granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RijiActivity activity = start(null);
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        AtomicBoolean had = new AtomicBoolean();
        // Both the activity form here and the fragment form below hold back the callback while any
        // requested permission is missing. The settings page is chosen from the denied list alone,
        // here just the storage permission, so it is the all-files page, not the app details page.
        MyPermissionsUtils.requestPermissionsTurn(activity, () -> had.set(true), Manifest.permission.CAMERA, STORAGE);
        shadowOf(getMainLooper()).idle();
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u662f"));
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        MyPermissionsUtils.requestPermissionsTurn(fragment, () -> had.set(true), Manifest.permission.CAMERA, STORAGE);
        shadowOf(getMainLooper()).idle();
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u662f"));
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(had.get());
    }

    @Test
    public void deleteButtonRemovesThatPicture() {
        RijiActivity activity = start(note("n", "c", "a,b,c"));
        click(activity.qib2);
        // The picture pane is shown, then the list is measured and laid out by hand. Without this
        // no rows are bound and findViewHolderForAdapterPosition returns null.
        activity.rv.measure(0, 0);
        activity.rv.layout(0, 0, 1000, 200);
        // Position 1 holds "b". Its del button removes it from picPaths, leaving a and c plus the
        // footer: 2 + 1 = 3.
        click(activity.rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.del));
        assertEquals(Arrays.asList("a", "c"), activity.picPaths);
        assertEquals(2 + 1, activity.adapter.getItemCount());
    }

    @Test
    public void picturesAreKeptWithTheNote() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        RijiActivity activity = start(null);
        pick(activity, "content://p/1", "content://p/2");
        activity.ed_title.setText("t");
        activity.ed_content.setText("c");
        click(activity.save);
        // Picked URIs are saved comma-joined in pic.
        assertEquals("content://p/1,content://p/2", LitePal.find(RijBean.class, 1).pic);
        // A second activity on row 1, the id this save gets in an empty table, splits them back in
        // order.
        assertEquals(Arrays.asList("content://p/1", "content://p/2"), start(1L).adapter.getData());
    }
}
