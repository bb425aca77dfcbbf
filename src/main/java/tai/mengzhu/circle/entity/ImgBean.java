/*
 * Image entry holding a source URL and a small URL. LitePal can store it, Serializable lets it be
 * written to a Java object stream, and DataUtil builds lists of it from JSON.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ImgBean extends LitePalSupport implements Serializable {
    public ImgBean(String sourceUrl, String smallUrl) {
        this.sourceUrl = sourceUrl;
        this.smallUrl = smallUrl;
    }

    public String sourceUrl;
    public String smallUrl;
}
