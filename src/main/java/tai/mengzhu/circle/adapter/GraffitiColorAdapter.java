/*
 * Shows the colours from ThisUtils.getGraffitiColor in item_graffiti_color and marks the selected
 * one with the qiv2_item view.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nhiive.xglsji.oggn.R;

import tai.mengzhu.circle.util.ThisUtils;

public class GraffitiColorAdapter extends SelectableAdapter<Integer, BaseViewHolder> {
    public GraffitiColorAdapter() {
        super(R.layout.item_graffiti_color, ThisUtils.getGraffitiColor());
        // The first colour starts selected.
        selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setBackgroundColor(R.id.v_item,item);
        // The position is found from the colour value and compared with selectedPosition to show
        // or hide the mark.
        helper.setVisible(R.id.qiv2_item, getItemPosition(item) == selectedPosition);
    }
}
