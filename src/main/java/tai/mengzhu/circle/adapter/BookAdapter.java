/*
 * Shows BookModel items in tab4_item1: the title, the description text and the img image loaded
 * with Glide.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nhiive.xglsji.oggn.R;

import tai.mengzhu.circle.entity.BookModel;

public class BookAdapter extends BaseQuickAdapter<BookModel, BaseViewHolder> {
    public BookAdapter() {
        super(R.layout.tab4_item1);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookModel item) {
        holder.setText(R.id.tv1, item.title);
        holder.setText(R.id.tv2, item.des);

        // The image arrives asynchronously, after the two text fields are already set.
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.img));
    }
}
