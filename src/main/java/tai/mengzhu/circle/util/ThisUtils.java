/*
 * Holds app-wide lists of color ints and drawable resource ids. Each list is filled on its first
 * request and then returned as the same shared, mutable list.
 */
package tai.mengzhu.circle.util;

import android.graphics.Color;

import com.nhiive.xglsji.oggn.R;

import java.util.ArrayList;

public class ThisUtils {


    private static final ArrayList<Integer> color = new ArrayList<>();

    private static final ArrayList<Integer> graffitiColor = new ArrayList<>();
private static final ArrayList<Integer> sticker = new ArrayList<>();
private static final ArrayList<Integer> stickerBig = new ArrayList<>();
/**
 * Fills 24 colors the first time. Color.parseColor turns "#RRGGBB" into an opaque ARGB int, so
 * "#FFFFFF" becomes 0xFFFFFFFF, which is -1. A caller that clears the returned list makes the next
 * call refill it, and items a caller adds are seen by every later caller.
 */
public static ArrayList<Integer> getColor() {
        if (color.isEmpty()) {
            color.add(Color.parseColor("#000000"));
            color.add(Color.parseColor("#FFFFFF"));
            color.add(Color.parseColor("#333333"));
            color.add(Color.parseColor("#666666"));
            color.add(Color.parseColor("#999999"));
            color.add(Color.parseColor("#DDAEA4"));
            color.add(Color.parseColor("#C67670"));
            color.add(Color.parseColor("#B5607D"));
            color.add(Color.parseColor("#B83B5D"));
            color.add(Color.parseColor("#D6447D"));
            color.add(Color.parseColor("#D64431"));
            color.add(Color.parseColor("#B7574C"));
            color.add(Color.parseColor("#7F3728"));
            color.add(Color.parseColor("#B66233"));
            color.add(Color.parseColor("#D59D65"));
            color.add(Color.parseColor("#F6E668"));
            color.add(Color.parseColor("#F4E4B4"));
            color.add(Color.parseColor("#74BD4E"));
            color.add(Color.parseColor("#7EC681"));
            color.add(Color.parseColor("#4B6B77"));
            color.add(Color.parseColor("#6CB0F1"));
            color.add(Color.parseColor("#2E51EC"));
            color.add(Color.parseColor("#0000EA"));
            color.add(Color.parseColor("#4E13EA"));
        }
        return color;
    }
    /**
     * Same lazy fill with 9 colors, kept in its own list separate from getColor's.
     */
    public static ArrayList<Integer> getGraffitiColor() {
        if (graffitiColor.isEmpty()) {
            graffitiColor.add(Color.parseColor("#FFFFFF"));
            graffitiColor.add(Color.parseColor("#B2B2B2"));
            graffitiColor.add(Color.parseColor("#000000"));
            graffitiColor.add(Color.parseColor("#FE1D1D"));
            graffitiColor.add(Color.parseColor("#671414"));
            graffitiColor.add(Color.parseColor("#FFA216"));
            graffitiColor.add(Color.parseColor("#12AAFF"));
            graffitiColor.add(Color.parseColor("#4908FF"));
            graffitiColor.add(Color.parseColor("#F619FB"));
        }
        return graffitiColor;
    }

private static final ArrayList<Integer> model = new ArrayList<>();

    /**
     * loadModel runs only while the list is empty, so repeated calls return the same list without
     * adding to it again.
     */
    public static ArrayList<Integer> getModel() {
        if (model.isEmpty())
          loadModel();
        return model;
    }

    private static void loadModel() {
        // Clearing first means the list holds exactly one id after loading, the R.mipmap.kb
        // resource.
        model.clear();
        model.add(R.mipmap.kb);
    }
}
