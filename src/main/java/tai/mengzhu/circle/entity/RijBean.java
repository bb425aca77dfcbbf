/*
 * LitePal-backed record with a nullable Long id, a name, a picture string and content.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public class RijBean extends LitePalSupport {
    public Long id;
    public String name;
    public String pic;
    public String content;
}
