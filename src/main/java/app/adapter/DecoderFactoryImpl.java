package app.adapter;

import e2.g_2;
import f2.e_2;
import f2.p;
import h2.l_2;
import app.request.k_2;

public final class DecoderFactoryImpl implements e_2.a_2 {
    @Override
    public final e_2 a(l_2 result, k_2 options, g_2 params) {
        return new p(result.a, options);
    }
}
