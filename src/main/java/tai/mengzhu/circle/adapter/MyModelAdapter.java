/*
 * Shows each MyModel's title in the tvtitle field of the item_bj layout.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nhiive.xglsji.oggn.R;

import tai.mengzhu.circle.entity.MyModel;

public class MyModelAdapter extends BaseQuickAdapter<MyModel, BaseViewHolder> {
    public MyModelAdapter() {
        super(R.layout.item_bj);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyModel item) {
        // The title is read through getTitle.
        helper.setText(R.id.tvtitle, item.getTitle());
    }
}
