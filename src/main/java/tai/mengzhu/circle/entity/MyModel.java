/*
 * Immutable holder for one title string, fixed at construction.
 */
package tai.mengzhu.circle.entity;

public class MyModel {

    private final String title;

    public MyModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
