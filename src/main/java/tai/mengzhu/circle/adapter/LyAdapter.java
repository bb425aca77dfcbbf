/*
 * Shows LyModel items in item_ly, setting tv1 to the title and loading the image into img.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nhiive.xglsji.oggn.R;

import tai.mengzhu.circle.entity.LyModel;

public class LyAdapter extends BaseQuickAdapter<LyModel, BaseViewHolder> {
    public LyAdapter() {
        super(R.layout.item_ly);
    }

    @Override
    protected void convert(BaseViewHolder helper, LyModel item) {
        helper.setText(R.id.tv1,item.title);
        // The image is loaded after the title text is set.
        Glide.with(getContext()).load(item.image).into((ImageView) helper.getView(R.id.img));

    }
}
