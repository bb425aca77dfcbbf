/*
 * Shows each RijBean's name in the same item_bj layout that MyModelAdapter uses.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nhiive.xglsji.oggn.R;

import tai.mengzhu.circle.entity.RijBean;

public class RijiAdapter extends BaseQuickAdapter<RijBean, BaseViewHolder> {
    public RijiAdapter() {
        super(R.layout.item_bj);
    }

    @Override
    protected void convert(BaseViewHolder helper, RijBean item) {
        // Only the entry's name is shown; the content and pictures are left out.
        helper.setText(R.id.tvtitle, item.name);
    }
}
