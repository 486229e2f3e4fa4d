/*
 * Success listener for a Play services Task that passes the result to a Kotlin Function1
 * unchanged. actionId is stored, but both switch branches invoke the function in the same way, so
 * no id changes the outcome.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

// Hands the received result on to the wrapped function.
public final class ForwardingSuccessCallback implements OnSuccessListener<Object> {
    public final int actionId;
    public final Function1 function;

    public ForwardingSuccessCallback(Function1 function, int i) {
        this.actionId = i;
        this.function = function;
    }

    @Override
    public final void onSuccess(Object obj) {
        int actionId = this.actionId;
        Function1 function = this.function;
        switch (actionId) {
            case 0:
                function.invoke(obj);
                return;
            default:
                function.invoke(obj);
                return;
        }
    }
}
