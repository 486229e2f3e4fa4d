package app.listeners;

// Hands the received result on to the wrapped function.
public final class ForwardingSuccessCallback implements o7.f {
    public final int actionId;
    public final bf.l_2 function;

    public ForwardingSuccessCallback(bf.l_2 function, int i) {
        this.actionId = i;
        this.function = function;
    }

    @Override
    public final void c(Object obj) {
        int actionId = this.actionId;
        bf.l_2 function = this.function;
        switch (actionId) {
            case 0:
                function.c(obj);
                return;
            default:
                function.c(obj);
                return;
        }
    }
}
