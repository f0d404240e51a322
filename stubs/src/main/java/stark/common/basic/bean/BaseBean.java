// Stand-in for the maker's base data class (stark.common), written for this project.
package stark.common.basic.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
