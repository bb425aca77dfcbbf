/*
 * Lists font asset paths, showing each name in its own font and highlighting the selected row.
 * Typefaces are cached by path. "默认字体" maps straight to Typeface.DEFAULT, and every other item is
 * loaded from assets on its own thread, which then applies the font on the main thread.
 * getTypeface reads the same cache, so it gives the font for an item only after that item has been
 * loaded.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nhiive.xglsji.oggn.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypefaceAdapter extends SelectableAdapter<String, BaseViewHolder> {

    // Synchronized: loader threads write it while the main thread reads it.
    private final Map<String, Typeface> typefaceCache = Collections.synchronizedMap(new HashMap<>());

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_item);
        // The label drops the extension and the "typeface/" prefix. For "typeface/abc.ttf" the
        // last dot is at index 12, so the text becomes "abc". With no dot, or a dot only at index
        // 0, just the prefix is removed.
        int dot = item.lastIndexOf(".");
        textView.setText(dot > 0 ? item.substring(0, dot).replace("typeface/", "") : item.replace("typeface/", ""));
        // Until a background load finishes, the item is not cached and the text keeps whatever
        // typeface the view already had.
        if (typefaceCache.containsKey(item) == false) {
            if (item.equals("默认字体")) {
                typefaceCache.put(item, Typeface.DEFAULT);
                textView.setTypeface(typefaceCache.get(item));
            } else {
                // createFromAsset reads the font file, so this work runs off the main thread.
                new Thread(() -> loadTypeface(item, textView)).start();
            }
        } else {
            textView.setTypeface(typefaceCache.get(item));
        }
        // The selected row gets the purple background and every other row is cleared to
        // transparent, because recycled views may still carry the highlight.
        if (selectedPosition == getItemPosition(item)) {
            textView.setBackgroundColor(Color.parseColor("#7834E9"));
        } else {
            textView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    // Loads the font from assets and applies it on the main thread.
    private void loadTypeface(String path, TextView textView) {
        // The font is stored under its asset path, the same key that convert and getTypeface look
        // up.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), path);
        typefaceCache.put(path, typeface);
        // The Handler is bound to the main looper, so setTypeface runs on the UI thread even
        // though this method runs on the loader thread.
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                textView.setTypeface(typefaceCache.get(path));
            }
        }.sendEmptyMessage(0);
    }

    public TypefaceAdapter(List<String> data) {
        super(R.layout.item_typeface, data);
        // The first font in the list starts selected.
        selectedPosition = 0;
    }

    public Typeface getTypeface(int position) {

        // Returns null for a font that has not finished loading yet.
        return typefaceCache.get(getItem(position));
    }
}
