/*
 * Shows LyModel items in the home1 layout: the title text and the image loaded with Glide, using a
 * list supplied by the caller.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nhiive.xglsji.oggn.R;

import java.util.List;

import tai.mengzhu.circle.entity.LyModel;

public class HomeAdapter extends BaseQuickAdapter<LyModel, BaseViewHolder> {
    public HomeAdapter(List<LyModel> list) {
        super(R.layout.home1, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, LyModel item) {
        // findView looks up the img view in the holder; Glide loads the image asynchronously.
        Glide.with(getContext()).load(item.image).into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.name, item.title);
    }
}
