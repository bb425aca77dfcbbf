/*
 * Custom layout that inflates the mapmark layout into itself and lets callers show an image loaded
 * from a URL with Glide.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.nhiive.xglsji.oggn.R;

public class MapmarkView extends ConstraintLayout {
    public MapmarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as root attaches the inflated children here, so findViewById can later find
        // img2.
        LayoutInflater.from(context).inflate(R.layout.mapmark, this);
        this.context = context;
    }
    @Override
    public Bitmap getDrawingCache(){
        return super.getDrawingCache();
    }
    public void setimg(String imgurl){
        imageView=findViewById(R.id.img2);
        // Glide loads asynchronously, so the image appears after setimg returns.
        Glide.with(context).load(imgurl).into(imageView);
    }

    private ImageView imageView;
    private Context context;
}
