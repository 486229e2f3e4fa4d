/*
 * Holds one w_2 value and one a0_2 value together as a pair.
 */
package holders

import qf.a0_2
import qf.w_2

class LayerPair(val first: w_2, val second: a0_2)
