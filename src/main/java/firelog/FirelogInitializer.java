/*
 * The constructor takes the lock on the w_2 class, builds a q_2 from the fixed arguments "common",
 * true and 1, and passes it to w_2.k.
 */
package firelog;

import d7.q_2;
import d7.w_2;

public final class FirelogInitializer {
    public FirelogInitializer() {
        synchronized (w_2.class) {
            // both required builder properties are always set here
            byte presentFlags = (byte) ((byte) 1 | 2);
            // The flags are 1 | 2 = 3, so this branch is skipped. It would name each property
            // whose bit is clear. For example, flags of 1 would report firelogEventType.
            if (presentFlags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((presentFlags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((presentFlags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            w_2.k(
            new q_2(
            "common",
            true,
            1
            )
            );
        }
    }
}
