/*
 * Static helpers for reading text files from assets through App's context, making random ints,
 * dividing to two decimals, building a fixed list of map markers, and joining or splitting
 * comma-separated strings.
 */
package tai.mengzhu.circle.util;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.MarkModel;

public class Util {


     /**
      * Concatenates the lines with their line breaks removed. If opening or reading throws
      * IOException, it returns the text read so far, which is an empty string if the file could
      * not be opened.
      */
     public static String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = App.getContext().getAssets();//获得assets资源管理器
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));//使用IO流读取json文件内容
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * 获取任意范围的随机数
     */
    public static int getRandomInt(int min, int max) {
        // The result lies in [min, max). For min 3 and max 7, nextInt(4) gives 0 to 3, so the
        // result is 3 to 6. max must exceed min, since nextInt rejects a bound of zero or less.
        return new Random().nextInt(max - min) + min;
    }

    //得到一个精度为2位小数点的评分
    public static double getScore(double dividend, double divisor) {
        // Double.toString makes each BigDecimal hold the double's shortest decimal form rather
        // than its exact binary value. The quotient is rounded half-up to 2 places, so 5 / 3 gives
        // 1.67 and 7 / 3 gives 2.33. A divisor of 0 throws ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(dividend));
        BigDecimal b2 = new BigDecimal(Double.toString(divisor));
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    //获取文件数据
    public static String getStringFromAssets(String fileName) {
        // Joins lines the same way as getJson, but catches and logs any Exception, not only
        // IOException.
        StringBuffer stringBuffer = new StringBuffer();
        try {
            InputStreamReader is = new InputStreamReader(
                    App.getContext().getAssets().open(fileName));
            BufferedReader reader = new BufferedReader(is);
            String line = null;
            while ((line = reader.readLine()) != null) {
                stringBuffer.append(line);
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }


    //获取文件数据
    public static ArrayList<String> getStringListFromAssets(String fileName) {
        // Keeps each line as its own entry instead of joining them. The list is empty if the file
        // cannot be opened.
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            InputStreamReader is = new InputStreamReader(
                    App.getContext().getAssets().open(fileName));
            BufferedReader reader = new BufferedReader(is);
            String line = null;
            while ((line = reader.readLine()) != null) {
                arrayList.add(line);
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }


    /**
     * Builds a new list of 11 markers on each call. Each marker has an image URL, a name and a
     * position given as LatLng(latitude, longitude).
     */
    public static List<MarkModel> gethomeMArk() {
        List<MarkModel> list = new ArrayList<>();

        list.add(new MarkModel( "http://img.youtx.com/viewimage/guide/2015_08/19/14/89/6/guide/406683273600/270x180c.jpg", "\u6e56\u5357", new LatLng(28.288029, 112.907218)));
        list.add(new MarkModel( "http://img.youtx.com/viewimage/guide/201306/18/79/4da774a3afecde58b7d55b5e14852af0/270x180c.jpeg", "\u5317\u4eac", new LatLng(39.865246, 116.378517)));
        list.add(new MarkModel( "http://img.youtx.com/viewimage/guide/2015_08/28/15/79/46/guide/404552201200/270x180c.jpg", "\u6e56\u5317", new LatLng(30.659742, 114.401359)));
        list.add(new MarkModel( "http://img.youtx.com/viewimage/guide/2015_11/24/14/30/11/guide/404718851400/270x180c.jpg", "\u5e7f\u4e1c", new LatLng(23.143488, 113.17089)));
        list.add(new MarkModel( "http://img.youtx.com/viewimage/guide/2016_03/01/13/30/64/guide/401136096000/270x180c.png", "\u4e91\u5357", new LatLng(24.949304, 102.843742)));
        list.add(new MarkModel( "http://img.youtx.com/viewimage/guide/201306/18/159/7d403a5d609f23670c66caef10b26fc6/270x180c.jpeg", "\u91cd\u5e86", new LatLng(29.57176, 106.557862)));
                list.add(new MarkModel( "http://img.youtx.com/viewimage/guide/2014_03/12/16/95/77/guide/401326240900/270x180c.jpg", "\u798f\u5efa", new LatLng(26.09931, 119.191398)));
        list.add(new MarkModel( "http://img.youtx.com/viewimage/guide/2016_07/11/10/33/83/guide/400586665300/270x180c.jpg", "\u4e0a\u6d77", new LatLng(31.18752, 121.476554)));
        list.add(new MarkModel( "http://img.youtx.com/viewimage/guide/2015_11/26/14/25/3/guide/402053658600/270x180c.jpg", "\u56db\u5ddd", new LatLng(30.584108, 104.118156)));
        list.add(new MarkModel( "http://img.youtx.com/viewimage/guide/2016_03/03/14/77/76/guide/408595747200/270x180c.png", "\u6c5f\u897f", new LatLng(28.674296, 115.8955)));
        list.add(new MarkModel( "http://img.youtx.com/viewimage/guide/2015_09/06/16/94/93/guide/402835419600/270x180c.jpg", "\u6d59\u6c5f", new LatLng(30.299955, 120.120577)));
        return list;
    }

    //封装数据列表——字符串化
    public static String toString(List<String> list) {
        // Joins with commas. While str is still empty, an item replaces it instead of being
        // appended, so ["a", "b"] gives "a,b" and ["", "b"] gives "b". An empty list gives "".
        String str = "";
        for (String item : list) {
            if (TextUtils.isEmpty(str))
                str = item;
            else
                str += "," + item;
        }
        return str;
    }

    //解析数据——将字符串转化为列表
    public static List<String> tolist(String str) {
        List<String> asList = new ArrayList<>();
        
        List<String> list = new ArrayList<>();
        // The else belongs to the inner if. A null or empty str leaves asList empty, a string with
        // a comma is split, and anything else becomes a one-item list. split drops trailing empty
        // pieces, so "a,b," gives [a, b].
        if (!TextUtils.isEmpty(str))
            if (str.contains(",")) 
                asList = Arrays.asList(str.split(","));
            else 
                asList.add(str);
        
        // Arrays.asList is fixed-size, so the items are copied into a new ArrayList that callers
        // can change.
        for (String s : asList) {
            list.add(s);
        }
        return list;
    }



}
