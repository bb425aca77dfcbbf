/*
 * Shows BookModel items in the shorter tab4_item layout: the title and the image only, without the
 * description.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nhiive.xglsji.oggn.R;

import tai.mengzhu.circle.entity.BookModel;

public class BookSimpleAdapter extends BaseQuickAdapter<BookModel, BaseViewHolder> {
    public BookSimpleAdapter() {
        super(R.layout.tab4_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookModel item) {
        holder.setText(R.id.tv1, item.title);
        // Glide loads img asynchronously into the row's img view.
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.img));
    }
}
