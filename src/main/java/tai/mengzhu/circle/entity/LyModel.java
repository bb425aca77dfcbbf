/*
 * LitePal-backed record of public text fields, one of them an image string, each stored as a
 * column.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class LyModel extends LitePalSupport {

    public String type;
    public String title;
    public String image;
    public String coetent;
    public String daar;
    public String miaoshu;
}
