/*
 * Declares a single lookup from an n1_2 key to a t1_2 value.
 */
package entries;

import sc.n1_2;
import sc.t1_2;

public interface EntryResolver {
    t1_2 resolve(n1_2 key);
}
