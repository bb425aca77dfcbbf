/*
 * Edits one travel diary entry: the title, the text and a horizontal strip of picture paths. When
 * the intent carries an "id" extra, the stored RijBean is loaded through LitePal, the fields are
 * filled in, and a delete button is added to the top bar. Picking pictures and saving do not run
 * at once: the click stores a code in pendingAction and calls showAd. The runnable that initData
 * posts on the top bar then acts on whatever code pendingAction holds when it runs. picPaths is
 * the list the adapter displays, so onMediaPicked and the delete-icon handler change the screen by
 * editing picPaths and then notifying the adapter.
 */
package tai.mengzhu.circle.activty;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nhiive.xglsji.oggn.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaParameter;
import com.quexin.pickmedialib.PickMediaResult;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.BaseAdActivity;
import tai.mengzhu.circle.adapter.EditPicAdapter;
import tai.mengzhu.circle.entity.RijBean;
import tai.mengzhu.circle.util.MyPermissionsUtils;
import tai.mengzhu.circle.util.TToast;
import tai.mengzhu.circle.util.Util;

//旅行日记详情界面
public class RijiActivity extends BaseAdActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.ed_title)
    EditText ed_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ivbg)
    ImageView ivbg;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.save)
    QMUIAlphaTextView save;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    //待执行操作
    private int pendingAction = -1;
    /**
     * Displays picPaths; the rows come from item_editpic, and the del child view inside each row
     * removes that picture.
     */
    EditPicAdapter adapter = new EditPicAdapter();
    /**
     * Starts as a blank bean for a new entry. It is replaced by the stored record when an id is
     * passed, so that saveDiary writes to the loaded record.
     */
    private RijBean currentBean = new RijBean();
    /**
     * Registered in initView and launched only from the pick branch in initData; its result goes
     * to onMediaPicked.
     */
    private ActivityResultLauncher<PickMediaParameter> resultLauncher;
    /**
     * Shared with the adapter through adapter.setNewInstance, so adding or removing here followed by
     * notifyDataSetChanged updates the list shown.
     */
    List<String> picPaths = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_riji;
    }

    @Override
    protected void initView() {
        // Without an id the screen starts empty and gets no delete button.
        if (getIntent().hasExtra("id")) {
            currentBean = LitePal.find(RijBean.class, getIntent().getLongExtra("id", 0));
            ed_content.setText(currentBean.content + "");
            content.setText(currentBean.content.toString());
            ed_title.setText(currentBean.name.toString());
            // This replaces the list object, so it must run before the list is handed to the
            // adapter below. Otherwise the adapter would keep showing the old empty list.
            picPaths = Util.tolist(currentBean.pic);
            View button = topbar.addRightTextButton("删除", R.id.topbar_right_btn);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes the row by the loaded bean's id and closes the screen without asking
                    // for confirmation.
                    LitePal.delete(RijBean.class, currentBean.id);
                    TToast.show(RijiActivity.this, "删除成功");
                    finish();
                }
            });
        }
        topbar.setTitle("旅行笔记");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The pictures scroll sideways in one row.
        rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rv.setAdapter(adapter);

        View view = LayoutInflater.from(activity).inflate(R.layout.item_add, null);
        // The add tile is attached to the adapter through addFooterView rather than stored in picPaths, so it
        // never counts toward the picture limit.
        adapter.addFooterView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 asks the posted runnable in initData to open the picture picker.
                pendingAction = 1;
                showAd();
            }
        });

        // From here on, picPaths must be changed in place; reassigning it would detach it from the
        // adapter.
        adapter.setNewInstance(picPaths);
        resultLauncher = registerForActivityResult(
                new PickMediaContract(), result -> onMediaPicked(result)
        );
        adapter.addChildClickViewIds(R.id.del);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // No header view is added, so the clicked position equals the index in picPaths.
                picPaths.remove(position);
                RijiActivity.this.adapter.notifyDataSetChanged();
            }
        });
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors every edit of the content field into the content TextView.
                content.setText(editable.toString());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // The switch runs later on the UI thread, when the top bar processes its message queue,
        // and not during initData itself.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                switch (pendingAction) {
                    case 1:
                        // The picker is launched only from havePermission, so nothing opens if the
                        // permission is not granted.
                        MyPermissionsUtils.requestPermissionsTurn(activity, new MyPermissionsUtils.HavePermissionListener() {
                            @Override
                            public void havePermission() {
                                PickMediaParameter parameter = new PickMediaParameter();
                                // Keeps the total at nine pictures or fewer: with 3 pictures
                                // already added, at most 6 more can be picked.
                                parameter.max(9 - picPaths.size());
                                parameter.picture();
                                parameter.type(1);
                                resultLauncher.launch(parameter);
                            }
                        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                        break;
                    case 2:
                        // Content is checked before the title, so when both are empty only the
                        // content message shows.
                        if (TextUtils.isEmpty(ed_content.getText())) {
                            TToast.show(RijiActivity.this, "内容不能为空");
                        } else if (TextUtils.isEmpty(ed_title.getText())) {
                            TToast.show(RijiActivity.this, "标题不能为空");
                        } else {
                            saveDiary();
                        }
                        break;
                }
            }
        });

    }


    @OnClick({R.id.qib1, R.id.qib2, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            // qib1 shows the text editor and qib2 shows the picture strip. INVISIBLE keeps the
            // hidden view's space in the layout, and the icons swap to mark which mode is active.
            case R.id.qib1:
                ed_content.setVisibility(View.VISIBLE);
                rv.setVisibility(View.INVISIBLE);
                qib1.setImageResource(R.mipmap.edit_ss);
                qib2.setImageResource(R.mipmap.pic_selectu);
                break;
            case R.id.qib2:
                ed_content.setVisibility(View.INVISIBLE);
                rv.setVisibility(View.VISIBLE);
                qib1.setImageResource(R.mipmap.edit_s);
                qib2.setImageResource(R.mipmap.pic_selects);
                break;
            case R.id.save:
                // Code 2 makes the posted runnable in initData validate the fields and then save.
                pendingAction = 2;
                showAd();
                break;
        }
    }


    private void saveDiary() {
        // Concatenating with "" turns the Editable into a plain String.
        String content = "" + ed_content.getText();
        String title = "" + ed_title.getText();
        currentBean.content = content;
        currentBean.name = title;
        // Serialises the paths into one field; initView reads them back with Util.tolist.
        currentBean.pic = Util.toString(picPaths);
        // The toast and finish happen only when LitePal reports success; on failure the screen
        // stays open with no message.
        if (currentBean.save()) {
            TToast.show(this, "保存成功");
            finish();
        }
    }

    private void onMediaPicked(PickMediaResult result) {

        // If the picker was cancelled, picPaths and the list stay unchanged.
        if (result.isPicked()) {
            List<MediaModel> mediaList = result.getResultData();
            for (MediaModel media : mediaList) {

                picPaths.add(media.getPath());
            }
            adapter.notifyDataSetChanged();
        }
    }
}
