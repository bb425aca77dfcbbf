/*
 * Base class for lists with one selected row. Subclasses read selectedPosition in convert, and
 * selectPosition moves the selection and redraws only the two affected rows.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class SelectableAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected int selectedPosition;

    public SelectableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns false when the position is already selected or lies past the last item, and then
     * changes nothing. Otherwise it redraws the old and the new row: moving from 0 to 3 notifies
     * rows 0 and 3.
     */
    public boolean selectPosition(int position) {
        if (selectedPosition == position) return false;
        if (position > getItemCount() - 1) {
            return false;
        }
        int lastPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(lastPosition);
        notifyItemChanged(selectedPosition);
        return true;
    }
}
