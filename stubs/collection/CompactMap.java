// Stand-in for the collection library's array map.
package collection;

import java.util.HashMap;

public final class CompactMap extends HashMap<Object, Object> {}
