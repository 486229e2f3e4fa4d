/*
 * Declares a keyed holder of t1_2 entries with lookup and removal by n1_2 key, plus its own key,
 * an id, an active flag and the whole entry map.
 */
package entries;

import java.util.HashMap;

import sc.n1_2;
import sc.t1_2;

public interface EntryHolder {
    mc.a_2 getId();
    boolean isActive();
    t1_2 findEntry(n1_2 key);
    n1_2 getKey();
    void removeEntry(n1_2 key);
    HashMap<n1_2, t1_2> getEntries();
}
