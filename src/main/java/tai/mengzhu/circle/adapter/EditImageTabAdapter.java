/*
 * Shows a list of drawable resource ids as icons in item_edit_image_tab, with the data passed in
 * by the caller.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nhiive.xglsji.oggn.R;

import java.util.List;

public class EditImageTabAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public EditImageTabAdapter(List<Integer> data) {
        super(R.layout.item_edit_image_tab,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Each Integer is used directly as an image resource id.
        helper.setImageResource(R.id.iv_item,item);
    }
}
