/*
 * Opens a prebuilt SQLite database. When no copy exists yet in the app's databases folder, it
 * first copies one there from the app's assets.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SQLdm {
    /**
     * Returns an open database, or null if the copy fails. After a successful copy it calls
     * itself; the file now exists, so that second pass opens it.
     */
    public SQLiteDatabase openDatabase(Context context) {
        //存放数据库的目录,最好放在app自己的目录下
        String pathStr = "/data/data/" + context.getPackageName() + "/databases";
        //具体数据库
        File file = new File(pathStr + "/" + "lyou.db");

        //判断是否存在
        if (file.exists()) {
            Log.i("test", "\u5b58\u5728\u6570\u636e\u5e93");
            //存在则直接返回打开的数据库
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            //不存在先创建文件夹
            File pathFile = new File(pathStr);
            Log.i("test", "pathStr=" + pathFile);
            // mkdir creates only the last folder level and returns false if the folder already
            // exists, which affects only the log line.
            boolean mdir = pathFile.mkdir();
            Log.i("test", (mdir ? "\u521b\u5efa\u6210\u529f" : "\u521b\u5efa\u5931\u8d25"));
            //得到资源
            AssetManager am = context.getAssets();
            //得到数据库的输入流  fileName是assets下的数据库的文件名字，包括后缀名
            //用输出流写到上面的具体路径
            // Both streams are closed when the try ends, also on an IOException.
            try (InputStream is = am.open("lyou.db");
                 FileOutputStream fos = new FileOutputStream(file)) {
                Log.i("test", is + "");
                //创建byte数组  用于1KB写一次
                byte[] buffer = new byte[1024];
                int count = 0;
                // Copies in 1 KB chunks. read returns -1 at end of stream, which ends the loop,
                // and write takes only count bytes, so a short last chunk is not padded.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy would be opened as the database next time.
                file.delete();
                // Returning here skips the recursive call below, which would otherwise find no
                // file and try the copy again.
                return null;
            }
        }
        return openDatabase(context);
    }
}
