/*
 * LitePal-backed record whose public fields, including a long id, are stored as table columns.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class BookModel extends LitePalSupport {

    public String name,title, content, des,type,img;
    public long id;
}
