/*
 * Holds each script's tag names in a fixed-size list backed by the constructor's array.
 */
package text.script;

import java.util.Arrays;
import java.util.List;

public enum Script {

    BENGALI(new String[] { "beng", "bng2" });

    public final List<String> names;

    Script(String... names) {
        this.names = Arrays.asList(names);
    }
}
