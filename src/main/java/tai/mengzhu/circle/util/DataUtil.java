/*
 * Loads a JSON array from an assets file and turns it into a list of ImgBean through Gson.
 */
package tai.mengzhu.circle.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.ImgBean;

public class DataUtil {

    /**
     * Reads the whole asset into memory and parses it. If opening or reading throws IOException,
     * the empty list created first is returned.
     */
    public static List<ImgBean> getJingtaiBizhiFromAssets(Context context, String fileName){
        List<ImgBean> list = new ArrayList<>();
        try {
            Type type = new TypeToken<ArrayList<ImgBean>>() {}.getType();
            InputStream is = context.getAssets().open(fileName); // assets文件夹下的json文件名
            // The buffer is sized by available() and filled by one read() call, then decoded as
            // UTF-8.
            int len = is.available();
            byte[] bufer = new byte[len];
            is.read(bufer);
            is.close();
            String result = new String(bufer, Charset.forName("UTF-8"));
            // Gson matches the JSON keys sourceUrl and smallUrl to the ImgBean fields of the same
            // names.
            list = new Gson().fromJson(result, type);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
