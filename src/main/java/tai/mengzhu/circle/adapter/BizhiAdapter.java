/*
 * Shows a list of ImgBean items in item_bizhi, loading each item's smallUrl into the iv image with
 * Glide.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nhiive.xglsji.oggn.R;

import tai.mengzhu.circle.entity.ImgBean;

public class BizhiAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {


    public BizhiAdapter() {
        super(R.layout.item_bizhi);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgBean item) {
        // Glide loads in the background and replaces any earlier request on the same view, so a
        // recycled row shows the new image.
        Glide.with(getContext()).load(item.smallUrl).into((ImageView) helper.getView(R.id.iv));
    }


}
