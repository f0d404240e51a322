// Stand-in for the content server's resource row (stark.common), written for this project.
package stark.common.bean;

import java.io.Serializable;

public class StkResBean implements Serializable {

    private String name;
    private String desc;
    private String thumbUrl;
    private String url;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }
}
