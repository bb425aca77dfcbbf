/*
 * Shows picture paths in item_editpic, loading each string into the iv view with Glide;
 * RijiActivity uses it for its picture strip.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nhiive.xglsji.oggn.R;

public class EditPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EditPicAdapter() {
        super(R.layout.item_editpic);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is passed straight to Glide as the load source.
        Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.iv));

    }
}
