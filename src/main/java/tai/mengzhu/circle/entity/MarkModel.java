/*
 * Plain map-marker value that pairs an image string and a name with a Baidu map LatLng. It is not
 * a LitePal entity, and Util builds a fixed list of these.
 */
package tai.mengzhu.circle.entity;

import com.baidu.mapapi.model.LatLng;

public class MarkModel {
    private String image;
    private String name;
   private LatLng lat;

    /**
     * Takes the image first, then the name and the position, matching the getters.
     */
    public MarkModel(String image,String name, LatLng lat) {
        this.name = name;
        this.lat = lat;
        this.image= image;
    }

    public String getImage() {
        return image;
    }

    public LatLng getLat() {
        return lat;
    }

    public String getName() {
        return name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLat(LatLng lat) {
        this.lat = lat;
    }

    public void setName(String name) {
        this.name = name;
    }
}
