/*
 * Shows the colours from ThisUtils.getColor as swatches and marks the selected swatch with the
 * qiv2_item1 view.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nhiive.xglsji.oggn.R;

import tai.mengzhu.circle.util.ThisUtils;

public class ColorAdapter extends SelectableAdapter<Integer, BaseViewHolder> {
    public ColorAdapter() {
        super(R.layout.item_color, ThisUtils.getColor());
        // The first colour starts selected.
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.qiv2_item2,item);
        // The row's position is found from its colour value with getItemPosition and compared with
        // selectedPosition.
        helper.setVisible(R.id.qiv2_item1, getItemPosition(item) == selectedPosition);
    }
}
